/*
 * A TextView that starts or stops a horizontal scroll of its text each time it is tapped. The
 * click handler and onDraw share the scrolling flag and scroll offset: onDraw shifts the text one
 * pixel left per frame and keeps asking for redraws while the flag is set. Save and restore carry
 * both values across view-state recreation through the nested SavedState parcel.
 */
package com.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 自动滚动TextView
 */
public class AutoScrollTextView extends TextView implements
		View.OnClickListener {

	@SuppressWarnings("unused")
	private final static String TAG = AutoScrollTextView.class.getSimpleName();
	private float startOffset = 0f;
	/**
	 * Pixels the text is shifted to the left; after the wrap check it stays between 0 and
	 * textWidth.
	 */
	private float scrollOffset = 0f;
	private float textWidth = 0f;
	private float textHeight = 0f;
	private float pauseOffset = 0f;
	private boolean scrolling = false;
	private Paint paint = null;
	private String text = "";

	public AutoScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
		paint = getPaint();
		text = getText().toString();
		// Text and width are captured once here, so onDraw keeps drawing this text and wrapping at
		// this width even if setText is called later.
		textWidth = paint.measureText(text);
	}

	@Override
	public void onClick(View v) {
		// Turning scrolling on and invalidating restarts the redraw loop in onDraw; turning it off
		// leaves the text frozen at its current offset.
		if (scrolling) {
			scrolling = false;
			invalidate();
		} else {
			scrolling = true;
			invalidate();
		}

	}

	@Override
    public void onDraw(Canvas canvas)
    {
       // Only the cached text is drawn here, without TextView's own drawing; at offset 0 the text
       // starts at the left edge.
       canvas.drawText(text, 0 - scrollOffset, getBaseline(), paint);
       if(scrolling)
       {
          // Speed is one pixel per drawn frame, so it depends on the frame rate; with textWidth
          // 100 the offset runs 0 to 100, reaches 101 and resets to 0.
          scrollOffset++;
          // Once the text has moved wholly out to the left it starts again from 0.
          if(scrollOffset > textWidth)
          scrollOffset = 0;

          // Requesting another frame from inside onDraw forms the animation loop, which runs until
          // onClick clears the flag.
          invalidate();
       }
    }

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// State not produced by onSaveInstanceState here is handed to the superclass unchanged.
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		SavedState s = (SavedState) state;
		// The superclass state wrapped inside SavedState must be restored before the fields are
		// read back.
		super.onRestoreInstanceState(s.getSuperState());

		scrollOffset = s.offset;
		scrolling = s.scrolling;
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable p = super.onSaveInstanceState();
		SavedState s = new SavedState(p);

		s.offset = scrollOffset;
		s.scrolling = scrolling;
		return s;
	}

	public static class SavedState extends BaseSavedState {

		public boolean scrolling = false;
		public float offset = 0f;

		/**
		 * Android rebuilds SavedState from a parcel through this static CREATOR field.
		 */
		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			@Override
			public SavedState createFromParcel(final Parcel source) {
				return new SavedState(source);
			}

			@Override
			public SavedState[] newArray(final int size) {
				return new SavedState[size];
			}
		};

		/**
		 * Reads must follow the same order as writeToParcel: the superclass state, then the
		 * boolean array, then the float.
		 */
		private SavedState(Parcel in) {
			super(in);
			// writeToParcel stores the scrolling flag as a one-element array
			boolean[] values = new boolean[1];
			in.readBooleanArray(values);
			scrolling = values[0];
			offset = in.readFloat();
		}

		SavedState(Parcelable state) {
			super(state);
		}

		@Override
		public void writeToParcel(final Parcel dest, final int flags) {
			super.writeToParcel(dest, flags);
			dest.writeBooleanArray(new boolean[] { scrolling });
			dest.writeFloat(offset);
		}
	}
}

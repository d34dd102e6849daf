/*
 * A TextView whose a() does nothing and whose a(float) sets the alpha to 0.5 plus the given value,
 * so 0.25 gives 0.75.
 */
package com.evronex.widget.info;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.marshalchen.common.uimodule.discrollview.a_2;

public class DiscrollTextView extends TextView implements a_2 {

	public DiscrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void a() {
	}

	@Override
	public final void a(float discrollProgress) {
		this.setAlpha(0.5f + discrollProgress);
	}

}

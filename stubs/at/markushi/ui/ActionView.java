package at.markushi.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import at.markushi.ui.action.Action;

/**
 * Stand-in for markushi's ActionView: a view that draws the icon of the action set on it. The
 * switch is immediate (the library animates it, turning in the direction given by rotation).
 */
public class ActionView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Action action;

    public ActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setAction(Action action, int rotation) {
        this.action = action;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (action == null) {
            return;
        }
        float[] lines = action.getLines();
        float[] points = new float[lines.length];
        int left = getPaddingLeft();
        int top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        for (int i = 0; i < lines.length; i += 2) {
            points[i] = left + lines[i] * width;
            points[i + 1] = top + lines[i + 1] * height;
        }
        canvas.drawLines(points, paint);
    }
}

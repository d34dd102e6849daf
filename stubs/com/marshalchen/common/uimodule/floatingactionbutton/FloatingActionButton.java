package com.marshalchen.common.uimodule.floatingactionbutton;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.widget.ImageButton;

/**
 * Stand-in for the floating action button of the marshalchen UI module: a round button drawn in
 * its normal colour, and in its pressed colour while pressed. Type 0 is the normal size (56dp),
 * type 1 the mini size (40dp).
 */
public class FloatingActionButton extends ImageButton {

    private int type;
    private int colorNormal = 0xFF33B5E5;
    private int colorPressed = 0xFF0099CC;

    public FloatingActionButton(Context context) {
        super(context);
        updateBackground();
    }

    public void setType(int type) {
        this.type = type;
        requestLayout();
    }

    public void setColorNormal(int color) {
        colorNormal = color;
        updateBackground();
    }

    public void setColorPressed(int color) {
        colorPressed = color;
        updateBackground();
    }

    private void updateBackground() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_pressed}, circle(colorPressed));
        background.addState(new int[0], circle(colorNormal));
        setBackground(background);
    }

    private static ShapeDrawable circle(int color) {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(color);
        return drawable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (getResources().getDisplayMetrics().density * (type == 1 ? 40 : 56));
        setMeasuredDimension(size, size);
    }
}

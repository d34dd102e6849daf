/*
 * Implementation of CompassView.d_2 bound to one CompassView, reading its fields on every call.
 * a() draws a horizontal segment, and b() returns the view's K.
 */
package com.evronex.widget;

import android.graphics.Path;

final class CompassView$1 implements CompassView.d_2 {
    private CompassView view;

    CompassView$1(CompassView view) {
        this.view = view;
    }

    @Override
    public final Path a() {
        Path path = new Path();
        // The segment runs from 7/24 to 17/24 of view.c, at y equal to (view.d - view.i) / 2.
        path.moveTo(view.c * 7 / 24, (view.d - view.i) / 2.0F);
        path.lineTo(view.c * 17 / 24, (view.d - view.i) / 2.0F);
        return path;
    }

    @Override
    public final String b() {
        return view.K;
    }
}

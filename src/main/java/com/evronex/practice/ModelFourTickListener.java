/*
 * Asks the fragment to add rank headers on chronometer ticks 0, 5 and 30, and on every later
 * multiple of 30, counting ticks since this listener was made.
 */
package com.evronex.practice;

import android.widget.Chronometer;

final class ModelFourTickListener implements
        Chronometer.OnChronometerTickListener {

    private int tickCount;
    private ModelFourFragment fragment;

    ModelFourTickListener(ModelFourFragment fragment) {
        this.fragment = fragment;
        tickCount = 0;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        if (tickCount == 5 || tickCount % 30 == 0) {
            fragment.addHeader();
        }
        tickCount++;
    }
}

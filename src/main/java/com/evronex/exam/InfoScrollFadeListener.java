/*
 * Fades the fragment's day and week rank layouts in as the scroll percentage grows.
 */
package com.evronex.exam;

/**
 * 渐入渐出动画
 *
 */
final class InfoScrollFadeListener implements com.marshalchen.common.uimodule.discrollview.a_2 {
    private InfoFragment fragment;

    InfoScrollFadeListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.dayRankLayout.setAlpha(0.1f);
        fragment.weekRankLayout.setAlpha(0.1f);
    }

    @Override
    public final void a(float percentage) {
        // Alpha is 0.1 at 0 and 1.0 at 0.36, and keeps rising past 1, toward 2.6 at 1.
        fragment.dayRankLayout.setAlpha(0.1f + percentage * 2.5f);
        fragment.weekRankLayout.setAlpha(0.1f + percentage * 2.5f);
    }
}

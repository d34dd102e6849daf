/*
 * Slides, scales, fades and spins the fragment's settings, record, share, QR code and update
 * buttons from an offset start pose back to rest during the first half of the scroll.
 */
package com.evronex.exam;

/**
 * 平移动画
 *
 */
final class InfoScrollSlideListener implements com.marshalchen.common.uimodule.discrollview.a_2 {
    private InfoFragment fragment;

    InfoScrollSlideListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        // These values equal what a(0) computes, so the start pose matches the first animated
        // frame.
        fragment.settingsButton.setTranslationX(-150);
        fragment.settingsButton.setTranslationY(50);
        fragment.recordButton.setTranslationX(150);
        fragment.recordButton.setTranslationY(-40);
        fragment.shareButton.setScaleX(3);
        fragment.shareButton.setScaleY(1.5f);
        fragment.qrcodeButton.setAlpha(0.15f);
        fragment.qrcodeButton.setTranslationX(200);
        fragment.checkUpdateButton.setRotation(720);
    }

    @Override
    public final void a(float percentage) {
        // 配置动画
        percentage = (1 - 2 * percentage);
        // The factor is 1 at 0 and 0.5 at 0.25 (settings button at x -75). From 0.5 on it is 0,
        // where every button rests with scale 1, alpha 1 and no offset or rotation.
        percentage = percentage < 0 ? 0 : percentage;
        fragment.settingsButton.setTranslationX(-150 * percentage);
        fragment.settingsButton.setTranslationY(50 * percentage);
        fragment.recordButton.setTranslationX(150 * percentage);
        fragment.recordButton.setTranslationY(-40 * percentage);
        fragment.shareButton.setScaleX(1 + 2 * percentage);
        fragment.shareButton.setScaleY(1 + 0.5f * percentage);
        fragment.qrcodeButton.setAlpha(1 - 0.85f * percentage);
        fragment.qrcodeButton.setTranslationX(200 * percentage);
        fragment.checkUpdateButton.setRotation(720 * percentage);
    }
}

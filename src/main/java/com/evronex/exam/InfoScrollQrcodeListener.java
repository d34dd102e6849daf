/*
 * Spins the fragment's QR code image on three axes during the last part of the scroll.
 */
package com.evronex.exam;

/**
 * 二维码旋转动画
 *
 */
final class InfoScrollQrcodeListener implements com.marshalchen.common.uimodule.discrollview.a_2 {
    private InfoFragment fragment;

    InfoScrollQrcodeListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.qrcodeImage.setRotation(72f);
    }

    @Override
    public final void a(float percentage) {
        // Only the last 30% counts: 0.85 maps to 0.5, giving 180 degrees on each axis; at or below
        // 0.7 the rotation is 0.
        percentage = percentage > 0.7f ? (percentage - 0.7f) / 0.3f : 0;
        fragment.qrcodeImage.setRotation(360 * percentage);
        fragment.qrcodeImage.setRotationX(360 * percentage);
        fragment.qrcodeImage.setRotationY(360 * percentage);
    }
}

/*
 * Scales the tip text down and slides, fades and shrinks the about text into place as the scroll
 * advances.
 */
package com.evronex.exam;

/**
 * 文本动画
 *
 */
final class InfoScrollTextListener implements com.marshalchen.common.uimodule.discrollview.a_2 {
    private InfoFragment fragment;

    InfoScrollTextListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        // Matches a(0), where the shifted progress is 0.5.
        fragment.tipText.setScaleX(2.0f);
        fragment.tipText.setScaleY(2.0f);
        fragment.aboutText.setTranslationY(50);
        fragment.aboutText.setAlpha(0.3f);
        fragment.aboutText.setScaleX(1.2f);
        fragment.aboutText.setScaleY(1.2f);
    }

    @Override
    public final void a(float percentage) {
        // 进度偏移 0.5，最大为 1
        percentage = (percentage + 0.5f) > 1.0f ? 1.0f : (percentage + 0.5f);

        // 配置动画
        fragment.aboutText.setTranslationY(50 * (2 - 2 * percentage));
        // At shifted progress 0.5, alpha is 0.3, the offset 50, tip scale 2 and about scale 1.2.
        // From a raw 0.5 on, progress is 1, giving alpha 1, no offset and scale 1 for both texts.
        fragment.aboutText.setAlpha(1.4f * percentage - 0.4f);
        fragment.tipText.setScaleX(3 - percentage * 2);
        fragment.tipText.setScaleY(3 - percentage * 2);
        fragment.aboutText.setScaleX(1.4f - 0.4f * percentage);
        fragment.aboutText.setScaleY(1.4f - percentage * 0.4f);
    }
}

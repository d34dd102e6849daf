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
        com.f.c.a_2.g(fragment.tipText, 2.0f);
        com.f.c.a_2.h(fragment.tipText, 2.0f);
        com.f.c.a_2.j(fragment.aboutText, 50);
        com.f.c.a_2.a(fragment.aboutText, 0.3f);
        com.f.c.a_2.g(fragment.aboutText, 1.2f);
        com.f.c.a_2.h(fragment.aboutText, 1.2f);
    }

    @Override
    public final void a(float percentage) {
        // 进度偏移 0.5，最大为 1
        percentage = (percentage + 0.5f) > 1.0f ? 1.0f : (percentage + 0.5f);

        // 配置动画
        com.f.c.a_2.j(fragment.aboutText, 50 * (2 - 2 * percentage));
        // At factor 0.5 this gives 0.3, matching a(). At 1 it gives 1.0.
        com.f.c.a_2.a(fragment.aboutText, 1.4f * percentage - 0.4f);
        com.f.c.a_2.g(fragment.tipText, 3 - percentage * 2);
        com.f.c.a_2.h(fragment.tipText, 3 - percentage * 2);
        com.f.c.a_2.g(fragment.aboutText, 1.4f - 0.4f * percentage);
        com.f.c.a_2.h(fragment.aboutText, 1.4f - percentage * 0.4f);
    }
}

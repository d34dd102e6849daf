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
        com.f.c.a_2.i(fragment.settingsButton, -150);
        com.f.c.a_2.j(fragment.settingsButton, 50);
        com.f.c.a_2.i(fragment.recordButton, 150);
        com.f.c.a_2.j(fragment.recordButton, -40);
        com.f.c.a_2.g(fragment.shareButton, 3);
        com.f.c.a_2.h(fragment.shareButton, 1.5f);
        com.f.c.a_2.a(fragment.qrcodeButton, 0.15f);
        com.f.c.a_2.i(fragment.qrcodeButton, 200);
        com.f.c.a_2.d(fragment.checkUpdateButton, 720);
    }

    @Override
    public final void a(float percentage) {
        // 配置动画
        percentage = (1 - 2 * percentage);
        percentage = percentage < 0 ? 0 : percentage;
        com.f.c.a_2.i(fragment.settingsButton, -150 * percentage);
        com.f.c.a_2.j(fragment.settingsButton, 50 * percentage);
        com.f.c.a_2.i(fragment.recordButton, 150 * percentage);
        com.f.c.a_2.j(fragment.recordButton, -40 * percentage);
        // At factor 1 the values are 3 and 1.5, matching a(). At factor 0 both are 1.
        com.f.c.a_2.g(fragment.shareButton, 1 + 2 * percentage);
        com.f.c.a_2.h(fragment.shareButton, 1 + 0.5f * percentage);
        com.f.c.a_2.a(fragment.qrcodeButton, 1 - 0.85f * percentage);
        com.f.c.a_2.i(fragment.qrcodeButton, 200 * percentage);
        com.f.c.a_2.d(fragment.checkUpdateButton, 720 * percentage);
    }
}

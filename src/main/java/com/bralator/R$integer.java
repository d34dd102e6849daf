package com.bralator;

/**
 * Each field is the resource ID of an integer resource, not the integer itself.
 * hide_password_duration is 0x7f0d0007, and its duration comes from Resources.getInteger.
 */
public final class R$integer {
    public static final int abc_config_activityDefaultDur = 0x7f0d0001;
    public static final int abc_config_activityShortDur = 0x7f0d0002;
    public static final int app_bar_elevation_anim_duration = 0x7f0d0003;
    public static final int av_animationDuration = 0x7f0d0004;
    public static final int bottom_sheet_slide_duration = 0x7f0d0005;
    public static final int cancel_button_image_alpha = 0x7f0d0006;
    public static final int design_snackbar_text_max_lines = 0x7f0d0000;
    public static final int hide_password_duration = 0x7f0d0007;
    public static final int rcv_animationDurationHide = 0x7f0d0008;
    public static final int rcv_animationDurationReveal = 0x7f0d0009;
    public static final int show_password_duration = 0x7f0d000a;
    public static final int status_bar_notification_info_maxnum = 0x7f0d000b;
}

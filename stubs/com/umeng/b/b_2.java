package com.umeng.b;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics agent, under the short name the code calls it by: pause/resume,
 * page start/end and the debug switch. It records nothing and sends nothing.
 */
public class b_2 {

    /** Activity paused. */
    public static void a(Context context) {
    }

    /** Activity resumed. */
    public static void b(Context context) {
    }

    /** Page start. */
    public static void a(String pageName) {
    }

    /** Page end. */
    public static void b(String pageName) {
    }

    /** Debug switch. */
    public static void a(boolean enabled) {
    }
}

package com.marshalchen.common.uimodule.discrollview;

/**
 * Stand-in for the DiscrollView library's "discrollvable": a view (or helper) that a scroll view
 * animates as it scrolls into sight. a() puts it back in its start state, a(ratio) sets it to the
 * given progress, 0 when it just comes in at the bottom, 1 when it has fully come in.
 */
public interface a_2 {

    void a();

    void a(float ratio);
}

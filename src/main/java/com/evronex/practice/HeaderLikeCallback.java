/*
 * Receives the outcome of one like request made from a rank header and hands it to the owning
 * fragment as an empty message on that fragment's handler, so the page reacts in the handler
 * rather than here.
 */
package com.evronex.practice;

import util.ui.tip.TipHelper;

import com.evronex.challenge.ActionCallback;

final class HeaderLikeCallback implements ActionCallback {

    private HeaderLikeClickListener outer;

    HeaderLikeCallback(HeaderLikeClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess() {
        outer.fragment.handler.sendEmptyMessage(1301);
    }

    @Override
    public void onFailure(int code, String message) {
        // Only code 101 shows its message; both outcomes refresh the grid through 1301 or 1302.
        if (code == 101) {
            TipHelper.showTip(outer.fragment.getContext(), outer.fragment.getView(), message);
        }
        outer.fragment.handler.sendEmptyMessage(1302);
    }
}

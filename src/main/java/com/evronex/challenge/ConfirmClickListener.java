package com.evronex.challenge;

import android.view.View;

/**
 * The confirm button applies the adapter's checked positions, which also persists them, then
 * closes the popup.
 */
final class ConfirmClickListener implements View.OnClickListener {

    private DictionaryMenu menu;

    ConfirmClickListener(DictionaryMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        menu.applyDictSelection(menu.dicAdapter.getCheckedPositions());
        menu.menuPopup.dismiss();
    }
}

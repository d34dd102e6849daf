/*
 * Switches from the app-info popup to the QR-code popup: it shows the new popup first, then
 * dismisses the one that was clicked.
 */
package com.evronex.challenge;

import android.view.View;

import com.evronex.widget.common.ListPopup;

final class QrCodeClickListener implements View.OnClickListener {
    private ListPopup popup;
    private DictionaryMenu menu;

    QrCodeClickListener(DictionaryMenu menu, ListPopup popup) {
        this.menu = menu;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        menu.showQrCode();
        popup.dismiss();
    }
}

package com.evronex.challenge;

import android.view.View;

import com.evronex.widget.common.ListPopup;

/**
 * Opens the QR popup from the app info popup, then closes the popup it was shown from.
 */
final class QrCodeClickListener implements View.OnClickListener {
    private ListPopup popup;
    private DictionaryMenu outer;

    QrCodeClickListener(DictionaryMenu outer, ListPopup popup) {
        this.outer = outer;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        outer.showQrCode();
        popup.dismiss();
    }
}

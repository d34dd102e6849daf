/*
 * Handles a tap in the word-type dialog: it stores the chosen row in the fragment's preferences
 * under "wordtype", closes the dialog, then calls the fragment's loadWordType so it can pick up
 * the new value.
 */
package com.evronex.exam;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import util.ui.tip.TipHelper;

final class ExamWordTypeListener implements AdapterView.OnItemClickListener {
    ExamWordTypeListener(ExamFragment f) {
        this.f = f;
    }
    private ExamFragment f;
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 2 shows the warning, then falls through so it is still stored as wordtype 2. Other
        // unknown rows store 0.
        switch (position) {
            case 2:
                TipHelper.showToast(f.activity, "注意，只有经典模式与炫目模式才能将错词记录消除。", Toast.LENGTH_LONG);
            case 0:
            case 1:
                // Rows 0 to 2 store their own position, so the stored value equals the row index.
                f.preferences.edit().putInt("wordtype", position).apply();
                break;
            default:
                f.preferences.edit().putInt("wordtype", 0).apply();
                break;
        }
        // The dialog is closed before the reload, and only after the value is stored.
        f.wordTypeDialog.dismiss();
        f.loadWordType();
    }
}

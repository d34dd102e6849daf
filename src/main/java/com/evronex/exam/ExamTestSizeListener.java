/*
 * Saves the question count picked in a list dialog of ExamFragment: row positions map to sizes
 * written under "testListSize", then the dialog closes and the fragment reloads the size.
 */
package com.evronex.exam;

import android.view.View;
import android.widget.AdapterView;

final class ExamTestSizeListener implements AdapterView.OnItemClickListener {
    ExamTestSizeListener(ExamFragment f) {
        this.f = f;
    }
    private ExamFragment f;
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 maps to 10, row 1 to 20 and row 2 to 100, and any other row falls back to 10.
        switch (position) {
            case 0:
                f.preferences.edit().putInt("testListSize", 10).apply();
                break;
            case 1:
                f.preferences.edit().putInt("testListSize", 20).apply();
                break;
            case 2:
                f.preferences.edit().putInt("testListSize", 100).apply();
                break;
            default:
                f.preferences.edit().putInt("testListSize", 10).apply();
                break;
        }
        // The size is saved before loadTestSize runs, so that call finds the new choice.
        f.testSizeDialog.dismiss();
        f.loadTestSize();
    }
}

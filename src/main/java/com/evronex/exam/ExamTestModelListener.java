/*
 * Saves the test mode picked in a list dialog of ExamFragment: the clicked row's position is
 * written to its preferences under "testModel", then the dialog closes and the fragment reloads
 * the mode.
 */
package com.evronex.exam;

import android.view.View;
import android.widget.AdapterView;

final class ExamTestModelListener implements AdapterView.OnItemClickListener {
    ExamTestModelListener(ExamFragment f) {
        this.f = f;
    }
    private ExamFragment f;
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows 0 to 2 store their own position and any other row stores 0, so the saved value
        // always stays within 0..2.
        switch (position) {
            case 0:
                f.preferences.edit().putInt("testModel", 0).apply();
                break;
            case 1:
                f.preferences.edit().putInt("testModel", 1).apply();
                break;
            case 2:
                f.preferences.edit().putInt("testModel", 2).apply();
                break;
            default:
                f.preferences.edit().putInt("testModel", 0).apply();
                break;
        }
        // The value is saved before loadTestModel runs, so that call finds the new choice.
        f.testModelDialog.dismiss();
        f.loadTestModel();
    }
}

package com.evronex.challenge;

import android.app.Fragment;
import android.view.View;

import com.evronex.R;
import com.evronex.exam.ExamFragment;

/**
 * The confirm button applies the adapter's checked positions, which also persists them, then
 * closes the popup; a shown exam page is rebuilt with the new choice.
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
        // The exam page reads the dictionaries and its icon as it is built and resumed: rebuild it.
        Fragment page = menu.activity.getFragmentManager().findFragmentById(R.id.title_fragment);
        if (page instanceof ExamFragment) {
            menu.activity.getFragmentManager().beginTransaction().detach(page).attach(page).commit();
        }
    }
}

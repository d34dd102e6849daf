/*
 * Closes the selection popup, shows a progress dialog and fetches every dictionary row from the
 * server; OnlineDictFindListener passes the result on.
 */
package com.evronex.challenge;

import android.view.View;

import cn.bmob.v3.BmobQuery;

import com.evronex.entity.exam.Dic;
import com.ui.ProgressDialogHelper;

final class OnlineDictClickListener implements View.OnClickListener {

    /**
     * Package-visible so the find listener can reach the activity's handler.
     */
    final DictionaryMenu menu;

    OnlineDictClickListener(DictionaryMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        menu.menuPopup.dismiss();
        ProgressDialogHelper.showDialog(menu.activity, "正从网上获得词库", true);
        BmobQuery<Dic> query = new BmobQuery<>();
        query.findObjects(new OnlineDictFindListener(this));
    }
}

/*
 * Handles a tap in the online-dictionary list: closes the dialog and, unless the tapped entry is
 * already local, starts downloading that dictionary.
 */
package com.evronex.challenge;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.evronex.R;
import com.evronex.entity.exam.Dic;

import java.util.ArrayList;
import java.util.List;

final class DictItemClickListener implements AdapterView.OnItemClickListener {
    private DictionaryMenu menu;
    private AlertDialog dialog;
    private ArrayList names;
    private List dics;

    DictItemClickListener(DictionaryMenu menu, AlertDialog dialog, ArrayList names, List dics) {
        this.menu = menu;
        this.dialog = dialog;
        this.names = names;
        this.dics = dics;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        dialog.dismiss();
        // names and dics share positions because showOnlineDicts builds them together; entries
        // already in the local list carry the local marker in their name and are skipped, so the
        // tap only closes the dialog.
        if (!((String) names.get(position)).contains("本地")) {
            Dic dic = (Dic) dics.get(position);
            DictionaryManager.startDownload(menu.activity, menu.activity.findViewById(R.id.mainactivity),
                    dic, menu.dicList).execute();
        }
    }
}

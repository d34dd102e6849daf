/*
 * Caches one child row's views, found once by id in ExpandableAdapter.getChildView, plus the
 * adapter that the row's checkbox click handler refreshes.
 */
package com.solranex;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class ChildHolder {
    TextView title;
    CheckBox checkBox;
    ImageView image;
    ImageView icon;
    View itemView;
    final ExpandableAdapter adapter;
    public ChildHolder(ExpandableAdapter adapter) {
        super();
         this.adapter=adapter;
    }
}

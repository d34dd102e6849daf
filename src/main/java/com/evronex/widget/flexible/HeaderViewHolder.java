package com.evronex.widget.flexible;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evronex.R;

/**
 * Header view holder with a title, a subtitle and an icon
 * that is shown only when the adapter enables it.
 */
final class HeaderViewHolder extends eu.davidea.viewholders.ExpandableViewHolder {
    public TextView title;
    public TextView subtitle;
    private ImageView icon;

    public HeaderViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
        // The view must contain word, stamp and updown, otherwise setVisibility fails on a null
        // icon.
        super(view, adapter, true);
        title = (TextView) view.findViewById(R.id.word);
        subtitle = (TextView) view.findViewById(R.id.stamp);
        icon = (ImageView) view.findViewById(R.id.updown);
        // Visibility of the icon is decided once, at construction. A later change in adapter.isHandleDragEnabled()
        // does not affect holders that already exist.
        if (adapter.isHandleDragEnabled()) {
            icon.setVisibility(View.VISIBLE);
        }
        else {
            icon.setVisibility(View.GONE);
        }
    }
}

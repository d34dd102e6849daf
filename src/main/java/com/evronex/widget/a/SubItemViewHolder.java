package com.evronex.widget.a;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evronex.R;

/**
 * View holder of {@link SubItem}.
 */

final class SubItemViewHolder extends eu.davidea.a.c_2 {
    public TextView title;
    private ImageView icon;

    public SubItemViewHolder(View view, eu.davidea.flexibleadapter.d adapter) {
        super(view, adapter);
        title = (TextView) view.findViewById(R.id.word);
        icon = (ImageView) view.findViewById(R.id.updown);
        // The icon is shown and bound only when adapter.k() is true at construction. Later changes
        // do not reach existing holders.
        if (adapter.k()) {
            icon.setVisibility(View.VISIBLE);
            a(icon);
        }
        else {
            icon.setVisibility(View.GONE);
        }
    }

    @Override
    public float u() {
        return a.a.a.a_2.a(a_3.getContext(), 4.0F);
    }
}

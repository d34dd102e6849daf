package com.evronex.widget.flexible;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evronex.R;

/**
 * View holder of {@link SubItem}.
 */

final class SubItemViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
    public TextView title;
    private ImageView icon;

    public SubItemViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
        super(view, adapter);
        title = (TextView) view.findViewById(R.id.word);
        icon = (ImageView) view.findViewById(R.id.updown);
        // The icon is shown and bound only when adapter.isHandleDragEnabled() is true at construction. Later changes
        // do not reach existing holders.
        if (adapter.isHandleDragEnabled()) {
            icon.setVisibility(View.VISIBLE);
            setDragHandleView(icon);
        }
        else {
            icon.setVisibility(View.GONE);
        }
    }

    @Override
    public float getActivationElevation() {
        return eu.davidea.flexibleadapter.utils.Utils.dpToPx(itemView.getContext(), 4.0F);
    }
}

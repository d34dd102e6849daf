package com.evronex.widget.flexible;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evronex.R;

import eu.davidea.flipview.FlipView;
import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * View holder of {@link ExpandableItem}: title, subtitle, flip image,
 * expand icon and three inner layout views.
 */

final class ExpandableViewHolder extends eu.davidea.viewholders.ExpandableViewHolder {
    TextView title;
    private ImageView expandIcon;
    Context context;
    private FlipView flipView;
    TextView subtitle;
    private View leftView;
    private View rightView;
    private View frontView;

    ExpandableViewHolder(View view, FlexibleAdapter adapter) {
        super(view, adapter);

        context = view.getContext();
        title = (TextView) view.findViewById(R.id.word);
        subtitle = (TextView) view.findViewById(R.id.stamp);
        flipView = (FlipView) view.findViewById(R.id.FlipImageView);
        flipView.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("StringBuilderReplaceableByString")
            @Override
            public void onClick(View v) {
                // The click does nothing while mAdapter.mItemLongClickListener is null.
                if (mAdapter.mItemLongClickListener != null) {
                    // The toast shows the title text and the value of getAdapterPosition() as the position.
                    Toast.makeText(context, new StringBuilder().append("ImageClick on ").append(title.getText()).append(" position ").append(getAdapterPosition()).toString(),
                            Toast.LENGTH_SHORT).show();
                    toggleActivation();
                }
            }
        });

        expandIcon = (ImageView) view.findViewById(R.id.updown);
        // bind expandIcon to expand event of the ExpandableViewHolder
        setDragHandleView(expandIcon);

        leftView = view.findViewById(R.id.row_contact_cropped_layout);
        rightView = view.findViewById(R.id.binLayout);
        frontView = view.findViewById(R.id.frontView);
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    protected void setDragHandleView(@NonNull View itemView) {
        // When mAdapter.isHandleDragEnabled() is false, super.setDragHandleView is skipped, so the view gets no base handling.
        if (mAdapter.isHandleDragEnabled()) {
            itemView.setVisibility(View.VISIBLE);
            super.setDragHandleView(itemView);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public void collapseView(int scrollDirection) {
        super.collapseView(scrollDirection);
    }

    @Override
    public void toggleActivation() {
        super.toggleActivation();
        // After the base handling, the flip view is given 1 when mAdapter.isSelected(getAdapterPosition()) is true and 0 otherwise,
        // with 0L as the second argument.
        flipView.flip(mAdapter.isSelected(getAdapterPosition()) ? 1 : 0, 0L);
    }

    @Override
    public float getActivationElevation() {
        return eu.davidea.flexibleadapter.utils.Utils.dpToPx(itemView.getContext(), 4.0F);
    }

    @Override
    public View getRearLeftView() {
        // leftView, rightView and frontView come from layout ids and are null if the layout lacks
        // them.
        return leftView;
    }

    @Override
    public View getRearRightView() {
        return rightView;
    }

    @Override
    public View getFrontView() {
        return frontView;
    }
}

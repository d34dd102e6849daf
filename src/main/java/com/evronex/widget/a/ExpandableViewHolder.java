package com.evronex.widget.a;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evronex.R;

import eu.davidea.flipview.FlipView;
import eu.davidea.flexibleadapter.j;

/**
 * View holder of {@link ExpandableItem}: title, subtitle, flip image,
 * expand icon and three inner layout views.
 */

final class ExpandableViewHolder extends eu.davidea.a.b_2 {
    TextView title;
    private ImageView expandIcon;
    Context context;
    private FlipView flipView;
    TextView subtitle;
    private View leftView;
    private View rightView;
    private View middleView;

    ExpandableViewHolder(View view, eu.davidea.flexibleadapter.d adapter) {
        super(view, adapter);

        context = view.getContext();
        title = (TextView) view.findViewById(R.id.word);
        subtitle = (TextView) view.findViewById(R.id.stamp);
        flipView = (FlipView) view.findViewById(R.id.FlipImageView);
        flipView.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("StringBuilderReplaceableByString")
            @Override
            public void onClick(View v) {
                // The click does nothing while o.c is null.
                if (o.c != null) {
                    j itemListener = o.c;
                    d();
                    // The toast shows the title text and the value of d() as the position.
                    Toast.makeText(context, new StringBuilder().append("ImageClick on ").append(title.getText()).append(" position ").append(d()).toString(),
                            Toast.LENGTH_SHORT).show();
                    t();
                }
            }
        });

        expandIcon = (ImageView) view.findViewById(R.id.updown);
        // bind expandIcon to expand event of the ExpandableViewHolder
        a(expandIcon);

        leftView = view.findViewById(R.id.row_contact_cropped_layout);
        rightView = view.findViewById(R.id.binLayout);
        middleView = view.findViewById(R.id.frontView);
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    protected void a(@NonNull View itemView) {
        // When o.k() is false, super.a is skipped, so the view gets no base handling.
        if (o.k()) {
            itemView.setVisibility(View.VISIBLE);
            super.a(itemView);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public void c(int scrollDirection) {
        super.c(scrollDirection);
    }

    @Override
    public void t() {
        super.t();
        // After the base handling, the flip view is given 1 when o.p(d()) is true and 0 otherwise,
        // with 0L as the second argument.
        flipView.a(o.p(d()) ? 1 : 0, 0L);
    }

    @Override
    public float u() {
        return a.a.a.a_2.a(a_3.getContext(), 4.0F);
    }

    @Override
    public View v() {
        // leftView, rightView and middleView come from layout ids and are null if the layout lacks
        // them.
        return leftView;
    }

    @Override
    public View w() {
        return rightView;
    }

    @Override
    public View x() {
        return middleView;
    }
}

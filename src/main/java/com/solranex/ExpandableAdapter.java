/*
 * Backs a two-level ExpandableListView from a DataSource and builds every row in code. Group rows
 * hold one title. Child rows hold an icon, a title, a CheckBox and an arrow, each with an id so
 * findViewById can fill a holder that is kept as the row's tag and reused when the view is
 * recycled. Each bind re-reads the item, picks a top, middle or bottom background by child
 * position, and wires the CheckBox so a click flips the ChildItem's checked flag and calls
 * notifyDataSetChanged, which rebinds rows with the new state.
 */
package com.solranex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.model.ChildItem;
import com.model.DataSource;
import com.listener.ItemListener;
import com.ui.ButtonDrawables;
import com.ui.DensityUtil;

/**
 * Expandableadapter 适配器
 * 该适配器的子项提供CheckBox 选择
 */
public final class ExpandableAdapter extends BaseExpandableListAdapter {
    private ItemListener listener = null;
    private final Context context;
    private final DataSource dataSource;

    public ExpandableAdapter(Context context, DataSource dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }



    public final void setListener(ItemListener itemListener) {
        this.listener = itemListener;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return dataSource.getChild(groupPosition, childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // The id is the position itself, so child 3 of any group has id 3; the base class's
        // getCombinedChildId pairs it with the group id.
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                   View convertView, ViewGroup parent) {
        ChildHolder holder = null;
        // A null convertView means no recycled row is available, so the whole tree is built and
        // its holder attached; otherwise the stored holder is reused.
        if (convertView == null) {
            //构造itemView
            LinearLayout itemView = new LinearLayout(context);

            // 第一层
            final AbsListView.LayoutParams linearLayoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, DensityUtil.dpToPx(context, 40));

            // The row takes AbsListView.LayoutParams because its parent is the list itself; its
            // height is fixed at 40dp, converted to pixels by DensityUtil.
            itemView.setLayoutParams(linearLayoutParams);
            itemView.setOrientation(LinearLayout.HORIZONTAL);

            final int padding = DensityUtil.dpToPx(context, 5);
            itemView.setPadding(padding,0, padding, 0);
            // Blocking descendant focus keeps the focusable CheckBox from taking focus from the
            // row, so the list can still handle clicks on the row itself.
            itemView.setDescendantFocusability(LinearLayout.FOCUS_BLOCK_DESCENDANTS);

            // 子项的icon
            ImageView icon = new ImageView(context);
            // Fixed ids let the findViewById calls below locate each view: 2001 for the title,
            // 2002 for the icon, 2003 for the checkbox and 2004 for the arrow.
            icon.setId(2002);

            // This one 35dp-square params object is later given to the arrow too, so changing it
            // resizes both images.
            final LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(
                    DensityUtil.dpToPx(context, 35), DensityUtil.dpToPx(context, 35));
            imageLayoutParams.gravity = Gravity.CENTER;
            icon.setLayoutParams(imageLayoutParams);
            icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            itemView.addView(icon);

            // 第二层
            RelativeLayout containerLayout = new RelativeLayout(context);
            // A FILL_PARENT width inside the horizontal row makes the container take all the space
            // left after the icon.
            final LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
            containerLayout.setLayoutParams(containerLayoutParams);

            // 布局： check + 右边箭头
            LinearLayout layout = new LinearLayout(context);
            // The title's LEFT_OF rule reads this id, so the id must be set before that rule is
            // built.
            layout.setId(10000);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Pinned to the container's right edge at full height, so the checkbox and arrow sit
            // vertically centred on the right.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            layout.setLayoutParams(layoutParams);
            //居中显示
            layout.setGravity(Gravity.CENTER);
            layout.setOrientation(LinearLayout.HORIZONTAL);

            CheckBox checkBox = new CheckBox(context);
            checkBox.setId(2003);
            final LinearLayout.LayoutParams checkBoxLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 70), LinearLayout.LayoutParams.WRAP_CONTENT);
            checkBoxLayoutParams.gravity = Gravity.CENTER;
            checkBox.setLayoutParams(checkBoxLayoutParams);

            // A transparent button image hides the default box, so only the state-list background
            // below draws it.
            checkBox.setButtonDrawable(context.getResources().getDrawable(android.R.color.transparent));

            // StateListDrawable uses the first state set that matches, so checked-and-enabled must
            // come before enabled alone; in the reverse order a checked box would match the
            // enabled set and draw the unchecked image. A disabled box matches neither set and
            // draws no background.
            StateListDrawable drawable = new StateListDrawable();
            drawable.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_enabled},
                   context.getResources().getDrawable(android.R.drawable.checkbox_on_background));
            drawable.addState(new int [] {android.R.attr.state_enabled},
                    context.getResources().getDrawable(android.R.drawable.checkbox_off_background));
            checkBox.setBackgroundDrawable(drawable);
            layout.addView(checkBox);

            // arrow
            ImageView rightArrow = new ImageView(context);
            rightArrow.setId(2004);

            imageLayoutParams.gravity = Gravity.CENTER;
            rightArrow.setLayoutParams(imageLayoutParams);
            rightArrow.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            rightArrow.setImageBitmap(null);

            layout.addView(rightArrow);

            containerLayout.addView(layout);

            // 标题
            TextView textView = new TextView(context);
            textView.setId(2001);

            RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The title runs from the container's left edge to the left side of the checkbox
            // block, so long text is cut there instead of running under the checkbox;
            // setSingleLine keeps it to one line.
            textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            textLayoutParams.addRule(RelativeLayout.LEFT_OF, layout.getId());
            textLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            // The later setGravity(Gravity.LEFT) call replaces this value, so the text's final
            // gravity is LEFT alone.
            textView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            textView.setLayoutParams(textLayoutParams);
            textView.setTextColor(Color.parseColor("#000000"));
            // setTextSize with a plain number uses scaled pixels, so 14 follows the user's
            // font-size setting.
            textView.setTextSize(14);
            textView.setSingleLine(true);
            textView.setGravity(Gravity.LEFT);
            containerLayout.addView(textView);

            itemView.addView(containerLayout);

            // The holder keeps the adapter so the checkbox click handler can call
            // notifyDataSetChanged through it.
            holder = new ChildHolder(this);

            holder.icon = (ImageView) itemView.findViewById(2002);
            holder.title = (TextView) itemView.findViewById(2001);
            holder.checkBox = (CheckBox) itemView.findViewById(2003);
            holder.image = (ImageView) itemView.findViewById(2004);
            holder.itemView = itemView;
            convertView = itemView;
            // Storing the holder as the tag lets the recycled branch skip every lookup.
            convertView.setTag(holder);

        } else {
                // A recycled view must carry a ChildHolder tag; any other tag makes this cast
                // throw ClassCastException.
                holder = (ChildHolder) convertView.getTag();
        }

        //根据子项的Index 来设置背景
        if (childPosition == 0) {//首项
            // For a group of 3 children, positions 0, 1 and 2 get the top, flat and bottom
            // backgrounds. A group with one child only ever takes this branch, so its single row
            // gets the top drawable.
            final Drawable backgroundDrawable = ButtonDrawables.createTopButton(context, false);
            holder.itemView.setBackgroundDrawable(backgroundDrawable);

        } else if (childPosition == (dataSource.getChildCount(groupPosition) - 1)) {//末项
            Drawable backgroundDrawable = ButtonDrawables.createBottomButton(context, false);
            holder.itemView.setBackgroundDrawable(backgroundDrawable);
        } else {//中间
            Drawable backgroundDrawable = ButtonDrawables.createFlatButton(context, false);
            holder.itemView.setBackgroundDrawable(backgroundDrawable);
        }

        // The DataSource must hold ChildItem objects, because the result is cast with no check.
        ChildItem childs = (ChildItem) dataSource.getChild(groupPosition,childPosition);
        dataSource.getGroup(groupPosition);
        // The item is stored as the checkbox's tag, so the click handler acts on whichever item
        // the row shows at click time, not the one from its first bind.
        holder.checkBox.setTag(childs);
        final ChildHolder holdercp = holder;
        // A new listener is set on every bind, replacing the one left from the row's previous
        // position.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // 切换选中状态
                ChildItem orderItems = (ChildItem) v.getTag();
				orderItems.checked = !orderItems.checked;
                // The CheckBox has already toggled itself on click; the rebind sets each visible
                // box from its item again, so the view and the item stay in step.
                holdercp.adapter.notifyDataSetChanged();

            }
        });

        // 恢复默认值
        holder.image.setVisibility(View.VISIBLE);
        // These resets run on every bind, new or recycled, so nothing from an earlier position
        // stays; the CheckBox shows and takes the item's own state.
        holder.checkBox.setVisibility(View.VISIBLE);
        holder.checkBox.setChecked(childs.checked);
        // Resource id 0 leaves the icon with no image, and null text leaves the title empty.
        holder.icon.setImageResource(0);
        holder.title.setText(null);
        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // This count bounds the childPosition values passed to getChildView, which uses the same
        // count to find the last row.
        return dataSource.getChildCount(groupPosition);
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return dataSource.getGroup(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return dataSource.getGroupCount();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        // Group ids are their positions; for example, the third group has id 2.
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder = null;

        dataSource.getGroup(groupPosition);
        // A null convertView gets a new row; a recycled one brings back its GroupHolder from the
        // tag.
        if (convertView == null) {
            LinearLayout itemView = new LinearLayout(context);
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(layoutParams);
            // 10dp of side padding and none vertically, so the row's height comes from the title
            // alone.
            itemView.setPadding(DensityUtil.dpToPx(context, 10), 0, DensityUtil.dpToPx(context, 10), 0);

            TextView textView = new TextView(context);
            LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textView.setId(2000);
            // These params last only until the first bind, which replaces them further down.
            textView.setLayoutParams(textViewLayoutParams);

            textView.setTextColor(Color.parseColor("#000000"));
            textView.setTextSize(14);
            textView.setSingleLine(true);
            textView.setGravity(Gravity.LEFT);

            itemView.addView(textView);

            holder = new GroupHolder();
            holder.title = (TextView) itemView.findViewById(2000);

            convertView = itemView;
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        // The title's params are replaced on every bind, giving it the row's width and a fixed 18dp
        // height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, DensityUtil.dpToPx(context, 18), 1);
        holder.title.setLayoutParams(layoutParams);
        holder.title.setText(dataSource.getGroup(groupPosition));

        return convertView;
    }
}

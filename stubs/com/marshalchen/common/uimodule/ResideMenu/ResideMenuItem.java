package com.marshalchen.common.uimodule.ResideMenu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for ResideMenu's menu entry: a row with an icon and a title. Icon 0 and an empty title
 * give a blank entry. Clicks go to the OnClickListener set on the item, whose view id is its icon's
 * id (the app's click switch reads it).
 */
public class ResideMenuItem extends LinearLayout {

    public ResideMenuItem(Context context, int icon, int title) {
        this(context, icon, context.getString(title));
    }

    public ResideMenuItem(Context context, int icon, String title) {
        super(context);
        setId(icon);
        float density = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding((int) (20 * density), (int) (10 * density), (int) (20 * density), (int) (10 * density));

        ImageView iconView = new ImageView(context);
        iconView.setImageResource(icon);
        addView(iconView, (int) (30 * density), (int) (30 * density));

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18);
        titleView.setPadding((int) (10 * density), 0, 0, 0);
        addView(titleView);
    }
}

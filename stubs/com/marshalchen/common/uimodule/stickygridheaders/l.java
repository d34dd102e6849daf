package com.marshalchen.common.uimodule.stickygridheaders;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for StickyGridHeaders' simple adapter interface: a ListAdapter that also names the
 * section of each position. a(position) is the header id (positions in a row with the same id
 * form one section), a(position, convertView, parent) makes the header view of that section.
 */
public interface l {

    long a(int position);

    View a(int position, View convertView, ViewGroup parent);
}

/*
 * Adapter that shows one string per row in the popup_list_item layout, reusing convertView when
 * the list supplies one. getView casts the whole row to TextView, so that layout's root must be a
 * TextView.
 */
package com.evronex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evronex.R;

import java.util.ArrayList;
import java.util.List;

public final class StringListAdapter extends BaseAdapter
{
  private List<String> items = new ArrayList();
  private LayoutInflater inflater;

  public StringListAdapter(Context context, List<String> items)
  {
    // The caller's list is kept by reference, replacing the initial empty list, so later changes
    // to it appear after a refresh.
    this.items = items;
    this.inflater = LayoutInflater.from(context);
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    return 0L;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View localView = convertView;
    if (convertView == null)
      localView = this.inflater.inflate(R.layout.popup_list_item, null);
    ((TextView)localView).setText(this.items.get(position));
    return localView;
  }
}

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

  public StringListAdapter(Context paramContext, List<String> paramList)
  {
    this.items = paramList;
    this.inflater = LayoutInflater.from(paramContext);
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return 0L;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View localView = paramView;
    if (paramView == null)
      localView = this.inflater.inflate(R.layout.popup_list_item, null);
    ((TextView)localView).setText(this.items.get(paramInt));
    return localView;
  }
}

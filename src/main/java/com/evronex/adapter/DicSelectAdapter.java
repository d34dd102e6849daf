package com.evronex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evronex.R;
import com.evronex.entity.exam.Dic;

import java.util.ArrayList;
import java.util.List;

public final class DicSelectAdapter extends BaseAdapter
{
  private List<Dic> dics = new ArrayList();
  private List<Boolean> checkedStates = new ArrayList();
  private LayoutInflater inflater;

  public DicSelectAdapter(Context paramContext, List<Dic> paramList)
  {
    this.dics = paramList;
    for (int i = 0; i < paramList.size(); i++)
      this.checkedStates.add(Boolean.valueOf(false));
    this.inflater = LayoutInflater.from(paramContext);
  }

  public final List<Integer> getCheckedPositions()
  {
    ArrayList localArrayList = new ArrayList();
    for (int i = 0; i < this.checkedStates.size(); i++)
      if (this.checkedStates.get(i).booleanValue())
        localArrayList.add(Integer.valueOf(i));
    return localArrayList;
  }

  // Unchecking stops while exactly one item is still checked
  public final void setChecked(boolean paramBoolean, Integer... paramArrayOfInteger)
  {
    for (int i = 0; (i < paramArrayOfInteger.length) && ((paramBoolean) || (getCheckedPositions().size() != 1)); i++)
      this.checkedStates.set(paramArrayOfInteger[i].intValue(), Boolean.valueOf(paramBoolean));
    notifyDataSetChanged();
  }

  public final int getCount()
  {
    return this.dics.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.dics.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return 0L;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    DicViewHolder localDicViewHolder;
    if (paramView == null)
    {
      localDicViewHolder = new DicViewHolder();
      paramView = this.inflater.inflate(R.layout.diclist_item, null);
      localDicViewHolder.title = ((TextView)paramView.findViewById(R.id.diclist_name));
      localDicViewHolder.checkBox = ((CheckBox)paramView.findViewById(R.id.diclist_checkbox));
      localDicViewHolder.checkBox.setClickable(false);
      paramView.setTag(localDicViewHolder);
      paramView.setOnClickListener(new View.OnClickListener()
      {
        public final void onClick(View paramView)
        {
          DicSelectAdapter.DicViewHolder localDicViewHolder = (DicSelectAdapter.DicViewHolder)paramView.getTag();
          localDicViewHolder.checkBox.toggle();
          DicSelectAdapter.this.setChecked(localDicViewHolder.checkBox.isChecked(), new Integer[] { Integer.valueOf(localDicViewHolder.position) });
        }
      });
    }
    else
    {
      localDicViewHolder = (DicViewHolder)paramView.getTag();
    }
    localDicViewHolder.title.setText(this.dics.get(paramInt).getDicName());
    if (paramInt >= this.checkedStates.size())
      this.checkedStates.add(Boolean.valueOf(false));
    localDicViewHolder.checkBox.setChecked(this.checkedStates.get(paramInt).booleanValue());
    localDicViewHolder.position = paramInt;
    return paramView;
  }

  private final class DicViewHolder
  {
    TextView title;
    CheckBox checkBox;
    int position;
  }
}

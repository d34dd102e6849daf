/*
 * List adapter for choosing dictionaries with one checkbox per row. checkedStates holds one
 * Boolean per row, indexed like dics. A row click toggles that row's checkbox and passes the new
 * state to setChecked, which writes checkedStates and refreshes the list. getCheckedPositions
 * reads the selection back as row indices.
 */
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
  /**
   * Entry i records whether dics entry i is checked; the constructor fills it with false for every
   * item.
   */
  private List<Boolean> checkedStates = new ArrayList();
  private LayoutInflater inflater;

  public DicSelectAdapter(Context context, List<Dic> dics)
  {
    this.dics = dics;
    for (int i = 0; i < dics.size(); i++)
      this.checkedStates.add(Boolean.valueOf(false));
    this.inflater = LayoutInflater.from(context);
  }

  /**
   * Builds a new list on each call; for example, states [true, false, true] give [0, 2].
   */
  public final List<Integer> getCheckedPositions()
  {
    ArrayList checkedPositions = new ArrayList();
    for (int i = 0; i < this.checkedStates.size(); i++)
      if (this.checkedStates.get(i).booleanValue())
        checkedPositions.add(Integer.valueOf(i));
    return checkedPositions;
  }

  // Unchecking stops while exactly one item is still checked
  public final void setChecked(boolean checked, Integer... positions)
  {
    // The guard is re-checked before each position: with [true, true] and setChecked(false, 0, 1),
    // position 0 is cleared, then the count is 1 and the loop stops, so position 1 stays checked.
    // Checking is never limited.
    for (int i = 0; (i < positions.length) && ((checked) || (getCheckedPositions().size() != 1)); i++)
      this.checkedStates.set(positions[i].intValue(), Boolean.valueOf(checked));
    // Redraws every checkbox from checkedStates, which undoes a view toggle that the guard refused
    // to store.
    notifyDataSetChanged();
  }

  public final int getCount()
  {
    return this.dics.size();
  }

  public final Object getItem(int position)
  {
    return this.dics.get(position);
  }

  public final long getItemId(int position)
  {
    return 0L;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    DicViewHolder localDicViewHolder;
    if (convertView == null)
    {
      localDicViewHolder = new DicViewHolder();
      convertView = this.inflater.inflate(R.layout.diclist_item, null);
      localDicViewHolder.title = ((TextView)convertView.findViewById(R.id.diclist_name));
      localDicViewHolder.checkBox = ((CheckBox)convertView.findViewById(R.id.diclist_checkbox));
      // The checkbox ignores taps, so the row's click listener is the one place that toggles it.
      localDicViewHolder.checkBox.setClickable(false);
      convertView.setTag(localDicViewHolder);
      convertView.setOnClickListener(new View.OnClickListener()
      {
        public final void onClick(View v)
        {
          // The holder's position is rewritten on every bind, so a recycled row reports the item
          // it currently shows.
          DicSelectAdapter.DicViewHolder localDicViewHolder = (DicSelectAdapter.DicViewHolder)v.getTag();
          localDicViewHolder.checkBox.toggle();
          DicSelectAdapter.this.setChecked(localDicViewHolder.checkBox.isChecked(), new Integer[] { Integer.valueOf(localDicViewHolder.position) });
        }
      });
    }
    else
    {
      localDicViewHolder = (DicViewHolder)convertView.getTag();
    }
    localDicViewHolder.title.setText(this.dics.get(position).getDicName());
    // Grows checkedStates when dics gained items after construction, keeping the get below in
    // range.
    if (position >= this.checkedStates.size())
      this.checkedStates.add(Boolean.valueOf(false));
    localDicViewHolder.checkBox.setChecked(this.checkedStates.get(position).booleanValue());
    localDicViewHolder.position = position;
    return convertView;
  }

  private final class DicViewHolder
  {
    TextView title;
    CheckBox checkBox;
    int position;
  }
}

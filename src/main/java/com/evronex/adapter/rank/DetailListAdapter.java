/*
 * Adapter that renders a credits ranking, one Credits entry per row: its rank, its user's alias
 * and avatar, and its num value. The child views are looked up once per new row, kept in a
 * DetailHolder stored as the row's tag, and reused when the row is recycled. Avatars load through
 * xUtils with circular cropping; when there is no user or no icon, an empty URL is bound, so every
 * row still gets a bind call.
 */
package com.evronex.adapter.rank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evronex.AppModule;
import com.evronex.R;
import com.evronex.entity.CetUser;
import com.evronex.entity.center.Credits;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public final class DetailListAdapter extends BaseAdapter
  implements AppModule
{
  private List<Credits> credits;
  private LayoutInflater inflater;
  private ImageOptions imageOptions;

  public DetailListAdapter(Context context, List<Credits> credits)
  {
    this.credits = credits;
    this.inflater = LayoutInflater.from(context);
    // Circular crop with radius 50, scaled to fit inside the view, showing cet_s when loading
    // fails; ItemListAdapter and RankListAdapter build the same options.
    this.imageOptions = new ImageOptions.Builder().setCrop(true).setCircular(true).setRadius(50).setFailureDrawableId(R.drawable.cet_s).setImageScaleType(ImageView.ScaleType.CENTER_INSIDE).build();
  }

  public final int getCount()
  {
    return this.credits.size();
  }

  public final Object getItem(int position)
  {
    return this.credits.get(position);
  }

  public final long getItemId(int position)
  {
    return 0L;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
    {
      DetailHolder localDetailHolder = new DetailHolder();
      convertView = this.inflater.inflate(R.layout.rank_detail_item, null);
      localDetailHolder.rankView = ((TextView)convertView.findViewById(R.id.rankIndex));
      localDetailHolder.nameView = ((TextView)convertView.findViewById(R.id.rankUserName));
      localDetailHolder.numView = ((TextView)convertView.findViewById(R.id.rankItem));
      localDetailHolder.avatarView = ((ImageView)convertView.findViewById(R.id.rankUserIcon));
      convertView.setTag(localDetailHolder);
    }
    // The holder is read back from the tag on both paths, so new and recycled rows are filled the
    // same way.
    DetailHolder localDetailHolder = (DetailHolder)convertView.getTag();
    Credits localCredits = this.credits.get(position);
    // A null rank is shown as 0 instead of the text null.
    String rankText = localCredits.getRank() == null ? "0" : "" + localCredits.getRank();
    localDetailHolder.rankView.setText(rankText);
    CetUser localCetUser = localCredits.getUser();
    // Fallback display name used when there is no user or the user has no alias.
    String name = "CETer";
    if (localCetUser != null)
    {
      if (localCetUser.getAlias() != null)
        name = localCetUser.getAlias();
      if (localCetUser.getIcon() != null)
        x.image().bind(localDetailHolder.avatarView, localCetUser.getIcon().getFileUrl(), this.imageOptions);
      else
        x.image().bind(localDetailHolder.avatarView, "", this.imageOptions);
    }
    else
      x.image().bind(localDetailHolder.avatarView, "", this.imageOptions);
    localDetailHolder.nameView.setText("" + name);
    // Values are turned into strings first, because setText(int) would treat a number as a string
    // resource id.
    localDetailHolder.numView.setText("" + localCredits.getNum());
    // The background is set on every bind, so recycled rows all get the same color.
    convertView.setBackgroundColor(16777215);
    return convertView;
  }

  private class DetailHolder
  {
    TextView rankView;
    TextView nameView;
    TextView numView;
    ImageView avatarView;
  }
}

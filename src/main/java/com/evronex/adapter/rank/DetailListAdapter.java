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

  public DetailListAdapter(Context paramContext, List<Credits> paramList)
  {
    this.credits = paramList;
    this.inflater = LayoutInflater.from(paramContext);
    this.imageOptions = new ImageOptions.Builder().setCrop(true).setCircular(true).setRadius(50).setFailureDrawableId(R.drawable.cet_s).setImageScaleType(ImageView.ScaleType.CENTER_INSIDE).build();
  }

  public final int getCount()
  {
    return this.credits.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.credits.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return 0L;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    if (paramView == null)
    {
      DetailHolder localDetailHolder = new DetailHolder();
      paramView = this.inflater.inflate(R.layout.rank_detail_item, null);
      localDetailHolder.rankView = ((TextView)paramView.findViewById(R.id.rankIndex));
      localDetailHolder.nameView = ((TextView)paramView.findViewById(R.id.rankUserName));
      localDetailHolder.numView = ((TextView)paramView.findViewById(R.id.rankItem));
      localDetailHolder.avatarView = ((ImageView)paramView.findViewById(R.id.rankUserIcon));
      paramView.setTag(localDetailHolder);
    }
    DetailHolder localDetailHolder = (DetailHolder)paramView.getTag();
    Credits localCredits = this.credits.get(paramInt);
    String rankText = localCredits.getRank() == null ? "0" : "" + localCredits.getRank();
    localDetailHolder.rankView.setText(rankText);
    CetUser localCetUser = localCredits.getUser();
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
    localDetailHolder.numView.setText("" + localCredits.getNum());
    paramView.setBackgroundColor(16777215);
    return paramView;
  }

  private class DetailHolder
  {
    TextView rankView;
    TextView nameView;
    TextView numView;
    ImageView avatarView;
  }
}

/*
 * Adapter that renders RankInteract entries, showing each entry's num, its rank, its user's alias
 * and the user's avatar loaded through xUtils. No holder is kept: on each bind the child views are
 * looked up with TipHelper.findView, given the row and a view id. When the entry has no user, the
 * name falls back to CETer and an empty image URL is bound.
 */
package com.evronex.adapter.rank;

import android.content.Context;
import util.ui.tip.TipHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bmob.v3.datatype.BmobFile;

import com.evronex.AppModule;
import com.evronex.R;
import com.evronex.entity.CetUser;
import com.evronex.entity.center.interact.RankInteract;

import java.util.ArrayList;
import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public final class ItemListAdapter extends BaseAdapter
  implements AppModule
{
  private List<RankInteract> interacts = new ArrayList();
  private Context context;
  private ImageOptions imageOptions;

  public ItemListAdapter(Context context, List<RankInteract> interacts)
  {
    this.interacts = interacts;
    this.context = context;
    // The same circular avatar options as the other rank adapters, with cet_s as the failure
    // image.
    this.imageOptions = new ImageOptions.Builder().setCrop(true).setCircular(true).setRadius(50).setFailureDrawableId(R.drawable.cet_s).setImageScaleType(ImageView.ScaleType.CENTER_INSIDE).build();
  }

  public final int getCount()
  {
    return this.interacts.size();
  }

  public final Object getItem(int position)
  {
    return this.interacts.get(position);
  }

  public final long getItemId(int position)
  {
    return 0L;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View localView = convertView;
    if (convertView == null)
      localView = View.inflate(this.context, R.layout.item_interact, null);
    RankInteract localRankInteract = this.interacts.get(position);
    ((TextView)TipHelper.findView(localView, R.id.interactItem)).setText("" + localRankInteract.getNum());
    ((TextView)TipHelper.findView(localView, R.id.interactIndex)).setText("" + localRankInteract.getRank());
    TextView nameView = (TextView)TipHelper.findView(localView, R.id.interactUserName);
    ImageView localImageView = (ImageView)TipHelper.findView(localView, R.id.interactUserIcon);
    CetUser localCetUser = localRankInteract.getUser();
    if (localCetUser != null)
    {
      // The alias is used as it is, with no CETer fallback when a user is present.
      nameView.setText(localCetUser.getAlias());
      BmobFile localBmobFile = localCetUser.getIcon();
      // When there is no icon, an empty URL is bound, so the avatar view gets a bind call on every
      // path.
      if (localBmobFile != null)
        x.image().bind(localImageView, localBmobFile.getFileUrl(), this.imageOptions);
      else
        x.image().bind(localImageView, "", this.imageOptions);
    }
    else
    {
      nameView.setText("CETer");
      x.image().bind(localImageView, "", this.imageOptions);
    }
    return localView;
  }
}

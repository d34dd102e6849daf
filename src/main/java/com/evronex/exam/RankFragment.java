/*
 * Shows leaderboards in one list under a header built in code, with two tag groups choosing what
 * to show. A check in the category group shows only the matching rank-type tags and checks a
 * default one among them. A rank-type check shows a progress dialog, clears the list and asks
 * RankPresenter to load; each result comes back as a message to the handler, which sets a new
 * adapter and dismisses the dialog. For WEEK, DATE and TOTAL ranks the handler chains further
 * calls: the rank list leads to loadRankCount, the user's position leads to loadRank, and that
 * result ends the chain. onCreate must run before initView, because the header views are built
 * with context.
 */
package com.evronex.exam;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import util.ui.tip.TipHelper;

import com.evronex.R;
import com.evronex.adapter.rank.DetailListAdapter;
import com.evronex.adapter.rank.ItemListAdapter;
import com.evronex.adapter.rank.RankListAdapter;
import com.evronex.challenge.CreditsManager;
import com.evronex.challenge.RankManager;
import com.evronex.entity.CetUser;
import com.evronex.entity.center.rank.Rank;
import com.evronex.rank.RankPresenter;
import com.ui.ProgressDialogHelper;
import com.kl.widget.tag.OnCheckListener;
import com.kl.widget.tag.TagsGroup;

import org.xutils.view.annotation.ViewInject;

import java.util.List;

public final class RankFragment extends BaseFragment {

    /**
     * Created in onCreate with this fragment's handler, so every result of a load arrives through
     * handleMessage.
     */
    RankPresenter loader;

    @ViewInject(R.id.tg_rank_category)
    private TagsGroup categoryTags;
    @ViewInject(R.id.tg_rank_type)
    TagsGroup rankTypeTags;
    @ViewInject(R.id.lv_list)
    ListView listView;
    @ViewInject(R.id.ll_top)
    private LinearLayout headerLayout;
    @ViewInject(R.id.iv_top_color)
    private ImageView headerBackground;
    private LinearLayout headerInfoLayout;
    private TextView titleView;
    /**
     * Set only by message 701; messages 702 and 703 check it for null, since it stays null until a
     * rank list has arrived.
     */
    RankListAdapter adapter;
    /**
     * One-based position taken from message 702; message 703 subtracts the comparison entry's rank
     * from it.
     */
    int myRank = 0;
    /**
     * Set in onCreate(). initHeaderViews builds views with it, so it must be set before initView runs.
     */
    Context context;
    private SharedPreferences prefs;
    /**
     * Recorded by loadRank so that loadRankCount, RankManager.getRank and loader.loadRank in the
     * handler use the same type as the request that started the chain.
     */
    Rank.RankType rankType;

    @Override
    public final int getLayoutId() {
        return R.layout.rank;
    }

    @Override
    public final String getPageName() {
        return "center";
    }

    @Override
    public final void initView() {
        // Drawable alpha runs from 0 to 255, so 100 leaves the header background about 39% opaque.
        headerBackground.getBackground().setAlpha(100);
        // itemClickListener is a field initializer, so it is already set when initView runs.
        listView.setOnItemClickListener(itemClickListener);
        // The header views must exist before the tag listeners are set, because every listener
        // path calls setHeaderTexts, which writes into titleView and headerInfoLayout.
        initHeaderViews();
        initTagListeners();
    }

    /**
     * 初始化列表头部
     */
    private void initHeaderViews() {
        titleView = new TextView(context);
        titleView.setText("");
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(20f);
        titleView.setTypeface(Typeface.SERIF);
        titleView.getPaint().setFakeBoldText(true);
        titleView.setPadding(0, 10, 0, 10);
        // The title row is added first, so it sits above the row of column labels.
        headerLayout.addView(titleView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflated with no parent; the next addView attaches it under the title.
        headerInfoLayout = (LinearLayout) View.inflate(context, R.layout.item_rank, null);
        headerLayout.addView(headerInfoLayout);
    }

    /**
     * 标签列表响应
     */
    private void initTagListeners() {
        categoryTags.setOnCheckListener(new OnCheckListener() {
            @Override
            public final void onChecked(int id) {
                Vibrator mVibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                mVibrator.vibrate(30);
                // Each known category shows its own rank-type tags and checks that group's first
                // board; any other id passes an empty name to selectTag.
                switch (id) {
                    case R.id.rank_btn_type_rank:
                        selectTag("rank");
                        rankTypeTags.setChecked(R.id.tg_week_rank);
                        break;
                    case R.id.rank_btn_type_interact:
                        selectTag("interact");
                        rankTypeTags.setChecked(R.id.tg_popularity);
                        break;
                    case R.id.rank_btn_type_credits:
                        selectTag("credits");
                        rankTypeTags.setChecked(R.id.tg_integral);
                        break;
                    default:
                        selectTag("");
                        break;
                }
            }
        });
        rankTypeTags.setOnCheckListener(new OnCheckListener() {
            @Override
            public final void onChecked(int id) {
                Vibrator mVibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                mVibrator.vibrate(30);
                // Credits and popularity load through their own methods; the three rank tags all
                // go through loadRank with the matching RankType.
                switch (id) {
                    case R.id.tg_integral:
                        showIntegralRank();
                        break;
                    case R.id.tg_popularity:
                        showPopularityRank();
                        break;
                    case R.id.tg_week_rank:
                        loadRank(Rank.RankType.WEEK);
                        break;
                    case R.id.tg_date_rank:
                        loadRank(Rank.RankType.DATE);
                        break;
                    case R.id.tg_total_rank:
                        loadRank(Rank.RankType.TOTAL);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for building views and showing tips after this point, and passed to the presenter
        // below.
        this.context = getActivity();
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The handler field is initialized when the fragment is constructed, so it is already set
        // here.
        loader = new RankPresenter(context, handler);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the page brings back the rank category.
        categoryTags.setChecked(R.id.rank_btn_type_rank);
        // Both tag groups are added as ignored views of the side menu only while resumed; onPause
        // removes the same two, keeping the calls paired.
        activity.getSideMenu().addIgnoredView(categoryTags);
        activity.getSideMenu().addIgnoredView(rankTypeTags);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Drops any messages still queued, so none of them is handled after the page has paused.
        handler.removeCallbacksAndMessages(null);
        activity.getSideMenu().removeIgnoredView(categoryTags);
        activity.getSideMenu().removeIgnoredView(rankTypeTags);
    }

    private void showUserInfo(CetUser cetUser) {
        if (cetUser != null) {
            String text;
            // A null or blank declaration falls back to the default slogan; either way the alias
            // follows on a new line after four tabs.
            if (cetUser.getRankDeclaration() != null && !cetUser.getRankDeclaration().trim().equals(""))
                text = cetUser.getRankDeclaration() + "\n\t\t\t\t" + cetUser.getAlias();
            else
                text = "好好学习，天天背词！\n\t\t\t\t" + cetUser.getAlias();
            TipHelper.showTip(context, getView(), text);
        }
    }

    /**
     * 显示积分榜
     */
    final void showIntegralRank() {
        // Credits are synced before the credits rank is requested.
        CreditsManager.syncCredits();
        setHeaderTexts("积分榜", "排名", "大名", "积分");
        ProgressDialogHelper.showDialog(getActivity(), "正从网上读取积分信息...", true);
        // Clears the old list so it is not shown under the new header while loading.
        listView.setAdapter(null);
        loader.loadCreditsRank();
    }

    /**
     * 显示人气榜
     */
    final void showPopularityRank() {
        ProgressDialogHelper.showDialog(getActivity(), "正在获取人气榜...", true);
        setHeaderTexts("人气榜", "排名", "大名", "人气");
        listView.setAdapter(null);
        loader.loadInteractRank(prefs);
    }

    /**
     * Stores the type first, because the handler reads rankType for each later step of the chain.
     */
    private void loadRank(Rank.RankType type) {
        rankType = type;
        ProgressDialogHelper.showDialog(getActivity(), "正从网上读取排行...", true);
        listView.setAdapter(null);
        switch (type) {
            case WEEK:
                setHeaderTexts("周榜", "排名", "大名", "记");
                break;
            case DATE:
                setHeaderTexts("日榜", "排名", "大名", "记");
                break;
            case TOTAL:
                // Only the total board shows the fifth column; the other boards leave it hidden.
                setHeaderTextsWithExtra("总榜", "排名", "大名", "词", "次");
                break;
        }
        // Starts the chain that ends in message 703 or 700, either of which closes the dialog.
        loader.loadCachedRank(type, prefs);
    }


    /**
     * 编辑列表头
     */
    private void setHeaderTexts(String title, String rankLabel, String nameLabel, String valueLabel) {
        // Always hides the extra column; setHeaderTextsWithExtra calls this first and then shows
        // it, so that order must be kept.
        titleView.setText(title);
        ((TextView) TipHelper.findView(headerInfoLayout, R.id.tv_rank)).setText(rankLabel);
        ((TextView) TipHelper.findView(headerInfoLayout, R.id.tv_alias)).setText(nameLabel);
        ((TextView) TipHelper.findView(headerInfoLayout, R.id.tv_qz)).setText(valueLabel);
        TextView tvHeadExtra = (TextView) TipHelper.findView(headerInfoLayout, R.id.tv_extra);
        tvHeadExtra.setVisibility(View.GONE);
    }

    /**
     * 编辑列表头,带额外信息
     */
    private void setHeaderTextsWithExtra(String title, String rankLabel, String nameLabel, String valueLabel,
                                         String extraLabel) {
        setHeaderTexts(title, rankLabel, nameLabel, valueLabel);
        TextView tvHeadExtra = (TextView) TipHelper.findView(headerInfoLayout, R.id.tv_extra);
        tvHeadExtra.setVisibility(View.VISIBLE);
        tvHeadExtra.setText(extraLabel);
    }

    /**
     * 列表数据切换.
     */
    Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            // Skips every message once the activity is gone or finishing, so no views or dialogs
            // are touched then.
            if (getActivity() != null && !getActivity().isFinishing() && getActivity() != null) {
                List<Rank> list;
                DetailListAdapter detailAdapter;
                ItemListAdapter itemAdapter;
                switch (msg.what) {
                    case 705:
                        List interactList = (List) msg.obj;
                        detailAdapter = new DetailListAdapter(context, interactList);
                        RankFragment.this.listView.setAdapter(detailAdapter);
                        ProgressDialogHelper.dismissDialog();
                        break;
                    // Leaves the dialog open on purpose: the chain goes on with loadRankCount and
                    // ends in a later message.
                    case 701:
                        list = (List<Rank>) msg.obj;
                        RankFragment.this.adapter = new RankListAdapter(getActivity(), list);
                        RankFragment.this.listView.setAdapter(RankFragment.this.adapter);
                        loader.loadRankCount(rankType);
                        break;
                    case 702:
                        // The value is a zero-based index, so an index of 0 gives myRank 1 and the
                        // toast "你排第 1 位".
                        int rankIndex = (int) msg.obj;
                        myRank = rankIndex + 1;
                        String rankText = "你排第 " + myRank + " 位";
                        TipHelper.showToast(RankFragment.this.context, rankText, Toast.LENGTH_SHORT);
                        // Without an adapter from message 701 the chain stops here: loadRank is not
                        // called, so the dialog is dismissed here.
                        if (RankFragment.this.adapter != null) {
                            // The stored rank for this type is handed to the adapter together with
                            // the user's position.
                            Rank headCurrentRank = RankManager.getRank(rankType);
                            adapter.setUserRank(headCurrentRank, myRank);
                            adapter.notifyDataSetChanged();
                            loader.loadRank(rankType);
                        } else {
                            ProgressDialogHelper.dismissDialog();
                        }
                        break;
                    case 703:
                        list = (List<Rank>) msg.obj;
                        // An empty list skips the comparison and goes straight to dismissing the
                        // dialog.
                        if (!list.isEmpty()) {
                            Rank comparisonRank = list.get(0);
                            Rank r = RankManager.getRank(rankType);
                            // With no stored rank for this type, the case ends after dismissing
                            // the dialog.
                            if (r == null) {
                                ProgressDialogHelper.dismissDialog();
                                break;
                            }
                            // Example: a comparison entry with rankItem 520 and a stored rankItem
                            // of 500 gives 20 words; with myRank 15 and a comparison rank of 10
                            // the toast says 5 people.
                            int wordsBehind = comparisonRank.getRankItem() - r.getRankItem();
                            String comp;
                            comp = "差 " + wordsBehind + " 个单词就可以超越 " + (myRank - comparisonRank.getRank()) + " 个人";
                            TipHelper.showToast(RankFragment.this.context, comp, Toast.LENGTH_SHORT);
                            if (RankFragment.this.adapter != null) {
                                // The comparison entry is merged into the shown list only if a
                                // rank list arrived earlier.
                                adapter.addOrUpdateRank(comparisonRank);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        ProgressDialogHelper.dismissDialog();
                        break;
                    case 712:
                        List itemList = (List) msg.obj;
                        itemAdapter = new ItemListAdapter(RankFragment.this.context, itemList);
                        RankFragment.this.listView.setAdapter(itemAdapter);
                        ProgressDialogHelper.dismissDialog();
                        break;
                    // Closes whatever dialog a load opened and shows a long toast, whichever load
                    // it came from.
                    case 700:
                        ProgressDialogHelper.dismissDialog();
                        TipHelper.showToast(getActivity(), "读取失败...", Toast.LENGTH_LONG);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * 排行列表点击监听
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only Rank items open the user tip; any other item does nothing.
            Object obj = parent.getItemAtPosition(position);
            if (obj != null && obj instanceof Rank) {
                Rank curRank = (Rank) obj;
                showUserInfo(curRank.getUser());
            }
        }
    };

    /**
     * @param selectTag 要选择的tag.
     */
    private void selectTag(String selectTag) {
        // Each child whose tag equals the given name becomes visible and every other child is
        // gone, so one category's tags are shown at a time.
        for (int j = 0; j < rankTypeTags.getChildCount(); ++j) {
            View tempView = rankTypeTags.getChildAt(j);
            if (selectTag.equals(tempView.getTag())) {
                tempView.setVisibility(View.VISIBLE);
            } else {
                tempView.setVisibility(View.GONE);
            }
        }
        // Called once, after the visibility of all children is set.
        rankTypeTags.cacheChildRects();
    }

}

/*
 * Shows the user's study records as an expandable list, either grouped by study day or by
 * dictionary, chosen by the page type passed to newInstance. On first visibility it posts a
 * LoadStartEvent and builds the list items on the WordDatabase executor. It then posts an
 * IntHolder carrying its page type. The main-thread handler dismisses the progress dialog and,
 * when the page type matches, builds the adapter from the items field that the background task
 * wrote. initView must read the page type from the arguments before onFirstVisible starts the
 * load.
 */
package com.evronex.exam.record;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.evronex.CET;
import com.evronex.R;
import com.evronex.flexible.LetterSectionAdapter;
import com.evronex.challenge.DictionaryManager;
import com.evronex.challenge.WordDatabase;
import com.evronex.collect.SetRemovingList;
import com.evronex.entity.cloud.Record;
import com.evronex.entity.exam.Dic;
import com.evronex.entity.record.DailyRecord;
import com.evronex.exam.BaseFragment;
import com.evronex.holder.LoadStartEvent;
import com.evronex.holder.value.IntHolder;
import com.evronex.widget.flexible.ExpandableItem;
import com.evronex.widget.flexible.HeaderItem;
import com.evronex.widget.flexible.SubItem;
import com.ui.ProgressDialogHelper;

import eu.davidea.fastscroller.FastScroller;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ViewInject;

/**
 * 记录界面
 */

public final class RecordListFragment extends BaseFragment {

    @ViewInject(R.id.view_empty)
    private RelativeLayout emptyView;
    @ViewInject(R.id.rv_records)
    private RecyclerView recyclerView;

    private static final String PAGE_TYPE_KEY = "page_type";
    public static final int PAGE_TYPE_DAILY = 0;
    public static final int PAGE_TYPE_DIC = 1;

    /**
     * Defaults to the daily page; replaced in initView when arguments are present.
     */
    int pageType = PAGE_TYPE_DAILY;

    FlexibleAdapter adapter;
    /**
     * Written on the executor thread in loadRecords and read on the main thread in showContent,
     * once the IntHolder event arrives.
     */
    List<AbstractFlexibleItem> items;

    private void loadRecords() {
        EventBus.getDefault().post(new LoadStartEvent());

        // Every list is loaded off the main thread, and all three are fetched even though each
        // page type uses only two of them.
        WordDatabase.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                List<Record> records = WordDatabase.loadAllRecords();
                List<Dic> dics = CET.getDatabase().listDictionaries();
                List<DailyRecord> dailyRecords = WordDatabase.loadDailyRecords();

                if (pageType == PAGE_TYPE_DAILY) {
                    items = buildDailyItems(dailyRecords, records);
                } else {
                    items = buildDicItems(dics, records);
                }

                // The handler compares this value with its own pageType, so an event carrying the
                // other page type does not make this instance show its content.
                EventBus.getDefault().post(new IntHolder(pageType));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRecordEvent(IntHolder i) {
        // The dialog is dismissed on every IntHolder event, even one whose page type does not
        // match.
        ProgressDialogHelper.dismissDialog();
        if (i.value == pageType) {
            showContent();
        }
    }

    private void showContent() {

        // Only the daily page shows the empty view. On the dictionary page an empty list still
        // gets an adapter, and there it is empty only when no dictionaries exist, since
        // buildDicItems adds a header for each one.
        if (items.isEmpty() && pageType == PAGE_TYPE_DAILY) {
            emptyView.setVisibility(View.VISIBLE);
            LogUtil.i("empty");
        } else {
            adapter = new LetterSectionAdapter(items, getActivity());
            // Settings
            adapter.setAutoCollapseOnExpand(false)
                    .setMinCollapsibleLevel(1)
                    .setAutoScrollOnExpand(true);

            recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            adapter.addListener(new FlexibleAdapter.OnItemClickListener() {
                @Override
                public boolean onItemClick(int position) {
                    // The cast to the project's item type gives access to getContent. On a SubItem
                    // that holds the English word, so tapping a word opens its details, while
                    // headers and groups only log.
                    com.evronex.widget.flexible.AbstractFlexibleItem item = (com.evronex.widget.flexible.AbstractFlexibleItem) adapter.getItem(position);
                    if (item instanceof SubItem) {
                        DictionaryManager.showMoreInfo(activity, item.getContent());
                    }
                    LogUtil.i(adapter.getItem(position).toString());
                    return false;
                }
            });
            adapter.setDisplayHeadersAtStartUp(true);
            adapter.setMode(0);
            adapter.setHandleDragEnabled(true);
            adapter.setFastScroller((FastScroller) getView().findViewById(R.id.fast_scroller), 16711680, null);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_list;
    }

    @Override
    public void initView() {
        super.initView();
        // The arguments come from newInstance. Without them the page stays on the daily default.
        if (getArguments() != null) {
            pageType = getArguments().getInt(PAGE_TYPE_KEY);
        }
    }

    @Override
    protected String getPageName() {
        return "record_page";
    }

    /**
     * Puts the page type in the arguments bundle, where initView reads it back.
     */
    public static RecordListFragment newInstance(int pageType) {
        RecordListFragment recordFragment = new RecordListFragment();
        Bundle args = new Bundle();
        args.putInt(PAGE_TYPE_KEY, pageType);
        recordFragment.setArguments(args);
        return recordFragment;
    }

    /**
     * For each day, one header keyed by its yyMMdd date, with a learned-words group and a
     * wrong-words group. A record joins a day when its rightdate or wrongdate is positive and the
     * decimal text of that value contains the date string.
     */
    private List<AbstractFlexibleItem> buildDailyItems(List<DailyRecord> dailyRecords, List<Record> records) {
        List<AbstractFlexibleItem> items = new SetRemovingList<AbstractFlexibleItem>();

        for (int i = 0; i < dailyRecords.size(); i++) {
            DailyRecord dailyRecord = dailyRecords.get(i);
            String date = dailyRecord.getDate();
            HeaderItem headerItem = new HeaderItem(date);
            headerItem.setTitle(formatDate(date));

            ExpandableItem oldItem = new ExpandableItem(date + "-old");
            oldItem.setTitle("已背单词");
            ExpandableItem wrongItem = new ExpandableItem(date + "-wrong");
            wrongItem.setTitle("错误单词");

            for (int j = 0; j < records.size(); j++) {
                Record record = records.get(j);

                // This outer test is the union of the two inner tests, so one record can add a
                // sub-item to both groups of the same day.
                if ((record.getRightdate() > 0 && (record.getRightdate() + "").contains(date))
                        || (record.getWrongdate() > 0 && (record.getWrongdate() + "").contains(date))) {
                    if (record.getRightdate() > 0 && (record.getRightdate() + "").contains(date)) {
                        // The id joins the date, the group tag and the word index, so the same
                        // word gets a distinct id under each day and group.
                        SubItem subItem = new SubItem(date + "-right-" + record.getWordindex());
                        // The index is shown 1-based: wordindex 0 displays as "( 1 )".
                        subItem.setTitle(record.getEnglish() + " \t\t" + record.getChinese() + " ( " + (record.getWordindex() + 1) + " )");
                        subItem.setContent(record.getEnglish());
                        oldItem.addSubItem(subItem);
                    }
                    if (record.getWrongdate() > 0 && (record.getWrongdate() + "").contains(date)) {
                        SubItem subItem = new SubItem(date + "-wrong-" + record.getWordindex());
                        subItem.setTitle(record.getEnglish() + " \t\t" + record.getChinese() + " ( " + (record.getWordindex() + 1) + " )");
                        subItem.setContent(record.getEnglish());
                        wrongItem.addSubItem(subItem);
                    }
                }
            }

            if (oldItem.getSubItems() != null && !oldItem.getSubItems().isEmpty()) {
                headerItem.addSubItem(oldItem);
            }
            if (wrongItem.getSubItems() != null && !wrongItem.getSubItems().isEmpty()) {
                headerItem.addSubItem(wrongItem);
            }

            // The subtitle uses the stored num and time of the DailyRecord, not the number of
            // matched sub-items.
            String subTitle = "已背单词: " + dailyRecord.getNum() + " \t\t 时间: " + formatDuration(dailyRecord.getTime());
            headerItem.setSubtitle(subTitle);

            // A day with no matching records is left out, even if its stored num is above zero.
            if (headerItem.getSubItems() != null && !headerItem.getSubItems().isEmpty()) {
                items.add(headerItem);
            }

        }

        return items;
    }

    /**
     * Every dictionary gets a header, matched to records by getName while titled with getDicName.
     * The all-words group is always appended last, even when empty.
     */
    private List<AbstractFlexibleItem> buildDicItems(List<Dic> dics, List<Record> records) {
        List<AbstractFlexibleItem> items = new SetRemovingList<AbstractFlexibleItem>();

        for (int i = 0; i < dics.size(); i++) {
            Dic dic = dics.get(i);
            String dicName = dic.getName();
            HeaderItem headerItem = new HeaderItem(dicName);
            headerItem.setTitle(dic.getDicName());

            ExpandableItem oldItem = new ExpandableItem(dicName + "-old");
            oldItem.setTitle("已背单词");
            ExpandableItem wrongItem = new ExpandableItem(dicName + "-wrong");
            wrongItem.setTitle("错误单词");
            ExpandableItem allItem = new ExpandableItem(dicName + "-all");
            allItem.setTitle("全部单词");

            for (int j = 0; j < records.size(); j++) {
                Record record = records.get(j);

                if (record.getDic().equals(dicName)) {
                    if (record.getRightdate() > 0) {
                        SubItem subItem = new SubItem(dicName + "-right-" + record.getWordindex());
                        subItem.setTitle(record.getEnglish() + " \t\t" + record.getChinese() + " ( " + (record.getWordindex() + 1) + " )");
                        subItem.setContent(record.getEnglish());
                        oldItem.addSubItem(subItem);
                    }
                    // A word counts as wrong only when wrongdate is strictly greater than
                    // rightdate. For example, rightdate 0 with wrongdate 5 is wrong, while equal
                    // values are not.
                    if (record.getWrongdate() > record.getRightdate()) {
                        SubItem subItem = new SubItem(dicName + "-wrong-" + record.getWordindex());
                        subItem.setTitle(record.getEnglish() + " \t\t" + record.getChinese() + " ( " + (record.getWordindex() + 1) + " )");
                        subItem.setContent(record.getEnglish());
                        wrongItem.addSubItem(subItem);
                    }
                    SubItem subItem = new SubItem(dicName + "-all-" + record.getWordindex());
                    subItem.setTitle(record.getEnglish() + " \t\t" + record.getChinese() + " ( " + (record.getWordindex() + 1) + " )");
                    subItem.setContent(record.getEnglish());
                    allItem.addSubItem(subItem);
                }
            }

            String subTitle = "";

            if (oldItem.getSubItems() != null && !oldItem.getSubItems().isEmpty()) {
                headerItem.addSubItem(oldItem);
                // The learned count leads the subtitle only when it is non-zero. Three learned out
                // of ten gives "已背单词: 3 \t\t总单词: 10", and none learned gives "总单词: 10".
                subTitle = "已背单词: " + oldItem.getSubItems().size() + " \t\t";
            }
            if (wrongItem.getSubItems() != null && !wrongItem.getSubItems().isEmpty()) {
                headerItem.addSubItem(wrongItem);
            }

            subTitle = subTitle + "总单词: " + (allItem.getSubItems() == null ? 0 : allItem.getSubItems().size());
            headerItem.setSubtitle(subTitle);
            headerItem.addSubItem(allItem);

            items.add(headerItem);
        }

        return items;
    }

    /**
     * Expects at least six characters in yyMMdd form, and throws on shorter input. Only the month
     * loses its leading zero: "230405" becomes "4 月 05 日 2023 年".
     */
    private String formatDate(String date) {
        String year = date.substring(0, 2);
        String month = date.substring(2, 4);
        if (month.charAt(0) == '0') {
            month = String.valueOf(month.charAt(1));
        }
        String day = date.substring(4, 6);
        return month + " 月 " + day + " 日 20" + year + " 年";
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds, dropping zero hours or minutes
     * but always showing seconds. For example, 3725 gives "1小时2分5秒", 3605 gives "1小时5秒", and 0
     * gives "0秒".
     */
    private String formatDuration(int duration) {
        String time = "";
        int hours = duration / 3600;
        int mins = (duration % 3600) / 60;
        int seconds = duration % 60;

        if (hours != 0) {
            time = hours + "小时";
        }
        if (mins != 0) {
            time = time + mins + "分";
        }
        time = time + seconds + "秒";

        return time;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        loadRecords();
    }
}

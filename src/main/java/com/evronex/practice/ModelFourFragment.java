/*
 * Runs a spelling test over the word list kept in MainActivity's TestData. Each onResume goes
 * through initData, which rebuilds the ExamListAdapter from that TestData, restarts the timer and
 * restores the spell/dictation toggle from the cache; onPause hands the items back to the activity
 * and stores the toggle. Timer ticks call addHeader, which takes rank headers from the cache or
 * starts Bmob queries whose listeners post 1101 to ModelFourHandler. Answer changes reach
 * ModelFourDataChangedListener, which updates the count and the wrong-word list through saveWrong.
 * finishTest ends the session, reports the time and switches to ExamFragment.
 */
package com.evronex.practice;

import android.os.Handler;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;

import com.evronex.AppModule;
import com.evronex.R;
import com.evronex.activity.MainActivity;
import com.evronex.exam.adapter.ExamListAdapter;
import com.evronex.challenge.RaceChallenge;
import com.evronex.challenge.WordDatabase;
import com.evronex.entity.center.rank.RankDate;
import com.evronex.entity.center.rank.RankWeek;
import com.evronex.entity.exam.Recitable;
import com.evronex.entity.exam.TestData;
import com.evronex.entity.exam.TestItemData;
import com.evronex.exam.BaseFragment;
import com.evronex.exam.ExamFragment;
import com.evronex.sync.RecordSync;
import com.kl.cache.CacheManager;
import com.kl.widget.ColorChronometer;
import com.kl.widget.ExtendableButton;
import com.marshalchen.common.uimodule.stickygridheaders.StickyGridHeadersGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 拼写模式
 *
 */
public final class ModelFourFragment extends BaseFragment implements
        AppModule {
    @ViewInject(R.id.spell_words_raw) private StickyGridHeadersGridView gridView;
    @ViewInject(R.id.toggle_test) private ExtendableButton toggleButton;
    @ViewInject(R.id.finish_test) private ExtendableButton finishButton;
    @ViewInject(R.id.timer) private ColorChronometer timer;
    @ViewInject(R.id.action_count) private TextView countText;

    /**
     * Fetched again in initData and in ModelFourHandler, so it is set before rank headers are read
     * or written.
     */
    CacheManager cache;
    ExamListAdapter adapter;
    /**
     * Stays MODEL_1 until finishTest sets NONE; onPause() stores it in TestData together with testType.
     */
    private TestData.TestModel testModel = TestData.TestModel.MODEL_1;
    /**
     * RACE is set by RaceChallengeCallback and finishTest; refreshData masks words in the adapter
     * only for RACE.
     */
    TestData.TestType testType = TestData.TestType.TEST;
    /**
     * Items keyed by position, taken from the activity's TestData and handed back in onPause.
     */
    private SparseArray<TestItemData> testItems;
    List<Recitable> words;
    /**
     * Section titles for the grid, filled from the cache or from rank queries; addHeader adds none
     * once two are present.
     */
    ArrayList<String> headers = new ArrayList<>();
    /**
     * Set while a rank query is out so addHeader does not start another; DayRankListener clears
     * it.
     */
    boolean headersLoading = false;
    /**
     * Spell-mode flag flipped by toggleTest and stored under "exam_istesting" in onPause.
     */
    private boolean testing = false;

    /**
     * Created during field initialisation, so its messages are handled on the thread that creates
     * the fragment.
     */
    Handler handler = new ModelFourHandler(ModelFourFragment.this);

    private TestItemData.OnDataChangedListener changeListener = new ModelFourDataChangedListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.model_four;
    }

    @Override
    public String getPageName() {
        return "model4";
    }

    @Override
    public void initView() {
        cache = CacheManager.get(activity);
        timer.setOnChronometerTickListener(new ModelFourTickListener(this));
        // SOFT_INPUT_ADJUST_RESIZE shrinks the window for the keyboard so the entries being typed
        // stay visible.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Called from onResume() and after race words load.
     */
    void initData() {
        cache = CacheManager.get(activity);
        refreshData();
        updateCount();
        // Resetting the base makes the timer count from this resume; finishTest measures the used
        // time from the same base.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        WordDatabase.recordInputTime();
        activity.hideBottomBar();
        // onPause() stores the toggle state here. testing is set to the opposite so that toggleTest
        // flips it back and also updates the button and the adapter. When nothing is stored,
        // testing is unchanged.
        Boolean istest = (Boolean) cache.getAsObject("exam_istesting");
        if (istest != null) {
            testing = !istest; // 取反后由toggleTest()
            toggleTest(null);
        }
    }

    private void updateCount() {
        countText.setText(countSpelled() + "");
    }

    private void refreshData() {
        TestData data = ((MainActivity) getActivity()).getTestData();
        testItems = data.getTestData();
        words = data.getTestWords();
        // The old adapter's executor is stopped before the adapter is replaced, so its pending
        // work does not run for a list that is no longer shown.
        if (adapter != null && !adapter.getExecutor().isTerminated()) {
            adapter.getExecutor().shutdownNow();
        }
        adapter = new ExamListAdapter(getActivity(), testItems, words,
                changeListener);
        adapter.setClickListener(new HeaderLikeClickListener(this));
        if (testType == TestData.TestType.RACE) {
            adapter.setMaskWords(true);
        } else {
            adapter.setMaskWords(false);
        }
        gridView.setPadding(0, 0, 0, 0);
        gridView.setVerticalSpacing(2);
        gridView.setHorizontalSpacing(0);
        gridView.setAdapter(adapter);
    }

    private int countSpelled() {
        int count = 0;
        // The SparseArray is read by index with valueAt, so every stored item is counted whatever
        // its key.
        for (int i = 0; i < testItems.size(); i++) {
            TestItemData item = testItems.valueAt(i);
            if (item.hasSpell) {
                count++;
            }
        }
        return count;
    }

    /**
     * 随机取周榜前列中的一条记录
     */
    private void loadWeekRank() {
        // nextInt(5) gives a skip of 0 to 4; with order "-num" and a limit of 1 this picks one of
        // the five highest weekly counts, so a skip of 2 gives the third.
        int i = new Random().nextInt(5);
        BmobQuery<RankWeek> query = new BmobQuery<>();
        query.setSkip(i);
        query.setLimit(1);
        // include("user") loads the linked user so the listener can read the alias and
        // declaration.
        query.include("user");
        query.order("-num");
        query.addWhereEqualTo("week", WordDatabase.getWeekStartDate());
        query.findObjects(new WeekRankListener(this));
    }

    private void loadDayRank() {
        int i = new Random().nextInt(5);
        BmobQuery<RankDate> query = new BmobQuery<>();
        query.setSkip(i);
        query.setLimit(1);
        query.include("user");
        query.order("-num");
        // Same query as loadWeekRank, limited to today's date.
        query.addWhereEqualTo("date", WordDatabase.getCurrentDate());
        query.findObjects(new DayRankListener(this));
    }

    /**
     * 向列表添加排行头信息
     */
    void addHeader() {
        if (headers.size() >= 2) {// 已有两个头信息时不再添加
            // After refreshData builds a new adapter its titles are empty, so the stored headers
            // are applied again.
            if (adapter.getSectionTitles().isEmpty()) {
                adapter.setSectionTitles(headers);
                adapter.notifyDataSetChanged();
            }
            return;
        }
        if (headersLoading) {
            return;
        }
        String weekHeader = cache.getAsString("exam_header_week");
        String dayHeader = cache.getAsString("exam_header_day");
        // Each missing header starts its own query, and a cached one is added at once; with both
        // cached, two headers are added in one call.
        if (weekHeader == null || "".equals(weekHeader)) {
            headersLoading = true;
            loadWeekRank();
        } else {
            headers.add(weekHeader);
            adapter.setSectionTitles(headers);
            adapter.notifyDataSetChanged();
        }
        if (dayHeader == null || "".equals(dayHeader)) {
            headersLoading = true;
            loadDayRank();
        } else {
            headers.add(dayHeader);
            adapter.setSectionTitles(headers);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取竞赛单词
     */
    private void showWordDetail(String english) {
        RaceChallenge.startRaceAgainst(english, new RaceChallengeCallback(this));
    }

    /**
     * 记录错词
     */
    void saveWrong(String english, String dic, boolean isRemove) {
        // The wrong-word list lives in the cache under "cloud_wrong"; a missing entry starts an
        // empty list.
        CacheManager c = CacheManager.get(activity);
        @SuppressWarnings("unchecked")
        ArrayList<String> wrongList = (ArrayList<String>) c
                .getAsObject("cloud_wrong");
        if (wrongList == null) {
            wrongList = new ArrayList<>();
        }
        if (isRemove) {
            wrongList.remove(english);
        } else {
            // An already listed word returns here, skipping both the cache write and the sync.
            if (wrongList.contains(english)) {
                return;
            }
            wrongList.add(english);
        }
        c.put("cloud_wrong", wrongList, 24 * 3600);
        RecordSync.syncWordRecords(english, dic, null);
    }

    @Event(R.id.finish_test)
    private void finishTest(View v) {
        // NONE stops onPause from storing the toggle state once this fragment is replaced.
        testModel = TestData.TestModel.NONE;
        testType = TestData.TestType.RACE;
        ScaleAnimation anim = new ScaleAnimation(1, 0, 1, 0,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(1000);
        getView().startAnimation(anim);
        getFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.animator.fade_in,
                        android.R.animator.fade_out)
                .replace(R.id.title_fragment, new ExamFragment()).commit();
        long current = SystemClock.elapsedRealtime();
        // Seconds since the timer base, so 125 s gives 2 minutes and 5 seconds.
        long usedTime = (current - timer.getBase()) / 1000;
        long minute = usedTime / 60;
        long second = usedTime % 60;
        Toast.makeText(getActivity(),
                "用时 " + minute + " 分 " + second + " 秒 , 正确拼写 "
                        + countSpelled() + " 个单词", Toast.LENGTH_SHORT)
                .show();
        timer.stop();
        // Clearing the stored toggle and the race, and nulling the activity's TestData, ends the
        // session.
        cache.remove("exam_istesting");
        RaceChallenge.resetRace();
        activity.setTestData(null);
    }

    /**
     * 切换拼写和默写按钮
     */
    @Event(R.id.toggle_test)
    private boolean toggleTest(View v) {
        // Called with null from initData to restore the stored state, and by the button otherwise;
        // the return value is the new state.
        testing = !testing;
        RotateAnimation anim = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(500);
        toggleButton.setAnimation(anim);
        anim.startNow();
        // In spell mode the button shows start_test with note_3; otherwise it shows stop_test with
        // pensil.
        if (testing) {
            toggleButton.setText(R.string.start_test);
            toggleButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.note_3, 0);
        } else {
            toggleButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.pensil, 0);
            toggleButton.setText(R.string.stop_test);
        }
        adapter.setSpellMode(testing);
        return testing;
    }

    public void incrementCount() {
        countText.setText(countSpelled() + "");
        // ensureTodayRecord returns today's stored count, which is saved one higher, so 7 becomes
        // 8.
        int todayRecord = WordDatabase.ensureTodayRecord();
        WordDatabase.saveTodayProgress(todayRecord + 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData runs on every resume, so the adapter and the timer are rebuilt each time the
        // fragment comes back.
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MainActivity) getActivity()).setTestData(new TestData(testItems, words, testModel, testType));
        // onPause() hands the current items back to the activity and keeps the toggle state in the
        // cache, unless finishTest has just removed it.
        timer.stop();
        activity.showBottomBar();
        if (testModel != TestData.TestModel.NONE) {
            cache.put("exam_istesting", testing, -1);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the adapter's background work once the fragment is no longer visible; refreshData
        // builds a fresh adapter on the next resume.
        if (adapter != null && !adapter.getExecutor().isTerminated()) {
            adapter.getExecutor().shutdownNow();
        }
    }
}

/*
 * Builds and launches a vocabulary test. Test size, word type and test model are read from shared
 * preferences into fields and shown as button icons, and popups let the user view them. Each
 * onResume shows a popup of sample words and rank declarations, loads the words of the selected
 * dictionaries into allWords through a per-dictionary cache, and relaunches a saved test if one
 * exists. Pressing start picks one of three builders by word type. Each builder fills testWords
 * and calls launchTest, which stores a TestData on the activity and swaps in the fragment for the
 * chosen model; onPause writes the current state back to the activity.
 */
package com.evronex.exam;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evronex.AppModule;
import com.evronex.CET;
import com.evronex.R;
import com.evronex.adapter.StringListAdapter;
import com.evronex.challenge.RankManager;
import com.evronex.challenge.RecitePopup;
import com.evronex.challenge.WordDatabase;
import com.evronex.entity.CetUser;
import com.evronex.entity.center.rank.Rank;
import com.evronex.entity.exam.Dic;
import com.evronex.entity.exam.Recitable;
import com.evronex.entity.exam.TestData;
import com.evronex.entity.exam.TestItemData;
import com.evronex.entity.exam.Word;
import com.evronex.practice.ChallengeFragment;
import com.evronex.practice.ModelFourFragment;
import com.evronex.practice.SpellFragment;
import com.evronex.widget.common.ListPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import util.ui.tip.TipHelper;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 测试主页面
 */
public final class ExamFragment extends BaseFragment implements AppModule {
    @ViewInject(R.id.layout_comment)
    private FrameLayout container;
    @ViewInject(R.id.contentLayout)
    private RelativeLayout contentLayout;
    @ViewInject(R.id.button_back)
    private ImageButton backButton;
    @ViewInject(R.id.button_size)
    private ImageButton testSizeButton;
    @ViewInject(R.id.button_type)
    private ImageButton wordTypeButton;
    @ViewInject(R.id.button_model)
    private ImageButton testModelButton;
    @ViewInject(R.id.button_start)
    private ImageButton startButton;
    @ViewInject(R.id.bottomLayout)
    private LinearLayout bottomLayout;

    /**
     * Captured when the fragment object is created; every load method reads its key from this
     * instance.
     */
    SharedPreferences preferences = CET.getPreferences();

    /**
     * 每次考试的单词总数
     */
    private int testSize = 20;

    /**
     * 单词类别（0 新  1 旧  2 错）
     */
    private int wordType = 0;

    /**
     * 测试模式（1 经典  2 炫目 3 快速） *
     */
    private TestData.TestModel testModel = TestData.TestModel.MODEL_1;

    /**
     * 测试项数据 *
     */
    private SparseArray<TestItemData> testItems = new SparseArray<>();

    /**
     * 选项弹窗 *
     */
    ListPopup testSizeDialog;
    ListPopup wordTypeDialog;
    ListPopup testModelDialog;
    /**
     * Labels for the word type popup, cleared and refilled with current counts on each type button
     * click.
     */
    private List<String> wordTypeNames = new ArrayList<>();

    /**
     * 词库名 *
     */
    private String dicNames = "";

    /**
     * 词库中的所有单词 *
     */
    private ArrayList<Recitable> allWords = new ArrayList<>();
    /**
     * Words per dictionary, filled on first use so later onResume calls rebuild allWords without
     * querying again.
     */
    private Map<Dic, ArrayList<Recitable>> dicWordCache = new HashMap<>();

    /**
     * 测试单词列表 *
     */
    private List<Recitable> testWords = new ArrayList<>();

    /**
     * 单词背诵列表 *
     */
    private ArrayList<Recitable> oldWords = new ArrayList<>();
    /**
     * Filled together with oldWords by WordDatabase and drained by the builders, which remove
     * entries as they take them.
     */
    private ArrayList<Recitable> wrongWords = new ArrayList<>();

    /**
     * 测试类型 *
     */
    private TestData.TestType testType = TestData.TestType.TEST;

    /**
     * 开始测试
     */
    private void startTest() {
        // 初始化试题数据
        testItems = new SparseArray<>();

        // Re-read here so a model stored in preferences after initView takes effect for this test;
        // the matching icon is set as a side effect.
        loadTestModel();
        // Values outside 0 to 2 fall back to a new word test, the same as 0.
        switch (wordType) {
            case 0:
                buildNewWordTest();
                break;
            case 1:
                buildReviewTest();
                break;
            case 2:
                buildMistakeTest();
                break;
            default:
                buildNewWordTest();
                break;
        }
    }

    /**
     * 读取测试模式
     */
    final void loadTestModel() {
        // Stored values 0, 1 and 2 select MODEL_1, MODEL_2 and MODEL_3; anything else, including a
        // missing key, gives MODEL_1.
        switch (preferences.getInt("testModel", 0)) {
            case 0:
                testModel = TestData.TestModel.MODEL_1;
                testModelButton.setImageResource(R.drawable.testmodel1);
                break;
            case 1:
                testModel = TestData.TestModel.MODEL_2;
                testModelButton.setImageResource(R.drawable.testmodel2);
                break;
            case 2:
                testModel = TestData.TestModel.MODEL_3;
                testModelButton.setImageResource(R.drawable.testmodel3);
                break;
            default:
                testModel = TestData.TestModel.MODEL_1;
                testModelButton.setImageResource(R.drawable.testmodel1);
                break;
        }
    }

    /**
     * 读取单词类别
     */
    final void loadWordType() {
        // The raw value is kept even when it is outside 0 to 2; the icon then shows new words,
        // startTest builds a new word test and getWordTypeLabel returns an empty string.
        wordType = preferences.getInt("wordtype", 0);
        switch (wordType) {
            case 0:
                wordTypeButton.setImageResource(R.drawable.wordtype_new);
                break;
            case 1:
                wordTypeButton.setImageResource(R.drawable.wordtype_old);
                break;
            case 2:
                wordTypeButton.setImageResource(R.drawable.wordtype_mistake);
                break;
            default:
                wordTypeButton.setImageResource(R.drawable.wordtype_new);
                break;
        }
    }

    /**
     * 获取词类显示
     *
     * @return 词类显示
     */
    private String getWordTypeLabel() {
        String item = "";
        switch (wordType) {
            case 0:
                item = "新单词";
                break;
            case 1:
                // Counts come from WordDatabase filtered by dicNames, the quoted list built in
                // loadDicWords.
                item = "旧单词 " + WordDatabase.countRightWords(dicNames) + "个";
                break;
            case 2:
                item = "错误单词 " + WordDatabase.countWrongWords(dicNames) + "个";
                break;
        }
        return item;
    }

    /**
     * 初始化单词背诵类别选择框
     */
    private void initDialogs() {
        // Messages set here use the field values at creation time; each button click sets a fresh
        // message before showing the popup.
        testSizeDialog = new ListPopup(activity)
                .setAdapter(new StringListAdapter(activity, Arrays.asList("10", "20", "100")))
                .setTitle("请选择每次测试的单词数目")
                .setMessage("当前选择：" + testSize)
                .setPositiveButton("确定", null)
                .setOnItemClickListener(new ExamTestSizeListener(this));

        testModelDialog = new ListPopup(activity)
                .setTitle("请选择单词背诵测试的模式")
                .setMessage(getTestModelLabel())
                .setPositiveButton("确定", null)
                .setAdapter(new StringListAdapter(activity, Arrays.asList("一、经典模式", "二、炫目模式", "三、快速模式")))
                .setOnItemClickListener(new ExamTestModelListener(this));

        // The adapter is handed wordTypeNames, which onButtonClick refills before each showing.
        wordTypeDialog = new ListPopup(activity)
                .setTitle("请选择测试单词的类型")
                .setMessage(getWordTypeLabel())
                .setPositiveButton("确定", null)
                .setAdapter(new StringListAdapter(activity, wordTypeNames))
                .setOnItemClickListener(new ExamWordTypeListener(this));
    }

    /**
     * 生成新单词测试
     */
    private void buildNewWordTest() {
        WordDatabase.refresh();
        testWords.clear();

        // 预加载错误单词和新单词
        List<Recitable> wrongwords = WordDatabase.loadWrongWords(dicNames);
        List<Recitable> newwords = WordDatabase.loadNewWords(dicNames);
        // Refills the oldWords and wrongWords fields; the local wrongwords list above comes from a
        // separate WordDatabase call.
        WordDatabase.fillReciteLists(dicNames, oldWords, wrongWords);

        // 确保本地词库单词不为空
        if (!allWords.isEmpty()) {
            // 各类单词的条数
            int reviewClassicSize = testSize / 5;
            // The bounds are cumulative slot positions: for testSize 20 they are 4, 8 and 12, so
            // slots 0-3 take loaded wrong words, 4-7 old words or else field wrong words, 8-11 new
            // words and 12-19 random picks; for 10 they are 2, 4 and 6.
            int reviewSpellSize = testSize * 2 / 5;
            int newWordSize = testSize * 3 / 5;

            for (int j = 0; j < testSize; j++) {
                // A branch whose list is empty falls through to the next test, so an empty wrong
                // word list at j=0 takes an old word instead, and an exhausted slot ends in the
                // random branch; with an empty allWords the loop is skipped entirely.
                if (j < reviewClassicSize && !wrongwords.isEmpty()) {
                    testWords.add(wrongwords.remove(0));
                } else if (j < reviewSpellSize && !oldWords.isEmpty()) {
                    testWords.add(oldWords.remove(0));
                } else if (j < reviewSpellSize && !wrongWords.isEmpty()) {
                    testWords.add(wrongWords.remove(0));
                } else if (j < newWordSize && !newwords.isEmpty()) {
                    testWords.add(newwords.remove(0));
                } else {
                    // Random picks draw from allWords with replacement, so a word can appear twice
                    // in one test.
                    int i = (int) (Math.random() * allWords.size());
                    testWords.add(allWords.get(i));
                }
            }
        }

        // Shuffling mixes the categories so the slot order is not visible in the test.
        Collections.shuffle(testWords);
        launchTest(testModel);
    }

    /**
     * 生成旧单词测试
     */
    private void buildReviewTest() {
        WordDatabase.refresh();
        // Takes fresh old and wrong word lists for the selected dictionaries; entries are removed
        // from them as they are used.
        WordDatabase.fillReciteLists(dicNames, oldWords, wrongWords);

        // 清空试题单词列表
        testWords.clear();

        // 确保旧单词和错误单词不为空
        if (!oldWords.isEmpty() || !wrongWords.isEmpty()) {
            // Draws without replacement: old words first at random positions, then wrong words
            // once old words run out; the loop ends early when both are empty, so 7 old and 5
            // wrong words give a 12 word test for testSize 20.
            for (int j = 0; j < testSize; j++) {
                if (!oldWords.isEmpty()) {
                    int i = (int) (Math.random() * oldWords.size());
                    testWords.add(oldWords.remove(i));
                } else if (!wrongWords.isEmpty()) {
                    int i = (int) (Math.random() * wrongWords.size());
                    testWords.add(wrongWords.remove(i));
                } else {
                    break;
                }
            }
            launchTest(testModel);
        } else {
            // 开始背诵
            TipHelper.showToast(activity, "已背单词为空,开始新单词背诵");
            // With nothing recited, falls back to a new word test, which launches on its own.
            buildNewWordTest();
        }
    }

    /**
     * 生成错误单词测试
     */
    private void buildMistakeTest() {
        WordDatabase.refresh();
        testWords.clear();

        // 预加载缓存中的错误单词
        List<Recitable> w = WordDatabase.loadWrongWords(dicNames);

        // 确保错误单词不为空
        if (!w.isEmpty()) {
            // 随机抽取错误单词
            for (int j = 0; j < testSize && !w.isEmpty(); j++) {
                // Each pick removes the word, so a list of 8 wrong words yields an 8 word test
                // when testSize is 20.
                Random random = new Random();
                int i = random.nextInt(w.size());
                testWords.add(w.remove(i));
            }
        } else {
            // 开始背诵
            TipHelper.showToast(activity, "背错单词为空,开始新单词背诵");
            buildNewWordTest();
            // Returning keeps launchTest below from running a second time after buildNewWordTest
            // has launched.
            return;
        }

        launchTest(testModel);
    }

    /**
     * 读取背诵单词数目
     */
    final void loadTestSize() {
        // Key testListSize, default 20; a stored value other than 10, 20 or 100 is kept as the
        // size but shown with the 20 icon.
        testSize = preferences.getInt("testListSize", 20);
        switch (testSize) {
            case 10:
                testSizeButton.setImageResource(R.drawable.testsize10);
                break;
            case 20:
                testSizeButton.setImageResource(R.drawable.testsize20);
                break;
            case 100:
                testSizeButton.setImageResource(R.drawable.testsize100);
                break;
            default:
                testSizeButton.setImageResource(R.drawable.testsize20);
                break;
        }
    }

    /**
     * 恢复测试数据
     */
    private void restoreTest() {
        // 恢复最近测试数据
        TestData testData = activity.getTestData();
        // Only MODEL_1 and MODEL_2 states are relaunched; a MODEL_3 state, or one with no words,
        // leaves this fragment showing.
        if (testData != null) {
            if (testData.getTestMode() == TestData.TestModel.MODEL_1) {
                // Adopting the saved items and words means the next onPause stores them back as
                // they are when no test is launched.
                testItems = testData.getTestData();
                testWords = testData.getTestWords();
                if (testWords != null && !testWords.isEmpty()) {
                    launchTest(TestData.TestModel.MODEL_1);
                }
            } else if (testData.getTestMode() == TestData.TestModel.MODEL_2) {
                testItems = testData.getTestData();
                testWords = testData.getTestWords();
                if (testWords != null && !testWords.isEmpty()) {
                    launchTest(TestData.TestModel.MODEL_2);
                }
            }
        }
    }

    /**
     * 获取测试模式显示
     *
     * @return 测试模式显示
     */
    private String getTestModelLabel() {
        String item = "";
        switch (testModel) {
            case MODEL_1:
                item = "经典模式";
                break;
            case MODEL_2:
                item = "炫目模式";
                break;
            case MODEL_3:
                item = "快速模式";
                break;
        }
        return item;
    }

    /**
     * 获取展示用的单词与排名宣言列表
     *
     * @return 单词与排名宣言列表
     */
    private List<Recitable> getRankWordList() {
        // Fills oldWords and wrongWords with a random selection; at most 10 of them are shown
        // after shuffling.
        WordDatabase.fillRandomReciteLists(oldWords, wrongWords);
        List<Recitable> words = new ArrayList<>(oldWords);
        words.addAll(wrongWords);
        Collections.shuffle(words);
        if (words.size() > 10) {
            // subList returns a view of the shuffled list, and the rank entries below are appended
            // through that view.
            words = words.subList(0, 10);
        }
        List<Rank> ranks = RankManager.getCachedRanks(activity);
        // Each cached rank whose user has an objectId adds a Word built from the alias and the
        // declaration, or a default slogan when the declaration is empty, both padded with two
        // spaces.
        for (int i = 0; i < ranks.size(); i++) {
            CetUser user = ranks.get(i).getUser();
            if (user != null && user.getObjectId() != null) {
                if (!TextUtils.isEmpty(user.getRankDeclaration()))
                    words.add(new Word("  " + user.getAlias() + "  ", "  " + user.getRankDeclaration() + "  ", ""));
                else
                    words.add(new Word("  " + user.getAlias() + "  ", "  好好学习，天天背词！  ", ""));
            }
        }
        return words;
    }

    /**
     * 启动测试
     */
    private void launchTest(TestData.TestModel model) {
        FragmentTransaction fm = getFragmentManager().beginTransaction();
        BaseFragment next = null;

        // Reset on every launch, so restored and newly built tests are stored with the same type.
        testType = TestData.TestType.TEST;
        switch (model) {
            case MODEL_1:
                next = new ModelFourFragment();
                break;
            case MODEL_2:
                next = new SpellFragment();
                break;
            case MODEL_3:
                next = new ChallengeFragment();
                break;
        }
        if (next != null) {
            // TestData is stored on the activity only when a fragment was chosen, before the
            // replace is committed; restoreTest reads it back through getTestData.
            activity.setTestData(new TestData(testItems, testWords, model, testType));
            fm.replace(R.id.title_fragment, next);
            fm.commit();
        }
    }

    /**
     * Rebuilds dicNames and allWords from the given dictionaries and returns true when at least
     * one word was loaded. dicNames becomes a comma list of single-quoted names, e.g. A and B give
     * 'A','B'. A non-null list needs at least one entry, because the first name is read
     * unconditionally.
     */
    private boolean loadDicWords(List<Dic> dicList) {
        boolean loaded = false;
        if (dicList != null) {
            dicNames = "'" + dicList.get(0).getName() + "'";
            for (int i = 1; i < dicList.size(); i++) {
                dicNames += ",'" + dicList.get(i).getName() + "'";
            }

            // Cleared before rebuilding so words from dictionaries no longer selected drop out.
            allWords.clear();
            // 获取背诵列表
            for (int i = 0; i < dicList.size(); i++) {
                if (dicWordCache.get(dicList.get(i)) == null) {
                    ArrayList<Recitable> words = new ArrayList<>();
                    SQLiteDatabase db = CET.getDatabase().getReadableDatabase();
                    // The single placeholder binds one dictionary name, so each query returns only
                    // that dictionary's rows.
                    Cursor cursor = db.rawQuery("select * from dic where dicname in ( ? ) ",
                            new String[]{String.valueOf(dicList.get(i).getName())});
                    if (cursor.moveToFirst()) {
                        do {
                            Word word = new Word();
                            word.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
                            word.setChinese(cursor.getString(cursor.getColumnIndex("chinese")));
                            word.setDic(cursor.getString(cursor.getColumnIndex("dicname")));
                            words.add(word);
                        } while (cursor.moveToNext());
                    }
                    // An empty result is cached too, so a dictionary with no rows is not queried
                    // again.
                    dicWordCache.put(dicList.get(i), words);
                    cursor.close();
                }

                // Each listed dictionary contributes its full list, so a word present in two
                // dictionaries appears twice.
                allWords.addAll(dicWordCache.get(dicList.get(i)));
            }
            if (!allWords.isEmpty()) {
                loaded = true;
            }
        }
        return loaded;
    }

    /**
     * Click event listener *
     */
    @Event({R.id.button_back, R.id.button_size, R.id.button_model, R.id.button_type, R.id.button_start})
    private void onButtonClick(View v) {
        // Bound through the xUtils Event annotation to the back, size, model, type and start
        // buttons.
        switch (v.getId()) {
            case R.id.button_type:
                // Labels are rebuilt with current counts each time, so the popup reflects tests
                // taken since the last showing.
                wordTypeNames.clear();
                wordTypeNames.add("新单词");
                wordTypeNames.add("旧单词 " + WordDatabase.countRightWords(dicNames));
                wordTypeNames.add("错误单词 " + WordDatabase.countWrongWords(dicNames));
                wordTypeDialog
                        .setMessage("当前选择：" + getWordTypeLabel())
                        .showAtLocation(v, Gravity.CENTER, 0, 50);
                wordTypeDialog.notifyDataChanged();
                break;
            case R.id.button_model:
                testModelDialog.setMessage("当前选择: " + getTestModelLabel()).showAtLocation(v, Gravity.CENTER, 0, 50);
                break;
            case R.id.button_size:
                testSizeDialog.setMessage("当前选择：" + testSize).showAtLocation(v, Gravity.CENTER, 0, 50);
                break;
            case R.id.button_back:
                activity.getDataManager().refreshAndShow();
                break;
            case R.id.button_start:
                startTest();
                break;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_exam;
    }

    @Override
    public final String getPageName() {
        return "exam";
    }

    @Override
    public final void initView() {
        container.setBackgroundColor(Color.WHITE);
        backButton.setImageResource(activity.getDataManager().getIconResId());
        startButton.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.rotate));

        // Dialogs are built before the load calls, so their first messages use the field defaults;
        // each load then reads its preference key into the field and sets the button icon.
        initDialogs();
        loadTestSize();
        loadWordType();
        loadTestModel();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // 显示单词和排名宣言
        List<Recitable> words = getRankWordList();
        // Shows the sampled words and rank lines over contentLayout.
        RecitePopup.attach(getActivity(), contentLayout).updateRecitables(words);

        // 加载计划词库
        List<Dic> selectedDicList = CET.getDicList();
        // The load result is not used; with no selected dictionaries, allWords and dicNames keep
        // their previous values.
        if (selectedDicList != null) {
            loadDicWords(selectedDicList);
        }

        // 恢复测试
        restoreTest();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Saves the current test state so restoreTest can resume it on the next onResume().
        activity.setTestData(new TestData(testItems, testWords, testModel, testType));
    }
}

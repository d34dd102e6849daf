/*
 * Runs a spelling test: the Chinese meaning of a word is shown, and the user spells the English
 * word in a LetterLayout. Results go to dataListener, which stores each word's TestItemData in
 * testData under its index in words, marks the answer in WordDatabase and updates a cached
 * wrong-word list. next() moves through words in a ring, skipping words already spelled, while
 * previous() shows the word before it on the English and Chinese buttons. updateCorrectCount
 * rebuilds correctWords, which next() uses to tell when every word is done. The state is saved to
 * the activity on pause and reloaded on resume.
 */
package com.evronex.practice;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evronex.AppModule;
import com.evronex.CET;
import com.evronex.R;
import com.evronex.activity.MainActivity;
import com.evronex.challenge.DictionaryManager;
import com.evronex.challenge.SpeechPlayer;
import com.evronex.challenge.WordDatabase;
import com.evronex.entity.exam.Recitable;
import com.evronex.entity.exam.TestData;
import com.evronex.entity.exam.TestItemData;
import com.evronex.exam.BaseFragment;
import com.evronex.exam.ExamFragment;
import com.evronex.sync.RecordSync;
import com.evronex.widget.exam.m2.LetterLayout;
import com.kl.cache.CacheManager;
import com.kl.widget.ColorChronometer;
import util.ui.tip.TipHelper;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public final class SpellFragment extends BaseFragment implements AppModule {

    @ViewInject(R.id.btn_word)
    private Button wordButton;
    @ViewInject(R.id.btn_previous)
    private Button prevButton;
    @ViewInject(R.id.btn_english)
    private Button englishButton;
    @ViewInject(R.id.btn_chinese)
    private Button chineseButton;
    @ViewInject(R.id.btn_submit)
    private Button finishButton;
    @ViewInject(R.id.btn_next)
    private Button nextButton;
    @ViewInject(R.id.btn_toggle)
    private Button retryButton;
    @ViewInject(R.id.iv_dictionary)
    private ImageView dictIcon;
    @ViewInject(R.id.iv_speak)
    private ImageView speakIcon;
    @ViewInject(R.id.letter_layout)
    LetterLayout letterLayout;
    @ViewInject(R.id.tv_number)
    private TextView correctCountView;
    @ViewInject(R.id.cb_style)
    private CheckBox styleCheckBox;
    @ViewInject(R.id.tv_spell_timer)
    private ColorChronometer timer;

    /**
     * Set to NONE only by finishTest, so the state onPause saves records whether the test was
     * left.
     */
    private TestData.TestModel model = TestData.TestModel.MODEL_2;
    private TestData.TestType type = TestData.TestType.TEST;
    List<Recitable> words = new ArrayList<Recitable>();
    private List<Recitable> correctWords = new ArrayList<Recitable>();
    SparseArray<TestItemData> testData = new SparseArray<TestItemData>();
    /**
     * previousIndex and nextIndex are cursors into words that wrap around at either end;
     * currentIndex is the word on the LetterLayout.
     */
    private int previousIndex = 0;
    private int nextIndex = 0;
    int currentIndex = 0;
    private int correctCount = 0;
    SharedPreferences prefs = CET.getPreferences();

    private void restoreStyle() {
        // Without a saved preference the checkbox is checked.
        styleCheckBox.setChecked(prefs.getBoolean("m2style", true));
    }


    /**
     * State 1 is a correct spelling, 2 a wrong one and 3 only tints the layout. After any state
     * the layout's data is stored under currentIndex, after state 1 that of the next word.
     */
    private TestItemData.OnDataChangedListener dataListener = new TestItemData.OnDataChangedListener() {
        @Override
        public void onDataChange(View view, int index, int state) {
            // The word is read before next() changes currentIndex, so the tip, the database marks
            // and the wrong list all refer to the word just spelled.
            Recitable word = words.get(currentIndex);
            switch (state) {
                case SPELL_PART:
                    // A translucent blue tint marks a partial spelling; a wrong spelling gets a
                    // translucent red tint below.
                    letterLayout.setBackgroundColor(Color.argb(100, 15, 135, 255));
                    break;
                case SPELL_CORRECT:
                    TipHelper.showTip(getActivity(), getView(), word.getEnglish() + "\n" + word.getChinese(), 0);
                    // Stored before next() moves currentIndex, so the count includes this word.
                    testData.put(currentIndex, letterLayout.getData());
                    updateCorrectCount();
                    WordDatabase.markRightAnswer(getActivity(),word.getEnglish(),word.getDic());
                    // ensureTodayRecord returns today's count, and the count stored back is one
                    // higher, so 4 becomes 5.
                    int oldCount = WordDatabase.ensureTodayRecord();
                    WordDatabase.saveTodayProgress(oldCount + 1);
                    // next() shows the following unspelled word, then previous() steps back from
                    // it so the buttons show the preceding word.
                    next();
                    previous();
                    updateWrongList(word.getEnglish(), word.getDic(), true);
                    activity.updateDailyTarget();
                    break;
                case SPELL_WRONG:
                    letterLayout.setBackgroundColor(Color.argb(100, 255, 0, 0));
                    WordDatabase.markWrongAnswer(words.get(currentIndex).getEnglish(), words.get(currentIndex).getDic());
                    updateWrongList(word.getEnglish(), word.getDic(), false);
                    break;
            }
            testData.put(currentIndex, letterLayout.getData());
        }
    };

    private void loadData() {
        // Unlike ChallengeFragment, this always reads the test from the activity, so the activity
        // must already hold test data.
        TestData testData = activity.getTestData();
        this.testData = testData.getTestData();
        this.words = testData.getTestWords();

        // Shows the first word's meaning before next() runs, so the button is not blank.
        if(!words.isEmpty()){
            wordButton.setText(words.get(0).getChinese());
        }
    }

    @Event({R.id.btn_submit, R.id.btn_previous, R.id.btn_next, R.id.btn_toggle, R.id.iv_dictionary, R.id.iv_speak})
    private void buttonClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                finishTest();
                break;
            case R.id.btn_previous:
                previous();
                break;
            case R.id.btn_next:
                next();
                previous();
                break;
            case R.id.btn_toggle:
                retry();
                break;
            case R.id.iv_dictionary:
                // The bounds check keeps an empty or shrunk list from throwing.
                if (currentIndex < words.size()) {
                    DictionaryManager.showMoreInfo(getActivity(), words.get(currentIndex).getEnglish());
                }
                break;
            case R.id.iv_speak:
                if (currentIndex < words.size()) {
                    SpeechPlayer.speak(words.get(currentIndex).getEnglish());
                }
                break;
            default:
                break;
        }
    }

    final void previous() {
        if (words.isEmpty()) {
            return;
        }
        // Steps back one and wraps from the first word to the last: with 5 words, index 0 becomes
        // 4.
        if (previousIndex > 0) {
            previousIndex--;
        } else {
            previousIndex = words.size() - 1;
        }
        Recitable word = words.get(previousIndex);
        chineseButton.setText(word.getChinese());
        englishButton.setText(word.getEnglish());
    }

    final void next() {
        // The loop stops only at an unspelled word or when all are done; an empty list leaves it
        // at once.
        while (!words.isEmpty()) {
            // correctWords holds one entry per spelled item, so once it is as large as words no
            // unspelled word is left.
            if (words.size() <= correctWords.size()) {
                showAllDone();
                return;
            }
            Recitable word = words.get(nextIndex);
            // A word with no stored data gets a fresh item, which cannot yet count as spelled.
            TestItemData testData = this.testData.get(nextIndex);
            if (testData == null) {
                testData = new TestItemData(word, nextIndex);
            }
            currentIndex = nextIndex;
            // previousIndex is set to the new word so that the previous() call that follows shows
            // the one before it.
            previousIndex = currentIndex;
            nextIndex++;
            // Wraps around: with 3 words and nextIndex 2, the next call starts again at 0.
            if (nextIndex >= words.size()) {
                nextIndex = 0;
            }
            if (!testData.hasSpell) {
                wordButton.setText(testData.word.getChinese());
                wordButton.startAnimation(createSlideAnimation());
                letterLayout.showWord(testData);
                return;
            }
        }
    }

    private AnimationSet createSlideAnimation() {
        AnimationSet set = new AnimationSet(false);
        // Moves the button up by half its own height over 500 ms, slowing as it goes.
        Animation slideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -0.5f);
        slideAnimation.setDuration(500);
        slideAnimation.setInterpolator(new DecelerateInterpolator());
        // With one reverse repeat the button slides back down, so the whole animation takes 1000
        // ms.
        slideAnimation.setRepeatMode(Animation.REVERSE);
        slideAnimation.setRepeatCount(1);
        set.addAnimation(slideAnimation);
        return set;
    }

    final void retry() {
        if (words.isEmpty()) {
            return;
        }
        // Shows the current word again from its stored data, or from scratch if there is none, so
        // the user can spell it again.
        Recitable word = words.get(currentIndex);
        TestItemData testData = this.testData.get(currentIndex);
        if (testData == null) {
            testData = new TestItemData(word, currentIndex);
        }
        letterLayout.showWord(testData);
    }

    private void finishTest() {
        // model is set before the transaction so that the state onPause saves carries NONE.
        model = TestData.TestModel.NONE;

        Animation animation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        getView().startAnimation(animation);

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
        transaction.replace(R.id.title_fragment, new ExamFragment());
        transaction.commit();

        long now = SystemClock.elapsedRealtime();
        // Elapsed whole seconds since the timer base, split into minutes and seconds: 135 seconds
        // shows as 2 min 15 s.
        long time = (now - timer.getBase()) / 1000;
        long second = time % 60;
        long minute = time / 60;
        String tip = "用时 " + minute + " 分 " + second + " 秒 , 正确拼写 " + correctCount + " 个单词";
        TipHelper.showToast(getActivity(), tip, Toast.LENGTH_SHORT);

        timer.stop();
        activity.setTestData(null);
    }

    private void showAllDone() {
        // Once every word is spelled, there is nothing to retry.
        retryButton.setEnabled(false);
        wordButton.setText(words.size() + " 个单词,已全部完成");
        TipHelper.showTip(getActivity(), getView(), "测试已全部完成");
    }

    final void updateCorrectCount() {
        // Counts again from scratch over all stored items, so a word stored twice under the same
        // index is counted once.
        correctCount = 0;
        correctWords.clear();
        for (int i = 0; i < testData.size(); i++) {
            TestItemData testData = this.testData.valueAt(i);
            if (testData.hasSpell) {
                correctWords.add(testData.word);
                correctCount++;
            }
        }
        correctCountView.setText("正确数: " + correctCount);
    }

    private void updateWrongList(String word, String dic, boolean isRight) {
        // The cached list expires after one day, which is 86400 seconds.
        int SECOND_PER_DAY = 60 * 60 * 24;
        CacheManager manager = CacheManager.getInstance(getActivity());
        ArrayList<String> wrongList = (ArrayList<String>) manager.get("cloud_wrong");
        if (wrongList == null) {
            wrongList = new ArrayList<String>();
        }
        // A correct spelling removes the word. A wrong one adds it, but a duplicate returns early
        // without writing the cache or syncing.
        if (isRight) {
            wrongList.remove(word);
        } else {
            if (wrongList.contains(word)) {
                return;
            }
            wrongList.add(word);
        }
        manager.put("cloud_wrong", wrongList, SECOND_PER_DAY);
        // Every change that reaches this line is synced together with the word's dictionary.
        RecordSync.syncWordRecords(word, dic, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_spell;
    }

    @Override
    public String getPageName() {
        return "model2";
    }


    @Override
    public void initView() {
        // The first word appears after a 500 ms delay; if words is still empty then, next() does
        // nothing.
        getView().postDelayed(new Runnable() {
            public void run() {
                next();
            }
        }, 500);
        letterLayout.setOnDataChangedListener(dataListener);
        styleCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new style is saved before retry() redraws the current word.
                prefs.edit().putBoolean("m2style", isChecked).apply();
                retry();
            }
        });
        // Runs after the listener is attached, so a change from the saved value also saves it and
        // redraws.
        restoreStyle();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
        // Counts are rebuilt from the reloaded items, and previous() fills the English and Chinese
        // buttons.
        updateCorrectCount();
        previous();
        // The elapsed time restarts from zero on every resume, so finishTest reports the time
        // since the last resume.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        WordDatabase.recordInputTime();
        // While the test is shown, its view is on the side menu's ignore list; onPause takes it
        // off again.
        setMenuVisible(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the items, words, model and type so the next loadData through the activity
        // restores them.
        activity.setTestData(new TestData(testData, words, model, type));
        timer.stop();
        setMenuVisible(true);
    }

    private void setMenuVisible(boolean visible) {
        com.marshalchen.common.uimodule.ResideMenu.ResideMenu sideMenu = ((MainActivity) getActivity()).getSideMenu();
        if (!visible) {
            sideMenu.addIgnoredView(getView());
        } else {
            sideMenu.removeIgnoredView(getView());
        }
    }
}

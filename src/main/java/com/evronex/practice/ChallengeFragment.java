/*
 * Runs a timed word quiz on a FlashLayout and keeps the correct and wrong counts and, in challenge
 * mode, a score. loadData takes the test from the "race" argument or from the hosting
 * MainActivity, and onPause writes the state back to the activity so the next resume can restore
 * it. The layout reports each answer to the listener set in bindListeners, and the chronometer
 * counts down 180 seconds in challenge mode. submitResult and exitTest both end the session, and
 * the shared finished flag makes sure a challenge is submitted only once.
 */
package com.evronex.practice;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;
import android.widget.Toast;

import com.evronex.AppModule;
import com.evronex.R;
import com.evronex.activity.MainActivity;
import com.evronex.challenge.WordDatabase;
import com.evronex.entity.exam.Recitable;
import com.evronex.entity.exam.TestData;
import com.evronex.entity.exam.TestItemData;
import com.evronex.entity.task.Task;
import com.evronex.entity.task.TaskHandler;
import com.evronex.exam.BaseFragment;
import com.evronex.exam.ExamFragment;
import com.evronex.widget.exam.FlashLayout;
import com.evronex.widget.exam.m3.CircleItemView;
import com.evronex.widget.exam.m3.CircleView;
import util.ui.tip.TipHelper;

import java.util.ArrayList;
import java.util.List;

public final class ChallengeFragment extends BaseFragment implements AppModule {

    TextView correctView;
    TextView wrongView;
    private Button nextButton;
    TextView scoreView;
    FlashLayout flashLayout;
    private CircleView circleView;
    private Chronometer timer;

    private List<Recitable> words = new ArrayList<Recitable>();
    private SparseArray<TestItemData> testData = new SparseArray<TestItemData>();
    private TestData.TestModel model = TestData.TestModel.MODEL_3;
    /**
     * Both counts are copied from the index the layout reports, not added to here, so they always
     * match the layout's own totals.
     */
    int correctCount;
    int wrongCount;
    TestData.TestType type = TestData.TestType.TEST;
    /**
     * Set only by submitResult; the button, the tick listener and onPause all read it before
     * submitting.
     */
    boolean finished = false;
    Context context;
    private Task task;
    /**
     * submitResult's callbacks do not show toasts themselves; they post a message here with the
     * text in msg.obj.
     */
    Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                // 103 carries the not-finished or error message and 104 the finished tip with the
                // coin count. Both are shown the same way.
                case 103:
                    String tip = (String) msg.obj;
                    TipHelper.showToast(context, tip, Toast.LENGTH_LONG);
                    break;
                case 104:
                    tip = (String) msg.obj;
                    TipHelper.showToast(context, tip, Toast.LENGTH_LONG);
                    break;
            }

        }
    };

    private void bindListeners() {
        flashLayout.setOnDataChangedListener(new TestItemData.OnDataChangedListener() {
            @Override
            public void onDataChange(View view, int index, int state) {
                CircleItemView circle = (CircleItemView) view;
                String english = circle.getWord().getEnglish();
                String chinese = circle.getWord().getChinese();
                String dic = circle.getWord().getDic();
                switch (state) {
                    case SPELL_CORRECT:
                        TipHelper.showTip(getActivity(), flashLayout, "正确\n" + english + "\n" + chinese);
                        // index is the layout's running total of correct answers, so it replaces
                        // the count instead of being added to it.
                        correctCount = index;
                        correctView.setText("正确数 : " + index);
                        if (type == TestData.TestType.CHALLENGE) {
                            // The score is twice the correct count minus the wrong count, so 5
                            // correct and 2 wrong gives 10 - 2 = 8.
                            scoreView.setText("得分:" + ((correctCount << 1) - wrongCount));
                        }
                        break;
                    case SPELL_WRONG:
                        TipHelper.showTip(getActivity(), flashLayout, "错误,已加入错词列表\n" + english + "\n" + chinese);
                        WordDatabase.markWrongAnswer(english,dic);
                        // In a race only correct answers are counted; the word is still marked
                        // wrong in the database.
                        if (type != TestData.TestType.RACE) {
                            wrongCount = index;
                            wrongView.setText("错误数 : " + index);
                            if (type == TestData.TestType.CHALLENGE) {
                                scoreView.setText("得分:" + ((correctCount << 1) - wrongCount));
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                if (type == TestData.TestType.CHALLENGE) {
                    long now = SystemClock.elapsedRealtime();
                    // the challenge lasts 180 seconds from the chronometer's base
                    int time = (int) ((chronometer.getBase() + 180000L - now) / 1000);
                    chronometer.setText("挑战限时\n" + time + " 秒");
                    // Integer division rounds toward zero, so time is 0 for any remainder under
                    // one second, either side of the deadline.
                    if (time == 0) {
                        chronometer.stop();
                        if (!finished) {
                            submitResult();
                        }
                    }
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before it is finished, a challenge is submitted by the button and stays open;
                // every other case leaves the test.
                if (!finished && type == TestData.TestType.CHALLENGE) {
                    submitResult();
                } else {
                    exitTest();
                }
            }
        });
    }

    private void loadData() {
        TestData testData;
        // A test passed in the "race" argument takes precedence over the one held by MainActivity.
        if (getArguments() != null && getArguments().getSerializable("race") != null) {
            testData = (TestData) getArguments().getSerializable("race");
        } else {
            MainActivity activity = (MainActivity) getActivity();
            testData = activity.getTestData();
        }

        this.testData = testData.getTestData();
        this.words = testData.getTestWords();
        this.type = testData.getTestType();
        // The layout gets its own copy of the list, so changes it makes do not reach words, which
        // onPause saves.
        flashLayout.setWords(new ArrayList<Recitable>(words));
    }

    final void exitTest() {
        // onPause stores this model with the saved test data, so the test is recorded as left.
        model = TestData.TestModel.NONE;

        Animation animation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        flashLayout.startAnimation(animation);

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
        // Puts an ExamFragment in this fragment's container; the scale animation plays on the
        // layout while the fade transition runs.
        transaction.replace(R.id.title_fragment, new ExamFragment());
        transaction.commit();
        timer.stop();
    }

    /**
     * Reports the counts to the task, resets the layout and sets finished. The button, the timer's
     * tick and onPause check finished before they submit.
     */
    final void submitResult() {
        // The result is sent to the task together with the current counts, and the outcome comes
        // back through one of the three callbacks.
        TaskHandler.handleTask(task, new TaskHandler.TaskHandleListener() {
            @Override
            public void onError(int code, String message) {
                handler.sendMessage(handler.obtainMessage(103, message));
            }

            @Override
            public void finishTask(int coin) {
                String tip = "挑战结束！\n获得CET币：" + coin;
                handler.sendMessage(handler.obtainMessage(104, tip));
            }

            @Override
            public void notFinishTask(String message) {
                handler.sendMessage(handler.obtainMessage(103, message));
            }

        }, correctCount, wrongCount);

        // The layout and timer are stopped right after the report is requested, without waiting
        // for its callbacks.
        flashLayout.reset();
        timer.stop();
        finished = true;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_model;
    }

    @Override
    protected String getPageName() {
        return "model3";
    }


    @Override
    public void initView() {
        context = getActivity();
        // The fragment's root view is the FlashLayout, and every other view is looked up inside
        // it.
        flashLayout = (FlashLayout) getView();
        circleView = (CircleView) flashLayout.findViewById(R.id.civ_flash);
        flashLayout.setCircleView(circleView);
        nextButton = (Button) flashLayout.findViewById(R.id.btn_operate);
        timer = (Chronometer) flashLayout.findViewById(R.id.tv_timer);
        correctView = (TextView) flashLayout.findViewById(R.id.tv_correct);
        wrongView = (TextView) flashLayout.findViewById(R.id.tv_wrong);
        scoreView = (TextView) flashLayout.findViewById(R.id.tv_score);
        // Must run after the lookups above, because the listeners use flashLayout, timer and
        // nextButton.
        bindListeners();

    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.b.b_2.a("model3");
        loadData();
        // The base is reset on every resume, so the 180-second challenge starts again from full
        // each time.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        WordDatabase.recordInputTime();
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.b.b_2.b("model3");
        MainActivity activity = (MainActivity) getActivity();
        // Saves the current items, words, model and type so that the next loadData through the
        // activity restores them.
        activity.setTestData(new TestData(testData, words, model, type));
        timer.stop();
        // Leaving an unfinished challenge submits it with the counts reached so far.
        if (type == TestData.TestType.CHALLENGE && !finished) {
            submitResult();
        }
    }
}

/*
 * Runs a matching quiz over a list of Recitable words: the CircleView shows the words, and
 * selecting one places its Chinese meaning and up to four other words' meanings as MatchView
 * options on random rows. Tapping an option checks it against the selected item; a right answer
 * removes the item and counts a success, a first wrong answer only flashes the background, and a
 * second wrong answer removes the item and counts a failure. Each result goes to the
 * OnDataChangedListener and updates the percent text or the fixed title. setCircleView must run
 * first, since setWords and reset use the controls it looks up.
 */
package com.evronex.widget.exam;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evronex.CET;
import com.evronex.R;
import com.evronex.challenge.DictionaryManager;
import com.evronex.challenge.SpeechPlayer;
import com.evronex.entity.exam.Recitable;
import com.evronex.entity.exam.TestItemData;
import com.evronex.widget.exam.m3.CircleItemView;
import com.evronex.widget.exam.m3.CircleView;
import com.evronex.widget.exam.m3.MatchView;
import com.evronex.widget.exam.m3.OnCircleItemSelectedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

public class FlashLayout extends RelativeLayout implements View.OnClickListener,
        OnCircleItemSelectedListener, Runnable {

    /**
     * Measured size of this layout, recorded on each layout pass.
     */
    private int width;
    private int height;

    private ArrayList<Recitable> words;
    private ArrayList<MatchView> matchViews;
    /**
     * Kept as double so the percentage division in onClick is not integer division; the counts are
     * cast to int when passed to the listener.
     */
    private double correctCount;
    private double wrongCount;
    CircleView circleView;
    /**
     * Set by the first wrong tap on the current item; the next wrong tap counts the item as failed
     * and clears it. Selecting a new item also clears it.
     */
    private boolean pending;
    private String title;
    /**
     * Vertical margins already taken in the current round, so that no two options share a row.
     */
    private ArrayList<Integer> tops;
    /**
     * Size of one placement cell; options sit at column multiples of cellWidth and row multiples
     * of cellHeight.
     */
    private int cellWidth;
    private int cellHeight;
    private TestItemData.OnDataChangedListener dataChange;
    private TextView resultText, titleText;
    private Button nextButton;
    Context context;
    private ImageView copy, speak;

    public FlashLayout(Context context) {
        super(context);
        words = new ArrayList<>();
        matchViews = new ArrayList<>();
        correctCount = 0;
        wrongCount = 0;
        pending = false;
        title = null;
        tops = new ArrayList<>();
        // Screen-based starting values; onLayout replaces them with the view's own width / 7 and
        // height / 9.
        cellWidth = CET.getScreenWidth() / 7;
        cellHeight = CET.getScreenHeight() / 8;
        this.context = context;
    }

    public FlashLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        words = new ArrayList<>();
        matchViews = new ArrayList<>();
        correctCount = 0;
        wrongCount = 0;
        pending = false;
        title = null;
        tops = new ArrayList<>();
        cellWidth = CET.getScreenWidth() / 7;
        cellHeight = CET.getScreenHeight() / 8;
        this.context = context;
    }

    public FlashLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        words = new ArrayList<>();
        matchViews = new ArrayList<>();
        correctCount = 0;
        wrongCount = 0;
        pending = false;
        title = null;
        tops = new ArrayList<>();
        cellWidth = CET.getScreenWidth() / 7;
        cellHeight = CET.getScreenHeight() / 8;
        this.context = context;
    }

    /**
     * Alternates the background every 150 ms while index counts down to 0: even steps use a faint
     * red, odd steps a faint white. flash(5) gives white, red, white, red, white, red over about
     * 750 ms, so the red tint stays afterwards.
     */
    private void flash(final int index) {
        if (index < 0) return;
        if (index % 2 == 0)
            setBackgroundColor(Color.argb(0x1E, 0xFF, 0x00, 0x00));
        else setBackgroundColor(Color.argb(0x0F, 0xFF, 0xFF, 0xFF));
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                flash(index - 1);
            }
        }, 150);
    }

    public final void reload() {
        // Passes a copy because setWords first calls reset, which clears this.words; handing over
        // the same list would leave nothing to add back.
        setWords(new ArrayList<Recitable>(words));
    }

    @Override
    public final void onItemSelected(CircleItemView item) {
        // A new selection starts a fresh round: the wrong-tap state and the previous options are
        // dropped.
        pending = false;
        for (int i = 0; i < matchViews.size(); i++)
            removeView(matchViews.get(i));
        matchViews.clear();
        tops.clear();
        // Rows 0 and 4 are marked as used up front; the draws below only give rows 1 to 8, so row
        // 4 is the one kept free.
        tops.add(0);
        tops.add(4 * cellHeight);
        Recitable word = item.getWord();

        MatchView textView = new MatchView(context);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        Random random = new Random();
        Point point;
        int count = 0;
        // Draws column 0..4 and row 1..8 until the row is unused; with cellHeight 0 every y is 0,
        // which is already taken, so the 500-try cap ends the loop and the last point is used.
        do {
            int x = random.nextInt(5) * cellWidth;//5个位置
            int y = (random.nextInt(8) + 1) * cellHeight;
            point = new Point(x, y);
            count++;
        } while (tops.contains(point.y) && count < 500);
        tops.add(point.y);
        textParams.setMargins(point.x, point.y, 0, 0);
        textView.setLayoutParams(textParams);
        textView.setText(word.getChinese());
        textView.setOnClickListener(this);
        matchViews.add(textView);
        addView(textView, 0);

        // Word indexes already on screen, starting with the correct one, so the other options are
        // drawn from the rest.
        ArrayList<Integer> indexes = new ArrayList<>();
        indexes.add(words.indexOf(word));

        // Adds up to four other options; with n words there are at most n options, e.g. three
        // words give the answer plus two others before the size check breaks out.
        for (int i = 0; i < 4; i++) {//额外添加4个
            if (words.isEmpty()) return;
            if (indexes.size() >= words.size()) break;//数据不够
            int index = new Random().nextInt(words.size());
            int q = 0;
            // Redraws a repeated index at most 20 times; after that the last draw is kept as is.
            while (indexes.contains(index) && q < 20) {
                //防止造成死循环
                index = new Random().nextInt(words.size());
                q++;
            }
            indexes.add(index);
            final Recitable w = words.get(index);

            MatchView tv = new MatchView(context);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            q = 0;
            do {//排除到点同一个点
                int x = random.nextInt(5) * cellWidth;//5个位置
                int y = (random.nextInt(8) + 1) * cellHeight;
                point = new Point(x, y);
                q++;
            } while (tops.contains(point.y) && q < 500);
            tops.add(point.y);

            lp.setMargins(point.x, point.y, 0, 0);
            tv.setLayoutParams(lp);
            tv.setText(w.getChinese());
            tv.setOnClickListener(this);
            matchViews.add(tv);
            addView(tv, 0);
        }
        // Drops any pending scale-in and schedules run once, after the new views are added.
        removeCallbacks(this);
        post(this);
    }

    /**
     * Replaces the word list and refills the circle; the argument is copied into this.words, so it
     * may be the list reload made.
     */
    public final void setWords(ArrayList<Recitable> words) {
        reset();
        this.words.addAll(words);
        this.circleView.setItems(words, this);
        speak.setVisibility(VISIBLE);
        copy.setVisibility(VISIBLE);
    }

    /**
     * Clears the words, options and counts; speak, copy and nextButton must already be set by
     * setCircleView.
     */
    public final void reset() {
        words.clear();
        circleView.clearItems();
        wrongCount = 0;
        correctCount = 0;
        for (int i = 0; i < matchViews.size(); i++)
            removeView(matchViews.get(i));
        matchViews.clear();
        speak.setVisibility(INVISIBLE);
        copy.setVisibility(INVISIBLE);
        nextButton.setVisibility(INVISIBLE);
    }

    public CircleView getCircleView() {
        return circleView;
    }

    public TestItemData.OnDataChangedListener getOnDataChangedListener() {
        return dataChange;
    }

    @Override
    public void onClick(View v) {
        if (circleView == null) return;
        CircleItemView citem = circleView.getSelectedCircleItem();
        if (citem == null) return;
        Recitable e = citem.getWord();
        // Only MatchViews register this class as click listener, so the cast holds.
        MatchView mv = (MatchView) v;
        String cString = mv.getText().toString();
        boolean match = cString.equals(e.getChinese());
        // Right answer: the options go, the item leaves the circle, the listener gets type 1 with
        // the running correct count, and the background turns a faint blue.
        if (match) {
            for (int i = 0; i < matchViews.size(); i++)
                removeView(matchViews.get(i));
            circleView.removeItem(citem);
            correctCount++;

            if (dataChange != null) dataChange.onDataChange(citem, (int) correctCount, 1);

            setBackgroundColor(Color.argb(0x1E, 0x0F, 0x87, 0xFF));
        } else {
            // Wrong answer: the first miss on an item only flashes; the second removes the item
            // and reports type 2 with the running wrong count.
            if (!pending) {//第一次错
                pending = true;
                flash(5);
            } else {
                wrongCount++;
                circleView.removeItem(citem);
                if (dataChange != null) dataChange.onDataChange(citem, (int) wrongCount, 2);
                pending = false;
            }
        }
        resultText = (TextView) findViewById(R.id.percent);
        titleText = (TextView) findViewById(R.id.title);

        // A set title is shown instead of the score.
        if (title != null) titleText.setText(title);
        else {
            // With no misses the score is 100%; otherwise e.g. 3 right and 1 wrong give 3 / 4 =
            // 0.75, which the pattern formats as 75%.
            double percentage = wrongCount == 0 ? 1 : correctCount / (correctCount + wrongCount);
            String text = new DecimalFormat("###%").format(percentage);
            if (resultText != null) resultText.setText(text);
        }
        // When the last item is gone the round ends: options are hidden, speak and copy go, and
        // nextButton, which calls reload, appears.
        if (circleView.isEmpty()) {
            Toast.makeText(context, "全部测试完毕！", Toast.LENGTH_LONG).show();
            for (int i = 0; i < matchViews.size(); i++)
                matchViews.get(i).setVisibility(GONE);
            speak.setVisibility(INVISIBLE);
            copy.setVisibility(INVISIBLE);
            nextButton.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Recomputes the cell grid from the laid-out size before children are placed: 7 columns
        // and 9 rows.
        height = bottom - top;
        width = right - left;
        cellWidth = width / 7;
        cellHeight = height / 9;
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void run() {
        // Scales every current option from nothing to full size around its centre in 500 ms; one
        // Animation object is shared by all of them, and fillAfter keeps the final scale.
        Animation a = new ScaleAnimation(0, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        a.setDuration(500);
        a.setFillAfter(true);
        if (matchViews.isEmpty()) return;
        for (int i = 0; i < matchViews.size(); i++) {
            MatchView tv = matchViews.get(i);
            tv.startAnimation(a);
        }
    }

    public void setCircleView(CircleView circleView) {
        this.circleView = circleView;
        // Looks the controls up among this layout's children, so it must be called after they
        // exist and before setWords or reset.
        resultText = (TextView) findViewById(R.id.percent);
        titleText = (TextView) findViewById(R.id.title);
        nextButton = (Button) findViewById(R.id.next);
        copy = (ImageView) findViewById(R.id.copy);
        speak = (ImageView) findViewById(R.id.speak);
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        copy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception, such as no item being selected, is swallowed and the tap does
                // nothing.
                try {
                    Recitable word = FlashLayout.this.circleView.getSelectedCircleItem().getWord();
                    DictionaryManager.showMoreInfo(context, word.getEnglish());
                } catch (Exception e) {
                }
            }
        });
        speak.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as copy: speaks the selected word's English text and ignores any failure.
                try {
                    String english = FlashLayout.this.circleView.getSelectedCircleItem().getWord().getEnglish();
                    SpeechPlayer.speak(english);
                } catch (Exception e) {
                }
            }
        });
    }

    public void setOnDataChangedListener(TestItemData.OnDataChangedListener dataChange) {
        // Receives type 1 for a right answer and type 2 for a failed item, each with the matching
        // running count.
        this.dataChange = dataChange;
    }

    public void setTitle(String title) {
        // A non-null title replaces the percentage text after each answer.
        this.title = title;
    }
}

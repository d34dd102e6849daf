/*
 * Runs a spelling exercise for one TestItemData word: showWord builds a row of hidden answer
 * slots, and createLetters scatters one tappable tile per letter below it. Each tap writes the
 * tile's letter into the next slot, spins and shrinks the tile off the board, extends the spelled
 * result and reports type 1 for a full match, 3 for a correct prefix and 2 otherwise. The hint
 * runnable pulses the tile holding the next needed letter every 7 seconds until the word is
 * complete. Tile placement waits for the first onLayout, which sets the grid size and the ready
 * flag.
 */
package com.evronex.widget.exam.m2;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evronex.R;
import com.evronex.entity.exam.TestItemData;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LetterLayout extends FrameLayout {

    RelativeLayout container;
    int width;
    int height;
    private LayoutInflater inflater;
    private LinearLayout letterRow;
    private int cellWidth;
    private int cellHeight;
    TestItemData data;
    /**
     * Tile positions used for the current word, kept so no two tiles share a cell.
     */
    private List<Point> points = new ArrayList<>();
    /**
     * Scattered tiles in word order; answerViews are the slots in the answer row.
     */
    List<View> letterViews = new ArrayList<>();
    List<View> answerViews = new ArrayList<>();
    private boolean ready = false;
    private Context context;
    /**
     * Next answer slot to fill; it also counts taps since showWord.
     */
    int answer_index = 0;
    /**
     * Letters tapped so far, in order; mirrored into data.spell.
     */
    String result = "";
    TestItemData.OnDataChangedListener dataChangedListener;
    /**
     * Tile the hint runnable pulses; null stops the pulsing.
     */
    View hint;

    private OnClickListener onLetterClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Once every slot is filled, further taps are ignored.
            if (answer_index >= answerViews.size()) return;
            Animation animation = new AlphaAnimation(0, 1);
            animation.setDuration(500);
            animation.setStartOffset(500);
            LetterView tv = ((LetterView) v);
            LetterView aView = ((LetterView) answerViews.get(answer_index));//对应位置的题目项
            String text = tv.getText().toString();
            // The slot shows the tapped letter, right or wrong, fading in after 500 ms.
            aView.setText(text);
            aView.setVisibility(VISIBLE);
            aView.startAnimation(animation);//显示动画

            //小动画部分
            AnimationSet set = new AnimationSet(false);
            Animation rotate = new RotateAnimation(0, 720,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000);
            set.addAnimation(rotate);

            //缩小移出部分
            Point p = (Point) v.getTag();
            // The pivot is measured from the tile's top-left at margin p, so the tile shrinks
            // toward the layout's centre; e.g. width 1100, p.x 300 and a 100-wide tile give 550 -
            // 300 - 50 = 200.
            Animation scale = new ScaleAnimation(1, 0, 1, 0,
                    Animation.ABSOLUTE, width / 2 - p.x - v.getWidth() / 2,
                    Animation.ABSOLUTE, height / 2 - p.y - v.getHeight() / 2);
            scale.setDuration(800);
            scale.setInterpolator(new AccelerateInterpolator());
            set.addAnimation(scale);
            v.startAnimation(set);
            // Removed at once, so getParent() is null for tapped tiles, which the hint search
            // relies on.
            container.removeView(v);

            answer_index++;
            result += text;
            data.spell = result;
            // Type 2 is the default, used when the spelling is not a prefix of the word.
            int type = 2;
            // Compared with the trimmed word; a full match marks data.hasSpell and ends the hint.
            if (result.equals(data.word.getEnglish().trim())) {
                type = 1;
                data.hasSpell = true;
                hint = null;
            } else {
                // Prefix check; e.g. for "cat", taps c and a give "ca", whose length 2 is less
                // than 3 tiles, so type 3 and the hint moves to the tile showing t.
                boolean startWith = data.word.getEnglish().indexOf(result) == 0;
                if (startWith) {
                    if (result.length() < letterViews.size()) {
                        type = 3;
                        // Letters were created in word order; a tapped duplicate is off the board,
                        // so the first letter still on it with the next expected character is hinted.
                        char next = data.word.getEnglish().charAt(result.length());
                        for (View letter : letterViews) {
                            if (letter.getParent() != null && ((LetterView) letter).getText().charAt(0) == next) {
                                hint = letter;
                                break;
                            }
                        }
                    }
                }

            }
            // The listener gets this layout, the item's index and the type.
            if (dataChangedListener != null)
                dataChangedListener.onDataChange(LetterLayout.this, data.index, type);
        }
    };
    /**
     * Spins the hint tile twice in 1 s while scaling it to 1.5 and back (500 ms each way), then
     * runs again 7 s later; removeCallbacks first keeps a single pending run.
     */
    private Runnable hintRunnable = new Runnable() {
        @Override
        public void run() {
            if (hint == null) return;

            AnimationSet set = new AnimationSet(false);
            Animation rotate = new RotateAnimation(0, 720,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000);
            set.addAnimation(rotate);

            Animation scale = new ScaleAnimation(1, 1.5f, 1, 1.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setDuration(500);
            scale.setInterpolator(new DecelerateInterpolator());
            scale.setRepeatMode(Animation.REVERSE);
            scale.setRepeatCount(1);
            set.addAnimation(scale);

            hint.startAnimation(set);
            removeCallbacks(this);
            postDelayed(this, 7000);
        }
    };

    public LetterLayout(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    public LetterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    public LetterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        // Inflates the board with no parent and adds it; letterRow is the answer row inside it.
        container = (RelativeLayout) inflater.inflate(R.layout.l2, null);
        letterRow = (LinearLayout) container.findViewById(R.id.layout);

        addView(container);
    }

    private void createLetters(TestItemData item) {
        String word = item.word.getEnglish();
        // Until the first onLayout the cell sizes are 0, so the letters wait for that layout.
        if (!ready) return;
        // Rebuilds the tiles for the item's word: old tiles are removed, then each letter gets a
        // free random cell, a tag with that cell and an entrance animation.
        points.clear();
        for (int i = 0; i < letterViews.size(); i++)
            container.removeView(letterViews.get(i));
        letterViews.clear();
        int len = word.length();
        for (int i = 0; i < len; i++) {
            char ch = word.charAt(i);

            LetterView textView = new LetterView(context);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            Random random = new Random();
            Point point;
            // Vertical rows 5 to 4 + rowSpan. A 10-letter word gives rowSpan 2 (rows 5 and 6); a
            // 20-letter word gives 3 (rows 5 to 7). Columns are 1..9 of 11.
            int rowSpan = (len / 18) + 2;//行差区域
            // Columns 1 to 9 and rowSpan rows give 9 × rowSpan cells, and the loop repeats until
            // it finds a cell not in points, so the word needs no more letters than cells, e.g. 18
            // cells for words up to 17 letters.
            do {
                int x = (random.nextInt(9) + 1) * cellWidth;//9个位置
                int y = (random.nextInt(rowSpan) + 5) * cellHeight;
                point = new Point(x, y);
                if (y == cellHeight * 4 || y == cellHeight * 3) {
                    points.add(point);//可能重叠，需要处理
                }
            } while (points.contains(point));
            points.add(point);
            textParams.setMargins(point.x, point.y, 0, 0);

            textView.setText(ch + "");
            textView.setLayoutParams(textParams);
            // The cell is kept as the tag for the shrink pivot on tap.
            textView.setTag(point);
            textView.setOnClickListener(onLetterClickListener);
            container.addView(textView);
            letterViews.add(textView);
            Animation animation;
            AnimationSet set = new AnimationSet(false);
            // Each tile spins for 1 s starting at 1 s, and scales in from nothing around the
            // board's centre at 1.5 s with an overshoot.
            Animation rotate = new RotateAnimation(0, 720,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setStartOffset(1000);
            rotate.setDuration(1000);
            set.addAnimation(rotate);
            animation = new ScaleAnimation(0, 1, 0, 1,
                    Animation.RELATIVE_TO_PARENT, 0.5f,
                    Animation.RELATIVE_TO_PARENT, 0.5f);
            animation.setDuration(500);
            animation.setStartOffset(1500);
            animation.setInterpolator(new OvershootInterpolator());
            set.addAnimation(animation);
            textView.startAnimation(set);

        }
        // The hint starts at the first letter and is first shown 7 s later.
        if (!letterViews.isEmpty())
            hint = letterViews.get(0);

        postDelayed(hintRunnable, 7000);
    }

    public final void showWord(final TestItemData item) {
        // Resets the spelled text and answer slots for the new item before any tiles are made.
        result = "";
        data = item;
        letterRow.removeAllViews();
        answerViews.clear();
        String word = item.word.getEnglish();
        for (int i = 0; i < word.length(); i++) {
            LetterView tv = new LetterView(context);
            // Slots start with the right letter but are hidden after their shrink animation; taps
            // overwrite the text.
            tv.setText(word.charAt(i) + "");
            answerViews.add(tv);
            letterRow.addView(tv, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            AnimationSet set = new AnimationSet(false);
            Animation rotate = new RotateAnimation(0, 720,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setStartOffset(1000);
            rotate.setDuration(600);
            set.addAnimation(rotate);
            Animation s = new ScaleAnimation(1, 0, 1, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            s.setStartOffset(1000);
            s.setDuration(300);
            s.setInterpolator(new AnticipateInterpolator());
            set.addAnimation(s);
            tv.startAnimation(set);
            tv.setVisibility(INVISIBLE);
        }
        answer_index = 0;
        // Places tiles now if layout already happened; otherwise onLayout does it.
        createLetters(item);
    }

    public TestItemData getData() {
        return data;
    }

    public TestItemData.OnDataChangedListener getOnDataChangedListener() {
        return dataChangedListener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        height = bottom - top;
        width = right - left;
        // 11 columns by 9 rows; tile cells use columns 1 to 9 and rows 5 and up.
        cellWidth = width / 11;
        cellHeight = height / 9;
        super.onLayout(changed, left, top, right, bottom);
        // From here on createLetters may place letters; a word shown before gets them now.
        if (!ready) {
            ready = true;
            if (data != null) createLetters(data);
        }
    }

    public void setOnDataChangedListener(TestItemData.OnDataChangedListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }
}

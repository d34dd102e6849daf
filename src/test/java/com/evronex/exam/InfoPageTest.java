/*
 * Robolectric tests of the info page. The first test seeds the word database with answers and
 * today's progress, opens the page through `menu`, then checks the figures, the profile fields,
 * the data behind both charts and the animations that scrolling starts. The second test draws
 * LineChartView on a bare activity with two data sets and checks the drawing's bounds and where
 * its labels go. `menu` is also used by the other tests in this package to open pages.
 */
package com.evronex.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Canvas;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evronex.AppRun;
import com.evronex.HostTelephony;
import com.evronex.R;
import com.evronex.activity.MainActivity;
import com.evronex.challenge.WordDatabase;
import com.evronex.entity.exam.Recitable;
import com.marshalchen.common.uimodule.chart.BarChartView;
import com.marshalchen.common.uimodule.chart.ChartEntry;
import com.marshalchen.common.uimodule.chart.LineChartView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class InfoPageTest {

    /** Taps a side menu item (ic_menu_test: the info page) and returns the page shown. */
    static Fragment menu(MainActivity main, int item) {
        // Side menu items carry their icon's drawable id as their view id, so they are looked up
        // by R.drawable.
        main.findViewById(item).performClick();
        ShadowLooper.idleMainLooper();
        // Returns whatever fragment occupies title_fragment once the looper has run the
        // transaction; callers cast it to the page they expect.
        return main.getFragmentManager().findFragmentById(R.id.title_fragment);
    }

    @Test
    public void showsTheUsersFiguresAndBothChartsAndAnimatesThePanelsOnScroll() {
        MainActivity main = AppRun.startMain().get();
        List<Recitable> words = WordDatabase.loadNewWords("'CET4'");
        for (int i = 0; i < 5; i++) {
            // Five right answers in CET4 and one wrong answer in CET6 give six studied words.
            WordDatabase.markRightAnswer(main, words.get(i).getEnglish(), "CET4");
        }
        WordDatabase.markWrongAnswer(WordDatabase.loadNewWords("'CET6'").get(0).getEnglish(), "CET6");
        // Today's progress of 5 comes back below as the last daily count, paired with today's
        // date.
        WordDatabase.saveTodayProgress(5);
        // The database writes finish asynchronously; waiting for 6 makes the page read the final
        // numbers.
        AppRun.waitFor(() -> WordDatabase.countStudiedWords() == 6);

        InfoFragment info = (InfoFragment) menu(main, R.drawable.ic_menu_test);
        ViewGroup bars = main.findViewById(R.id.week_rank_chart);
        ViewGroup line = main.findViewById(R.id.rank_chart);
        // The charts are added to their containers only after loading, so the test waits until
        // each holds one child.
        AppRun.waitFor(() -> bars.getChildCount() == 1 && line.getChildCount() == 1);
        // 6 = 5 right + 1 wrong: the count includes every studied word, not just mastered ones.
        assertEquals("6", ((TextView) main.findViewById(R.id.word_count)).getText().toString());
        // the default alias "CETer" is left out of the name field
        assertEquals("", ((TextView) main.findViewById(R.id.name_edit_text)).getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.info_about)).getText().toString().startsWith("作者"));
        assertEquals("v 1.0", ((TextView) main.findViewById(R.id.app_version_text)).getText().toString());

        // mastery per dictionary: 5 of CET4's 50 words recited; a wrong answer is no recital
        StringBuilder rates = new StringBuilder();
        for (ChartEntry entry : info.recordItems) {
            rates.append(entry.label).append(' ').append(entry.value).append(';');
        }
        // 5 of CET4's 50 words gives 10; the entries come in this dictionary order, and the
        // untouched phrase book shows 0.
        assertEquals("四级英语词汇 10;六级英语词汇 0;基础短语 0;", rates.toString());
        assertTrue(bars.getChildAt(0) instanceof BarChartView);
        // the daily counts, oldest first, after the chart's leading placeholder
        assertEquals(Arrays.asList(1, 5), info.dailyCounts);
        // The empty first date, with count 1, is the placeholder; today's date holds the 5 saved
        // above.
        assertEquals(Arrays.asList("", WordDatabase.getCurrentDate()), info.dailyDates);
        assertTrue(line.getChildAt(0) instanceof LineChartView);

        // the QR panel, below the fold, waits at its start; scrolled into sight, it turns a full round
        assertEquals(72f, info.qrcodeImage.getRotation(), 0);
        ViewGroup scroll = (ViewGroup) info.getView();
        // Scrolling by the child's full height brings the bottom panels into view.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // Runs the animations the scroll started to their ends: rotation 360, settings button back
        // at 0, about text fully opaque.
        ShadowLooper.idleMainLooper();
        assertEquals(360f, info.qrcodeImage.getRotation(), 0);
        assertEquals(0f, info.settingsButton.getTranslationX(), 0);
        assertEquals(1f, info.aboutText.getAlpha(), 0);
    }

    @Test
    public void dailyChartDrawsWithinItsHeightAndKeepsEachLabelOnItsPoint() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One set rises above a hundred and one is flat at 5; each starts with a 0 under an empty
        // label.
        for (List<Integer> counts : Arrays.asList(Arrays.asList(0, 100, 110), Arrays.asList(0, 5, 5))) {
            LineChartView chart = new LineChartView(activity, counts, Arrays.asList("", "a", "b"));
            // Laid out 400 high: every drawn line must stay between y 0 and 400, even for the
            // value 110.
            chart.layout(0, 0, 300, 400);
            Canvas canvas = new Canvas();
            chart.draw(canvas);
            ShadowCanvas drawn = shadowOf(canvas);
            // Drawing twice doubles the path history, so each pass's last path, the fill, is at
            // paths - 1 and 2 * paths - 1.
            int paths = drawn.getPathPaintHistoryCount();
            chart.draw(canvas);
            // the fill, drawn last, is the same shape on a redraw
            assertEquals(shadowOf(drawn.getDrawnPath(paths - 1)).getPoints().size(),
                    shadowOf(drawn.getDrawnPath(2 * paths - 1)).getPoints().size());
            for (int i = 0; i < drawn.getLinePaintHistoryCount(); i++) {
                ShadowCanvas.LinePaintHistoryEvent line = drawn.getDrawnLine(i);
                assertTrue(line.startY >= 0 && line.startY <= 400 && line.stopY >= 0 && line.stopY <= 400);
            }
            // the leading 0 goes with its label: "b" stands at the second point
            assertEquals("b", drawn.getDrawnTextEvent(0).text);
        }
    }
}

/*
 * Two tests of the spelling mode. The first marks the shadow speech engine ready for US English
 * and starts model option 1. It spells the shown Chinese word's English with LetterView tiles
 * after one wrong tap and a retry, then checks the right counter, the stored counts, speech, the
 * dictionary web view, a one-letter word and the submit toast. It ends by recreating the screen
 * and expecting SpeechPlayer to refuse to speak. The second test shows a word on a LetterLayout
 * before its first layout and counts the children built.
 */
package com.evronex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.evronex.activity.MainActivity;
import com.evronex.challenge.SpeechPlayer;
import com.evronex.challenge.WordDatabase;
import com.evronex.entity.exam.Recitable;
import com.evronex.entity.exam.TestItemData;
import com.evronex.entity.exam.Word;
import com.evronex.exam.ExamFragment;
import com.evronex.widget.exam.m2.LetterLayout;
import com.evronex.widget.exam.m2.LetterView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** 炫目 (SpellFragment): letter tiles spell the shown Chinese; speak, look-up, next, submit. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class ExamSpellTest {

    /**
     * Gathers the LetterView children of the board's first child in child order, skipping anything
     * else there, such as the answer row.
     */
    static List<View> tiles(MainActivity main) {
        ViewGroup box = (ViewGroup) ((ViewGroup) main.findViewById(R.id.letter_layout)).getChildAt(0);
        List<View> tiles = new ArrayList<>();
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof LetterView) {
                tiles.add(box.getChildAt(i));
            }
        }
        return tiles;
    }

    @Test
    public void spellTestSpellsWithTilesAndSubmits() {
        // The controller is kept so the screen can be recreated at the end of the test.
        ActivityController<MainActivity> screen = AppRun.startMain();
        MainActivity main = screen.get();
        // the device's speech engine is ready
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        // Calls the engine's init listener by hand with SUCCESS, after making Locale.US available,
        // so the app treats speech as ready.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ExamClassicTest.pick(main, R.id.button_model, 1);
        main.findViewById(R.id.button_start).performClick();
        // One second of looper time lets the delayed setup of the first word and its tiles run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<Recitable> words = main.getTestData().getTestWords();
        TextView shown = main.findViewById(R.id.btn_word);
        assertEquals(words.get(0).getChinese(), shown.getText().toString());

        // a wrong letter, then retry and spell it right
        String english = words.get(0).getEnglish();
        // Taps only the first tile whose letter differs from the word's first letter, giving
        // exactly one wrong tap.
        for (View tile : tiles(main)) {
            if (((TextView) tile).getText().charAt(0) != english.charAt(0)) {
                tile.performClick();
                break;
            }
        }
        // btn_toggle is the retry; the right count below must then be 1, so the wrong tap did not
        // spoil the word.
        main.findViewById(R.id.btn_toggle).performClick();
        // Every tile is tapped in child order; the assertion below requires that this spells the
        // word after the retry.
        for (View tile : tiles(main)) {
            tile.performClick();
        }
        assertEquals("正确数: 1", ((TextView) main.findViewById(R.id.tv_number)).getText().toString());
        // Polls until the second and third numbers that ExamClassicTest.word gives for the word
        // are both positive, since they are stored after the counter changes.
        AppRun.waitFor(() -> ExamClassicTest.word(english)[1] > 0 && ExamClassicTest.word(english)[2] > 0);
        // Despite the wrong tap, no CET4 word is stored as wrong; the dictionary name is passed
        // with its single quotes.
        assertEquals(0, WordDatabase.countWrongWords("'CET4'"));

        // the next word is shown: speak it, look it up
        String next = words.get(1).getEnglish();
        // A right spelling moves on to the second word without pressing next.
        assertEquals(words.get(1).getChinese(), shown.getText().toString());
        main.findViewById(R.id.iv_speak).performClick();
        // The speak icon speaks the word being spelled, which the shadow engine records as its
        // last spoken text.
        assertEquals(next, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        main.findViewById(R.id.iv_dictionary).performClick();
        WebView web = (WebView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // The look-up opens a dialog whose view is a WebView, loaded with the word appended to a
        // fixed dictionary address.
        assertEquals("http://wap.iciba.com/cword/" + next, shadowOf(web).getLastLoadedUrl());
        ((Word) words.get(2)).setEnglish("a");
        // The third word's English was cut to one letter just above, so after next its board needs
        // a single tap.
        main.findViewById(R.id.btn_next).performClick();
        assertEquals(words.get(2).getChinese(), shown.getText().toString());
        // a one-letter word is spelled right with its first tap, and counts
        for (View tile : tiles(main)) {
            tile.performClick();
        }
        // The one-letter word counts after its first tap, raising the right count to 2.
        assertEquals("正确数: 2", ((TextView) main.findViewById(R.id.tv_number)).getText().toString());

        main.findViewById(R.id.btn_submit).performClick();
        ShadowLooper.idleMainLooper();
        // The submit toast ends with the number of words spelled right, 2 here, and the screen
        // goes back to ExamFragment.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("正确拼写 2 个单词"));
        assertTrue(main.getFragmentManager().findFragmentById(R.id.title_fragment) instanceof ExamFragment);

        // the screen made anew shuts the engine down and sets up another: nothing is spoken until it is ready
        screen.recreate();
        // The recreated screen's engine has had no init callback, so speak returns false.
        assertFalse(SpeechPlayer.speak(next));
    }

    @Test
    public void wordShownBeforeTheFirstLayoutGetsItsTiles() {
        LetterLayout board = new LetterLayout(RuntimeEnvironment.getApplication());
        board.showWord(new TestItemData(new Word("apple", "苹果", "CET4"), 0));
        // showWord is called before this first layout; the order is the case under test, and the
        // tiles must still be built.
        board.layout(0, 0, 1080, 1200);
        // the answer row and five tiles
        assertEquals(6, ((ViewGroup) board.getChildAt(0)).getChildCount());
    }
}

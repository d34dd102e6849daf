/*
 * Checks the splash screen and two custom widgets under Robolectric, with telephony served by
 * HostTelephony. The first test follows control from the splash, through 1500 ms of looper time,
 * into the MainActivity it starts; the second adds new TagViews to the splash's tag row and reads
 * their heights and their children's rotation once the clock has run; the third clicks an
 * AutoScrollTextView and draws it twice on a recording canvas. Each test builds its own activities
 * and shares no state with the others.
 */
package com.evronex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evronex.activity.MainActivity;
import com.evronex.activity.PreludeActivity;
import com.kl.widget.tag.TagView;
import com.widget.AutoScrollTextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class StartTest {

    @Test
    public void splashShowsItsTextsThenHandsOverToTheMainScreen() {
        // setup() runs the activity through create, start and resume, so the texts below are
        // already set.
        PreludeActivity splash = Robolectric.buildActivity(PreludeActivity.class).setup().get();
        assertEquals("版本 1.0", ((TextView) splash.findViewById(R.id.prelude_version_text)).getText().toString());
        // The welcome text comes from online config, so only that it is not empty is checked here.
        assertTrue(((TextView) splash.findViewById(R.id.welcome_text)).getText().length() > 0);

        // 1500 ms of main-looper time is enough for the splash to finish and start its successor.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The intent the splash sent is passed in, so MainActivity starts with whatever the splash
        // put in it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(((TextView) main.findViewById(R.id.tv_daily_target)).getText().toString().startsWith("今日目标"));
    }

    @Test
    public void splashTagsSettleOnTheirTargetsAndTurnTheirOwnViewsUpright() {
        PreludeActivity splash = Robolectric.buildActivity(PreludeActivity.class).setup().get();
        // New tags go into the same parent as tag_one, so they are laid out inside the splash's
        // real tag row.
        ViewGroup row = (ViewGroup) splash.findViewById(R.id.tag_one).getParent();
        TagView collapsing = new TagView(splash);
        collapsing.setInitHeight(100);
        row.addView(collapsing);
        collapsing.collapseTo(20, 100); // a target below the measured height
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // After 300 ms the second child's height is 120, which equals 20 plus 100, the two
        // arguments given to collapseTo.
        assertEquals(120, collapsing.getChildAt(1).getLayoutParams().height);

        TagView nearby = new TagView(splash);
        nearby.setInitHeight(22);
        row.addView(nearby);
        // From an initial height of 22 the collapse ends at 20, so the animation has only 2 px to
        // cover within the 300 ms.
        nearby.setExpanded(false, false); // 2 px to go
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(20, nearby.getChildAt(1).getLayoutParams().height);

        // The root attribute is set to "bottom" through a built AttributeSet, the same way a
        // layout file would set it.
        TagView fromBottom = new TagView(splash, Robolectric.buildAttributeSet().addAttribute(R.attr.root, "bottom").build());
        TextView own = new TextView(splash);
        fromBottom.addView(own);
        row.addView(fromBottom);
        ShadowLooper.idleMainLooper();
        // A child that the tag holds itself ends up rotated 180 degrees about the X axis.
        assertEquals(180f, own.getRotationX(), 0);
    }

    @Test
    public void autoScrollTextDrawsItsTextAndMovesItWhenClicked() {
        // A bare Activity hosts the view, so the check depends on no layout of the app.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoScrollTextView view = new AutoScrollTextView(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "每天记一点").build());
        activity.setContentView(view);
        // The view is laid out before the click, so it has a size when it is drawn.
        ShadowLooper.idleMainLooper();
        view.performClick();
        // Under Robolectric a Canvas without a bitmap records each drawText call, which the shadow
        // then exposes as events.
        Canvas canvas = new Canvas();
        view.draw(canvas);
        view.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        assertEquals("每天记一点", drawn.getDrawnTextEvent(0).text);
        assertNotNull(drawn.getDrawnTextEvent(0).paint);
        assertTrue(drawn.getDrawnTextEvent(0).y > 0);
        // The second draw puts the text exactly one pixel left of the first, so after the click
        // each draw moves the text by 1 px.
        assertEquals(drawn.getDrawnTextEvent(0).x - 1, drawn.getDrawnTextEvent(1).x, 0);
    }
}

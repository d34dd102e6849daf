/*
 * Checks the main screen after start. The once-a-day token is written to the backend and to
 * CacheManager, and constructing DictionaryMenu again on the same day does not rewrite it. The
 * online config fills the subtitle, the side menu opens and closes, and its seven items carry the
 * expected labels. Items one to five each switch the fragment in title_fragment, and the seventh
 * finishes the activity.
 */
package com.evronex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;

import com.evronex.activity.MainActivity;
import com.evronex.challenge.DictionaryMenu;
import com.evronex.challenge.WordDatabase;
import com.evronex.entity.CetUser;
import com.evronex.exam.ExamFragment;
import com.evronex.exam.InfoFragment;
import com.evronex.exam.RankFragment;
import com.evronex.exam.RecordFragment;
import com.kl.cache.CacheManager;
import com.marshalchen.common.uimodule.ResideMenu.ResideMenu;
import com.marshalchen.common.uimodule.ResideMenu.ResideMenuItem;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The main screen's side menu, its subtitle and the once-a-day token. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class SideMenuTest {

    @Test
    public void menuReachesEachPageAndTheDayIsWrittenOnce() {
        MainActivity main = AppRun.startMain().get();
        CetUser user = CET.getCurrentUser();
        String today = WordDatabase.getCurrentDate();

        // Once a day: the token goes to the backend and the cache; the same day it is not written again.
        AppRun.waitFor(() -> today.equals(CacheManager.getInstance(main).get("user_token")));
        assertEquals(today, new BmobQuery<CetUser>().getObjectObservable(CetUser.class, user.getObjectId())
                .toBlocking().single().getToken());
        // The cache already holds today's token, so constructing the menu again leaves the locally
        // set value in place rather than writing today again.
        user.setToken("yesterday");
        new DictionaryMenu(main);
        assertEquals("yesterday", user.getToken());

        // The subtitle arrives from the online config as handler message 4.
        TextView title = (TextView) main.findViewById(R.id.title_text);
        // Clearing the title first lets the check show that the text came from the config update.
        title.setText("");
        OnlineConfigAgent.getInstance().updateOnlineConfig(main);
        ShadowLooper.idleMainLooper();
        assertEquals(OnlineConfigAgent.getInstance().getConfigParams(main, "subtitle"), title.getText().toString());

        // Closed after start; the button opens it, the Back key closes it.
        ResideMenu menu = main.getSideMenu();
        List<ResideMenuItem> items = menu.getMenuItems(ResideMenu.DIRECTION_LEFT);
        // The items' shared parent is the list whose visibility shows whether the menu is open.
        View list = (View) items.get(0).getParent();
        assertEquals(View.GONE, list.getVisibility());
        main.findViewById(R.id.sliding_menu_button).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, list.getVisibility());

        // The first label is CETer plus the first four characters of the user's id, and the sixth
        // item has no text.
        String[] texts = {"CETer\n(" + user.getObjectId().substring(0, 4) + ")", "单词本", "翻译", "单词幻灯", "设置", "", "关于"};
        // Only the first five items are clicked, each checked against the fragment shown in
        // title_fragment; the first and fifth both show InfoFragment.
        Class<?>[] pages = {InfoFragment.class, RankFragment.class, RecordFragment.class, ExamFragment.class, InfoFragment.class};
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], ((TextView) ((LinearLayout) items.get(i)).getChildAt(1)).getText().toString());
        }
        for (int i = 0; i < pages.length; i++) {
            items.get(i).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(pages[i], main.getFragmentManager().findFragmentById(R.id.title_fragment).getClass());
        }
        // The seventh item finishes the main activity.
        items.get(6).performClick();
        assertTrue(main.isFinishing());
    }
}

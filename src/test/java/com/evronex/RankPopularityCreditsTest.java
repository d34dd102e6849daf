/*
 * Tests the popularity (likes) and credits boards, how a new day treats likes and day records, and
 * the progress dialog's behaviour on back, using RankBoardsTest's helpers. likeAndEarn likes each
 * given user, adds coins, syncs, and waits until the "lastCredits" preference equals the balance.
 * The first test builds likes and coins for four users and reads both boards and the credits
 * history, then feeds the rank handler a reply with no record for the current user. The second
 * seeds a like and a day record dated yesterday and checks that both are renewed for today.
 */
package com.evronex;

import static com.evronex.RankBoardsTest.field;
import static com.evronex.RankBoardsTest.rows;
import static com.evronex.RankBoardsTest.settle;
import static com.evronex.RankBoardsTest.signUp;
import static com.evronex.RankBoardsTest.use;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ListView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.evronex.activity.MainActivity;
import com.evronex.challenge.ActionCallback;
import com.evronex.challenge.CreditsManager;
import com.evronex.challenge.LikeManager;
import com.evronex.challenge.RankManager;
import com.evronex.challenge.WordDatabase;
import com.evronex.entity.CetUser;
import com.evronex.entity.center.CreditsHistory;
import com.evronex.entity.center.Interact;
import com.evronex.entity.center.rank.Rank;
import com.evronex.entity.center.rank.RankDate;
import com.evronex.entity.center.rank.RankWeek;
import com.evronex.exam.RankFragment;
import com.kl.widget.tag.TagsGroup;
import com.ui.ProgressDialogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class RankPopularityCreditsTest {

    /** Likes the users' banners, then earns CET coins and syncs the balance (one balance a device). */
    static void likeAndEarn(int coins, CetUser... liked) {
        for (CetUser user : liked) {
            // A failed like throws AssertionError from the callback, failing the test instead of
            // leaving it waiting.
            LikeManager.like(user.getObjectId(), new ActionCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    throw new AssertionError(message);
                }
            });
        }
        CreditsManager.addCredits(coins);
        CreditsManager.syncCredits();
        // Polls until the synced value saved in "lastCredits" equals the balance; -1 as default
        // means no sync has been saved yet.
        AppRun.waitFor(() -> CET.getPreferences().getInt("lastCredits", -1) == CreditsManager.getCredits());
    }

    @Test
    public void popularityCountsLikesAndCreditsSyncsTheBalance() throws Exception {
        MainActivity main = AppRun.startMain().get();
        CetUser me = CET.getCurrentUser();
        CetUser ann = signUp("ann");
        // The balance accumulates across the users on this device: ann 10, bob 10 + 20 = 30, cat
        // 30 + 5 = 35, me 35 + 15 = 50, which is the credits board below.
        likeAndEarn(10);
        CetUser bob = signUp("bob");
        likeAndEarn(20, ann);
        CetUser cat = signUp("cat");
        likeAndEarn(5, ann, bob);
        use(me);
        // Likes received: ann 3, bob 2, cat 1, which is the popularity board below.
        likeAndEarn(15, ann, bob, cat);

        RankBoardsTest.openRankPage(main);
        ListView list = main.findViewById(R.id.lv_list);
        // the day board, before I have a day record, still tells my place and closes its dialog
        ((TagsGroup) main.findViewById(R.id.tg_rank_type)).setChecked(R.id.tg_date_rank);
        settle();
        // Even with no day record of mine, the place toast appears and settle requires the dialog
        // to close.
        assertEquals("你排第 1 位", ShadowToast.getTextOfLatestToast());

        TagsGroup categories = main.findViewById(R.id.tg_rank_category);
        categories.setChecked(R.id.rank_btn_type_interact);
        settle();
        // The interact category hides the week tag and shows the popularity tag.
        assertEquals(View.GONE, main.findViewById(R.id.tg_week_rank).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tg_popularity).getVisibility());
        // Popularity rows use their own view ids, so rows is given them explicitly.
        assertEquals("0 ann 3, 0 bob 2, 0 cat 1, ",
                rows(list, R.id.interactIndex, R.id.interactUserName, R.id.interactItem));

        categories.setChecked(R.id.rank_btn_type_credits);
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tg_integral).getVisibility());
        assertEquals("0 " + me.getAlias() + " 50, 0 cat 35, 0 bob 30, 0 ann 10, ", rows(list));
        StringBuilder history = new StringBuilder();
        BmobQuery<CreditsHistory> query = new BmobQuery<>();
        query.addWhereEqualTo("user", me);
        query.findObjects(new FindListener<CreditsHistory>() {
            @Override
            public void done(List<CreditsHistory> list, BmobException e) {
                list.forEach(h -> history.append(h.getType() + " " + h.getVar() + " " + h.getNum() + ", "));
            }
        });
        AppRun.waitFor(() -> history.length() > 0);
        // The first entry holds the 15 coins added and the balance of 50; the second holds 0 and
        // the same balance after the sync.
        assertEquals("0 15 50, 1 0 50, ", history.toString()); // the balance change, then the sync

        // a ranking reply for a type whose own record is unknown still closes the dialog
        signUp("eve");
        // Reads the page's fragment and its handler by reflection to deliver a reply by hand.
        Object page = field(MainActivity.class, "rankFragment").get(main);
        Handler handler = (Handler) field(RankFragment.class, "handler").get(page);
        ProgressDialogHelper.showDialog(main, "", true);
        // Message 703 carries a week list with only ann; eve, now current, has no record there,
        // yet the dialog shown just above must close.
        handler.handleMessage(handler.obtainMessage(703, Collections.singletonList(new RankWeek(ann, ""))));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aNewDayTakesANewLikeAndANewDayRecord() throws Exception {
        AppRun.startMain();
        CetUser me = CET.getCurrentUser();
        CetUser ann = signUp("ann");
        use(me);
        // the app has kept running since yesterday, when I liked ann and had a day record
        String yesterday = DateFormat.format("yyMMdd", System.currentTimeMillis() - 24 * 3600 * 1000).toString();
        ((Map<String, String>) field(LikeManager.class, "likedCache").get(null)).put(ann.getObjectId(), yesterday);
        RankDate day = new RankDate(me);
        day.setDate(yesterday);
        day.setNum(5);
        day.saveObservable().toBlocking().single();
        // The saved day record is put straight into the cache, as if loaded yesterday.
        field(RankManager.class, "dateRank").set(null, day);

        likeAndEarn(0, ann);
        // A single Interact row shows the like went through although the cache already held ann.
        AppRun.waitFor(() -> new BmobQuery<Interact>().countObservable(Interact.class).toBlocking().single() == 1);
        WordDatabase.saveTodayProgress(3);
        // Waits until today's progress has replaced the cached yesterday record.
        AppRun.waitFor(() -> RankManager.getRank(Rank.RankType.DATE) != day);
        List<String> days = new ArrayList<>();
        for (RankDate d : new BmobQuery<RankDate>().addWhereEqualTo("user", me).findObjectsObservable(RankDate.class).toBlocking().single()) {
            days.add(d.getDate() + " " + d.getRankItem());
        }
        // Yesterday's record keeps its 5 and a second record holds today's 3, rather than one
        // record being overwritten.
        assertEquals(Arrays.asList(yesterday + " 5", WordDatabase.getCurrentDate() + " 3"), days);
    }

    @Test
    public void dialogShownWithBackOffStaysOnBack() {
        // Dismisses any dialog left from before, so the latest dialog below is the one shown here.
        ProgressDialogHelper.dismissDialog();
        ProgressDialogHelper.showDialog(Robolectric.buildActivity(Activity.class).setup().get(), "", false);
        ShadowDialog.getLatestDialog().onBackPressed();
        // Shown with false, the dialog stays open after back is pressed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ProgressDialogHelper.dismissDialog();
    }
}

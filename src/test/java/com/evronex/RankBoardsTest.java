/*
 * Holds helpers shared with the other rank tests, plus two tests. The helpers switch the app's
 * current user while clearing the per-user static caches by reflection, sign users up, and record
 * a day's progress and a right answer before loading the week board. Others turn a ListView's rows
 * into text, marked by row background colour, and open the rank page, waiting for its progress
 * dialog to close. The first test checks the week, day and total boards, the rank toasts, the
 * popup for a tapped row, the cached week board being refreshed and the rankLimitNum cap. The
 * second checks how HorizontalTagView settles its width.
 */
package com.evronex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.evronex.activity.MainActivity;
import com.evronex.challenge.CreditsManager;
import com.evronex.challenge.LikeManager;
import com.evronex.challenge.RankCallback;
import com.evronex.challenge.RankManager;
import com.evronex.challenge.WordDatabase;
import com.evronex.entity.CetUser;
import com.evronex.entity.center.rank.Rank;
import com.evronex.entity.center.rank.RankTotal;
import com.kl.widget.tag.HorizontalTagView;
import com.kl.widget.tag.TagsGroup;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class RankBoardsTest {

    /**
     * Returns the declared field made accessible, so private statics can be read and set with a
     * null target.
     */
    public static Field field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Makes user the current one as on the user's own device: the app's per-user statics start empty. */
    public static void use(CetUser user) throws Exception {
        // Sets the current user directly, then empties the three cached boards, the credits and
        // the liked map, so nothing from the previous user carries over.
        CET.currentUser = user;
        for (String name : new String[]{"dateRank", "weekRank", "totalRank"}) {
            field(RankManager.class, name).set(null, null);
        }
        field(CreditsManager.class, "currentCredits").set(null, null);
        ((Map<?, ?>) field(LikeManager.class, "likedCache").get(null)).clear();
    }

    /**
     * Signs up a new user and makes that user current, so callers must call use again to switch
     * back to their own user.
     */
    public static CetUser signUp(String name) throws Exception {
        CetUser user = new CetUser();
        user.setUsername(name);
        user.setPassword("pw");
        user.setAlias(name);
        user.setRankDeclaration(name + " 必过");
        user.signUp(new SaveListener<CetUser>() {
            @Override
            public void done(CetUser u, BmobException e) {
            }
        });
        // Waits until the backend has given the user an id, since the later queries and records
        // refer to the user.
        AppRun.waitFor(() -> user.getObjectId() != null);
        use(user);
        return user;
    }

    /** Today's new words as the answer path saves them, one word answered right, a first look at the week board. */
    static void study(int today, String word) {
        // Each wait below blocks until the matching board has been refreshed, so the next step
        // reads fresh data: first the day board with today's count, then the total board after the
        // right answer, then the week board.
        WordDatabase.saveTodayProgress(today);
        AppRun.waitFor(() -> RankManager.getRank(Rank.RankType.DATE) != null
                && RankManager.getRank(Rank.RankType.DATE).getRankItem() == today);
        WordDatabase.markRightAnswer(CET.getAppContext(), word, "CET4");
        AppRun.waitFor(() -> RankManager.getRank(Rank.RankType.TOTAL) != null);
        // The week board is fetched explicitly; onFailure fails the test at once instead of
        // letting it wait.
        RankManager.fetchRank(CET.getAppContext(), new RankCallback() {
            @Override
            public void onRankLoaded(Rank rank) {
            }

            @Override
            public void onFailure() {
                fail();
            }
        }, Rank.RankType.WEEK);
        AppRun.waitFor(() -> RankManager.getRank(Rank.RankType.WEEK) != null);
    }

    /** Each row as "place name figure", * marking the user's own row and ^ the next one to pass. */
    static String rows(ListView list, int place, int name, int figure) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing null as the recycled view builds every row afresh, so rows never reuse each
            // other's text or background.
            View v = list.getAdapter().getView(i, null, list);
            // Non-colour backgrounds count as 0, which gets no marker.
            int color = v.getBackground() instanceof ColorDrawable ? ((ColorDrawable) v.getBackground()).getColor() : 0;
            sb.append(((TextView) v.findViewById(place)).getText()).append(' ')
                    .append(((TextView) v.findViewById(name)).getText()).append(' ')
                    .append(((TextView) v.findViewById(figure)).getText())
                    .append(color == 0x7700fff1 ? "*" : color == 0x77fff100 ? "^" : "").append(", ");
        }
        return sb.toString();
    }

    /**
     * Uses the rank board's own view ids; boards with other row layouts pass theirs.
     */
    static String rows(ListView list) {
        return rows(list, R.id.rankIndex, R.id.rankUserName, R.id.rankItem);
    }

    /** Opens the page from the side menu's word item. */
    static void openRankPage(MainActivity main) {
        // Finds the menu item by its drawable id; get() throws if there is no such item.
        main.getSideMenu().getMenuItems(0).stream().filter(v -> v.getId() == R.drawable.ic_menu_word)
                .findFirst().get().performClick();
        settle();
    }

    /** Lets the backend's answers arrive until the progress dialog has closed. */
    static void settle() {
        // Ready only once a dialog has been shown and is no longer showing, so it cannot pass
        // before loading has begun.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void boardsListUsersInOrderWithOwnPlaceCachedThenRefreshed() throws Exception {
        MainActivity main = AppRun.startMain().get();
        CetUser me = CET.getCurrentUser();
        // Each signUp makes the new user current, so each study below counts for that user until
        // use(me) switches back.
        CetUser ann = signUp("ann");
        study(50, "abandon");
        signUp("bob");
        study(10, "ability");
        signUp("cat");
        study(30, "absence");
        use(me);
        study(20, "absorb");
        String mine = me.getAlias();

        openRankPage(main);
        ListView list = main.findViewById(R.id.lv_list);
        assertEquals("周榜", ((TextView) ((ViewGroup) main.findViewById(R.id.ll_top)).getChildAt(0)).getText());
        // By week figure the order is ann 50, cat 30, me 20, bob 10. Only my row shows its place
        // (3); cat, just above, is next to pass, and 30 - 20 gives the 10 in the toast.
        assertEquals("0 ann 50, 0 cat 30^, 3 " + mine + " 20*, 0 bob 10, ", rows(list));
        assertTrue(ShadowToast.showedToast("你排第 3 位"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("差 10 个单词就可以超越 "));
        ImageView avatar = list.getAdapter().getView(0, null, list).findViewById(R.id.rankUserIcon);
        // With no icon file the row falls back to the default avatar resource.
        assertEquals(R.drawable.cet_s, shadowOf(avatar.getDrawable()).getCreatedFromResId()); // no icon file

        // tapping a row tells that user's declaration
        list.performItemClick(null, 0, 0);
        View tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup shows the declaration, then a newline, four tabs and the alias.
        assertEquals("ann 必过\n\t\t\t\tann", ((TextView) tip.findViewById(R.id.toast_message)).getText().toString());

        TagsGroup types = main.findViewById(R.id.tg_rank_type);
        types.setChecked(R.id.tg_date_rank);
        settle();
        // The day board is ordered the same way because each user's day count equals the week
        // count here.
        assertEquals("0 ann 50, 0 cat 30^, 3 " + mine + " 20*, 0 bob 10, ", rows(list));
        // the total board orders by the words answered right, which it shows, not by answers given
        RankTotal annTotal = new BmobQuery<RankTotal>().addWhereEqualTo("user", ann).findObjectsObservable(RankTotal.class)
                .toBlocking().single().get(0);
        // Giving ann a record number of 100 while she stays last shows the order ignores it.
        annTotal.setRecordNum(100);
        annTotal.update();
        types.setChecked(R.id.tg_total_rank);
        settle();
        // The figures 4, 3, 2, 1 are the words answered right that the board shows, and the rows
        // are sorted by them.
        assertEquals("1 " + mine + " 4*, 0 cat 3, 0 bob 2, 0 ann 1, ", rows(list));
        assertEquals("你排第 1 位", ShadowToast.getTextOfLatestToast());

        // dan passes me: the cached week board shows, and the backend adds my place and dan above me
        signUp("dan");
        // dan, with 25, now sits between cat and me, so my place drops to 4 and 25 - 20 gives 5.
        study(25, "academic");
        use(me);
        study(20, "abandon");
        types.setChecked(R.id.tg_week_rank);
        settle();
        // cat loses the ^ marker to dan, who is now the next one to pass.
        assertEquals("0 ann 50, 0 cat 30, 0 dan 25^, 4 " + mine + " 20*, 0 bob 10, ", rows(list));
        assertTrue(ShadowToast.showedToast("你排第 4 位"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("差 5 个单词就可以超越 "));
        // the day board is read anew each time, no longer than the rankLimitNum setting
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("rankLimitNum", "3").commit();
        types.setChecked(R.id.tg_date_rank);
        settle();
        // Three rows come from the backend and my own row is added at place 4; bob, below me, is
        // no longer listed.
        assertEquals("0 ann 50, 0 cat 30, 0 dan 25^, 4 " + mine + " 20*, ", rows(list));
    }

    @Test
    public void boardTagShowsItsHeadAndSettlesOnATargetCloseBy() {
        // A bare Activity hosts the tag view alone, apart from the app's screens.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HorizontalTagView tag = new HorizontalTagView(activity);
        View strip = tag.getChildAt(0);
        activity.setContentView(tag, new ViewGroup.LayoutParams(22, 100)); // 2 px beyond the collapsed 20
        ShadowLooper.idleMainLooper();
        // The strip takes the full 22 px width at first.
        assertEquals(22, strip.getWidth());
        tag.setHeadVisible(true);
        assertEquals(View.VISIBLE, tag.getChildAt(1).getVisibility());
        tag.setExpanded(false, false);
        // After a second of looper time the collapse has settled on 20, the collapsed width 2 px
        // below 22.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(20, strip.getLayoutParams().width);
    }
}

/*
 * Robolectric test of profile editing on the info page. `confirm` types a name and a declaration
 * and taps confirm. Names that are empty or too long get a refusal toast and leave the stored
 * alias as it was; a valid edit is saved to the current user. The application is then restarted so
 * the new name is read back. Signing up a second account checks that an edit reaches only the
 * signed-in user, and `alias` reads each account back from the store.
 */
package com.evronex.exam;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.evronex.AppRun;
import com.evronex.CET;
import com.evronex.HostTelephony;
import com.evronex.R;
import com.evronex.RankBoardsTest;
import com.evronex.activity.MainActivity;
import com.evronex.entity.CetUser;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class InfoProfileTest {

    /**
     * Does not wait; callers wait on the success toast because saving is asynchronous.
     */
    static void confirm(MainActivity main, String name, String declaration) {
        ((TextView) main.findViewById(R.id.name_edit_text)).setText(name);
        ((TextView) main.findViewById(R.id.user_declaration)).setText(declaration);
        main.findViewById(R.id.confirm_info).performClick();
    }

    @Test
    public void anEditedNameIsSavedAndShownInTheSideMenuOnTheNextStart() throws Exception {
        MainActivity main = AppRun.startMain().get();
        InfoPageTest.menu(main, R.drawable.ic_menu_test);

        // empty, or with a trimmed length out of 2 to 11: refused, nothing saved
        confirm(main, "", "加油");
        assertEquals("名字长度不符，应为2-11个字符", ShadowToast.getTextOfLatestToast());
        // Trimmed to "123456789012", which is 12 characters, one over the limit of 11.
        confirm(main, " 123456789012 ", "加油");
        assertEquals("名字长度不符，应为2-11个字符", ShadowToast.getTextOfLatestToast());
        // Still the default "CETer", so refused edits wrote nothing.
        assertEquals("CETer", BmobUser.getCurrentUser(CetUser.class).getAliasRaw());

        confirm(main, "Ada", "每天十个词");
        // Saving is asynchronous; the success toast, which asks the user to reopen the app, marks
        // its end.
        AppRun.waitFor(() -> "修改成功!请重新打开.".equals(ShadowToast.getTextOfLatestToast()));
        CetUser stored = BmobUser.getCurrentUser(CetUser.class);
        assertEquals("Ada", stored.getAliasRaw());
        assertEquals("每天十个词", stored.getRankDeclaration());

        // the next start reads the stored user: the side menu and the page show the new name
        CetUser before = CET.getCurrentUser();
        // Calling onCreate again reruns the application's startup; the identity check below shows
        // that a fresh user object was loaded.
        RuntimeEnvironment.getApplication().onCreate();
        AppRun.waitFor(() -> CET.getCurrentUser() != before);
        MainActivity next = AppRun.startMain().get();
        // The first item of the side menu's first group shows the alias in its second child.
        ViewGroup first = (ViewGroup) next.getSideMenu().getMenuItems(0).get(0);
        assertEquals("Ada", ((TextView) first.getChildAt(1)).getText().toString());
        InfoPageTest.menu(next, R.drawable.ic_menu_test);
        assertEquals("Ada", ((TextView) next.findViewById(R.id.name_edit_text)).getText().toString());
        assertEquals("每天十个词", ((TextView) next.findViewById(R.id.user_declaration)).getText().toString());

        // signed in as another account, the page's edit changes that account only
        CetUser ann = RankBoardsTest.signUp("ann");
        // Clears the earlier success toast so that it cannot satisfy the wait below straight away.
        ShadowToast.reset();
        confirm(next, "Bea", "每天十个词");
        AppRun.waitFor(() -> "修改成功!请重新打开.".equals(ShadowToast.getTextOfLatestToast()));
        // Both aliases are read from the store: ann became "Bea" while the first account kept
        // "Ada".
        assertEquals("Bea Ada", alias(ann) + " " + alias(before));
    }

    private static String alias(CetUser user) {
        // single() blocks for exactly one result and fails if the query gives none or several.
        return new BmobQuery<CetUser>().getObjectObservable(CetUser.class, user.getObjectId()).toBlocking().single().getAliasRaw();
    }
}

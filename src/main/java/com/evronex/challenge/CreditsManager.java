/*
 * Keeps the user's credit balance in private SharedPreferences as an encoded string and mirrors
 * changes to a Bmob Credits object and a CreditsHistory log. addCredits and spendCredits rewrite
 * the local balance first, then log the change, and push the new total to currentCredits once that
 * object has been loaded or created. syncCredits finds or creates the server-side Credits row for
 * the current user, caches it in currentCredits, and stores the synced total under "lastCredits"
 * so an unchanged balance is not uploaded again. All server writes are asynchronous, and each
 * upload reads the balance back from local preferences.
 */
package com.evronex.challenge;

import android.content.Context;
import android.content.SharedPreferences;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.evronex.CET;
import com.evronex.entity.CetUser;
import com.evronex.entity.center.Credits;
import com.evronex.entity.center.CreditsHistory;
import com.ui.Codec;

import java.util.List;

import org.xutils.common.util.LogUtil;

public class CreditsManager {

    /**
     * Server-side record for the current user, null until syncCredits finds or creates it; while
     * it is null, add and spend change only local storage and history.
     */
    static Credits currentCredits;

    private static SharedPreferences prefs;
    /**
     * The key is held in encoded form, the same way the stored value is encoded.
     */
    private final static String creditKey = Codec.encode("credit");
    private static Context appContext;

    static {
        CreditsManager.class.getSimpleName();
        // The static block runs on first use of the class, so CET.getAppContext() must already
        // return a non-null context by then.
        appContext = CET.getAppContext();
        prefs = appContext.getSharedPreferences(Codec.encode("credits"), Context.MODE_PRIVATE);
    }

    public static int getCredits() {
        // The fallback string goes through the same Codec.decode path as stored values.
        String s = prefs.getString(creditKey, "MA==");
        int i = 0;
        try {
            // Any failure to decode or parse, such as a corrupted preference, yields 0 instead of
            // an exception.
            i = Integer.valueOf(Codec.decode(s));
        } catch (Exception e) {
        }
        return i;
    }

    public static boolean addCredits(int credits) {
        // Worked example: stored balance 10 and credits 5 give 15, which is encoded and committed
        // synchronously; commit returns false on a failed write, and then no history or upload
        // happens.
        int i = getCredits() + credits;
        boolean flag = prefs.edit().putString(creditKey, Codec.encode(String.valueOf(i))).commit();
        if (flag) {
            // History is saved only after the commit so its num field reads the new balance, 15 in
            // the example.
            saveHistory(credits, 0);
            if (currentCredits != null) {
                // Re-reads from preferences rather than using i, so the uploaded number is what
                // was actually stored.
                currentCredits.setNum(getCredits());
                currentCredits.update(new UpdateListener() {
                    @Override
                    public void done(BmobException e) {

                    }
                });
            }
        }
        return flag;
    }

    public static boolean spendCredits(int credits) {
        // The result is not clamped: a balance of 3 and credits of 5 store -2.
        int i = getCredits() - credits;
        boolean flag = prefs.edit().putString(creditKey, Codec.encode(String.valueOf(i))).commit();
        if (flag) {
            // The change is logged as a negative var, so history entries from add and spend can be
            // summed directly.
            saveHistory(-credits, 0);
            if (currentCredits != null) {
                currentCredits.setNum(getCredits());
                currentCredits.update(new UpdateListener() {
                    @Override
                    public void done(BmobException e) {

                    }
                });
            }
        }
        return flag;
    }

    public static void syncCredits() {
        final CetUser user = CET.getCurrentUser();
        if (user != null && user.getObjectId() != null) {
            // The -1 default lets the first sync proceed unless the local balance itself is -1.
            final int lastCredits = CET.getPreferences().getInt("lastCredits", -1);
            // Skips all network work when the balance equals the value stored at the last sync,
            // e.g. lastCredits 15 and balance 15 return immediately.
            if (lastCredits == getCredits()) {
                return;
            }
            if (currentCredits == null) {
                BmobQuery<Credits> bmobQuery = new BmobQuery<Credits>();
                bmobQuery.addWhereEqualTo("user", user);
                // The query is asynchronous, so syncCredits returns before currentCredits is set;
                // a call made in the meantime still sees null and starts another query.
                bmobQuery.findObjects(new FindListener<Credits>() {
                    @Override
                    public void done(List<Credits> list, BmobException e) {
                        if (e == null) {
                            if (list.isEmpty()) {
                                // Checked again inside the callback because an earlier callback
                                // may already have created the object.
                                if (currentCredits == null) {
                                    currentCredits = new Credits();
                                    currentCredits.setUser(user);
                                    currentCredits.setNum(getCredits());
                                    currentCredits.save(new SaveListener() {

                                        @Override
                                        public void done(Object o, BmobException e) {
                                            if (e == null) {
                                                // The user record is linked to the new Credits row
                                                // only when it has none, through a fresh CetUser
                                                // carrying only the objectId and the credits
                                                // reference.
                                                if (user.getCredits() == null) {
                                                    CetUser user1 = new CetUser();
                                                    user1.setObjectId(user.getObjectId());
                                                    user1.setCredits(currentCredits);
                                                    user1.update();
                                                }
                                            } else {
                                                LogUtil.i("save credits|" + e.getErrorCode() + "|" + e.getMessage());
                                            }
                                        }
                                    });
                                    // These run right after the save is started, not after it
                                    // completes, so lastCredits is recorded even if the save later
                                    // fails.
                                    saveHistory(0, 1);
                                    CET.getPreferences().edit().putInt("lastCredits", getCredits()).commit();
                                }
                            } else {
                                // When several rows match, only the first is cached and updated.
                                currentCredits = list.get(0);
                                currentCredits.setNum(getCredits());
                                currentCredits.update(new UpdateListener() {
                                    @Override
                                    public void done(BmobException e) {

                                    }
                                });
                                saveHistory(0, 1);
                                CET.getPreferences().edit().putInt("lastCredits", getCredits()).commit();
                                if (user.getCredits() == null) {
                                    CetUser user1 = new CetUser();
                                    user1.setObjectId(user.getObjectId());
                                    user1.setCredits(currentCredits);
                                    user1.update();
                                }
                            }
                        } else {
                            LogUtil.i("upload credits|" + e.getErrorCode() + "|" + e.getMessage());
                        }
                    }
                });
            } else {
                // With a cached object there is no query; the current balance is pushed straight
                // to the known row.
                currentCredits.setNum(getCredits());
                currentCredits.update(new UpdateListener() {
                    @Override
                    public void done(BmobException e) {

                    }
                });
                if (user.getCredits() == null) {
                    CetUser user1 = new CetUser();
                    user1.setObjectId(user.getObjectId());
                    user1.setCredits(currentCredits);
                    user1.update();
                }
                saveHistory(0, 1);
                CET.getPreferences().edit().putInt("lastCredits", getCredits()).commit();
            }
        }
    }

    /**
     * var holds the signed change (0 for syncs) and num the balance read at the time of logging.
     */
    static void saveHistory(int var, int type) {
        CetUser user = CET.getCurrentUser();
        // Nothing is logged without a signed-in user that has an objectId, so changes made while
        // logged out leave no history.
        if (user != null && user.getObjectId() != null) {
            CreditsHistory history = new CreditsHistory();
            history.setUser(user);
            history.setVar(var);
            history.setNum(getCredits());
            history.setType(type);//0-增加或减少，1-同步
            history.save(new SaveListener() {

                @Override
                public void done(Object o, BmobException e) {
                }

                @Override
                public void done(Object o, Object o2) {

                }
            });
        }
    }

}

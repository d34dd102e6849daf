/*
 * Records a user's daily like of another user through a Bmob RxJava chain and bumps the target's
 * like count afterwards. Whether today's like exists is answered from an in-memory cache backed by
 * a local xUtils database. like runs LikeTargetFunc, LikeCheckFunc and LikeSubscriber in that
 * order; the subscriber writes the local row and cache entry that isLiked later reads.
 */
package com.evronex.challenge;

import android.text.TextUtils;

import cn.bmob.v3.BmobQuery;

import com.evronex.AppModule;
import com.evronex.CET;
import com.evronex.entity.CetUser;
import com.evronex.entity.center.Interact;
import com.evronex.entity.center.interact.RankInteract;

import java.util.HashMap;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.x;

public final class LikeManager implements AppModule {

    static DbManager db = x.getDb(new DbManager.DaoConfig());
    /**
     * Maps a target id to the date it was liked, or to "0" when known not liked; see
     * cachedLikeState.
     */
    private static Map<String, String> likedCache = new HashMap<>();

    /**
     * Thrown by LikeCheckFunc and matched by LikeSubscriber to tell an existing like from other
     * errors.
     */
    static String alreadyLikedMessage = "LIKED ALREADY";

    public static void like(final String targetId, ActionCallback listener) {
        // Checked before targetId is validated; the empty-id and no-user exits below return
        // without calling the listener.
        if (isLiked(targetId)) {
            listener.onFailure(101, "已赞!");
            return;
        }
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        final CetUser current = CET.getCurrentUser();
        if (current == null || current.getObjectId() == null) {
            return;
        }

        final Interact interact = new Interact();
        // The date stamp is what the local and server checks compare to find today's like.
        interact.setStamp(WordDatabase.getCurrentDate());
        interact.setUser(current);
        interact.setType(InteractType.LIKE.type);

        BmobQuery<CetUser> query = new BmobQuery<>();
        query.getObjectObservable(CetUser.class, targetId)
                .flatMap(new LikeTargetFunc(interact, current))
                .flatMap(new LikeCheckFunc(interact))
                .subscribe(new LikeSubscriber(listener, interact, targetId));
    }

    static void cacheLikeState(String targetId, boolean liked) {
        if (liked)
            likedCache.put(targetId, WordDatabase.getCurrentDate());
        else
            likedCache.put(targetId, "0");
    }

    /**
     * Answers from the cache when it holds today's date or "0"; a "0" carries no date, so it stays
     * until overwritten. Otherwise it queries the local database for today's like by the current
     * user, caches the answer and returns it. With no signed-in user, or when the query throws, it
     * returns false and caches nothing.
     */
    public static boolean isLiked(String targetId) {
        if (cachedLikeState(targetId) == 1) {
            return true;
        } else if (cachedLikeState(targetId) == 0) {
            return false;
        }

        CetUser current = CET.getCurrentUser();
        if (current == null || current.getObjectId() == null)
            return false;
        String userId = current.getObjectId();

        boolean liked = false;
        try {
            Interact like = db.selector(Interact.class)
                    .where("stamp", "=", WordDatabase.getCurrentDate())
                    .and("targetId", "=", targetId)
                    .and("userId", "=", userId)
                    .and("type", "=", InteractType.LIKE.type)
                    .findFirst();

            if (like == null)
                cacheLikeState(targetId, false);
            else {
                liked = true;
                cacheLikeState(targetId, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return liked;
    }

    /**
     * Bumps the target's rank counter; RankSubscriber creates the row with a count of 1 when the
     * target has none.
     */
    public static void fetchRankInteract(final String targetId) {
        BmobQuery<RankInteract> query = new BmobQuery<>();
        query.addWhereEqualTo("user", targetId);
        query.findObjectsObservable(RankInteract.class)
                .subscribe(new RankSubscriber(targetId));
    }

    /**
     * Returns -1 when not cached or cached on an earlier day, 0 for "0", and 1 for today's date.
     */
    private static int cachedLikeState(String targetId) {
        if (!likedCache.containsKey(targetId)) {
            return -1;
        } else {
            // E.g. a value holding yesterday's date returns -1, so isLiked checks the database
            // again.
            return likedCache.get(targetId).equals("0") ? 0
                    : likedCache.get(targetId).equals(WordDatabase.getCurrentDate()) ? 1 : -1;
        }
    }

}

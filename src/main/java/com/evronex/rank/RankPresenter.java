/*
 * Loads leaderboard data from the Bmob backend and reports each outcome to the Handler given to
 * the constructor, as messages whose obj holds the list or count. Each public method builds a
 * BmobQuery and a listener, choosing their entity type by rank type where it takes one, and runs
 * the query asynchronously; success posts a method-specific code and any BmobException posts a
 * bare 700. loadCachedRank reads CacheManager first for the weekly and total lists and stores
 * fresh server results back into it. loadRank and loadRankCount filter by the user's current score
 * from RankManager: the first uses the rank it already holds, the second fetches it first.
 */
package com.evronex.rank;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.FindListener;

import com.evronex.AppModule;
import com.evronex.challenge.RankCallback;
import com.evronex.challenge.RankManager;
import com.evronex.challenge.WordDatabase;
import com.evronex.entity.center.Credits;
import com.evronex.entity.center.interact.RankInteract;
import com.evronex.entity.center.rank.Rank;
import com.evronex.entity.center.rank.RankDate;
import com.evronex.entity.center.rank.RankTotal;
import com.evronex.entity.center.rank.RankWeek;
import com.kl.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * Handler messages: 700 request failed, 701 rank list, 702 count of entries above,
 * 703 nearest entry above, 705 credits list, 712 interact rank list.
 */
public final class RankPresenter implements AppModule {

    /**
     * Used only to pass to RankManager.fetchRank in loadRankCount.
     */
    private Context context;
    Handler handler;
    /**
     * Holds rank lists under "rank_week", "rank_date" and "rank_total"; loadRankCallbacks write it
     * and readCache reads it.
     */
    CacheManager cache;

    /**
     * Every result or failure is posted to handler as a message with one of the codes listed above.
     */
    public RankPresenter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        cache = CacheManager.getInstance(context);
    }

    /**
     * Any exception from the cache read yields defaultValue instead of propagating.
     */
    private <T extends Object> T readCache(String key, T defaultValue) {
        try {
            // Under erasure this cast is unchecked, so a stored value of another type is not
            // caught here; only exceptions thrown by getAsObject itself are.
            return (T) cache.getAsObject(key);
        } catch (Exception ignore) {
        }
        return defaultValue;
    }

    public void loadCreditsRank() {
        // Takes the ten Credits rows with the highest num, highest first; include("user") brings
        // each row's linked user object with it.
        BmobQuery<Credits> query = new BmobQuery<>();
        query.setLimit(10);
        query.include("user");
        query.order("-num");
        query.findObjects(new FindListener<Credits>() {
            @Override
            public void done(List<Credits> list, BmobException e) {
                if (e == null) {
                    // An empty result is still posted as 705, not as a failure.
                    handler.sendMessage(handler.obtainMessage(705, list));
                } else {
                    handler.sendEmptyMessage(700);
                }
            }
        });
    }

    public void loadInteractRank(SharedPreferences preferences) {
        BmobQuery<RankInteract> query = new BmobQuery<>();
        // The limit comes from the "rankLimitNum" preference, stored as a string with default
        // "10"; a non-numeric value makes Integer.valueOf throw NumberFormatException before any
        // query is sent.
        query.setLimit(Integer.valueOf(preferences.getString("rankLimitNum", "10")));
        query.include("user");
        query.order("-num");
        query.findObjects(new FindListener<RankInteract>() {
            @Override
            public void done(List<RankInteract> list, BmobException e) {
                if (e == null) {
                    handler.sendMessage(handler.obtainMessage(712, list));
                } else {
                    // Only this method logs the server's error code and message before posting
                    // 700.
                    LogUtil.e("" + e.getErrorCode() + "|" + e.getMessage());
                    handler.sendEmptyMessage(700);
                }
            }
        });
    }

    // Fetches the single entry ranked just above the current one.
    public void loadRank(Rank.RankType rankType) {
        // Raw types let one query and one listener variable hold whichever typed pair the switch
        // builds, so the shared settings after the switch apply to all three.
        BmobQuery query = null;
        FindListener findListener = null;
        // Without a current rank there is no score to compare against, so the method returns and
        // posts no message at all.
        if (RankManager.getRank(rankType) == null) {
            return;
        }
        switch (rankType) {
            case WEEK:
                BmobQuery<RankWeek> query1 = new BmobQuery<>();
                query1.addWhereEqualTo("week", WordDatabase.getWeekStartDate());
                // Keeps this week's entries with num strictly greater than the current score, in
                // ascending order, so with limit 1 the first row is the closest higher score: for
                // a current score of 40 and others at 42, 55 and 90, the result is the 42 entry.
                query1.addWhereGreaterThan("num", RankManager.getRank(rankType).getRankItem());
                query1.order("num");
                query = query1;
                findListener = new FindListener<RankWeek>() {
                    @Override
                    public void done(List<RankWeek> list, BmobException e) {
                        if (e == null) {
                            handler.sendMessage(handler.obtainMessage(703, list));
                        } else {
                            handler.sendEmptyMessage(700);
                        }
                    }
                };
                break;
            case DATE:
                BmobQuery<RankDate> query2 = new BmobQuery<>();
                query2.addWhereEqualTo("date", WordDatabase.getCurrentDate());
                query2.addWhereGreaterThan("num", RankManager.getRank(rankType).getRankItem());
                query2.order("num");
                query = query2;
                findListener = new FindListener<RankDate>() {
                    @Override
                    public void done(List<RankDate> list, BmobException e) {
                        if (e == null) {
                            handler.sendMessage(handler.obtainMessage(703, list));
                        } else {
                            handler.sendEmptyMessage(700);
                        }
                    }
                };
                break;
            case TOTAL:
                BmobQuery<RankTotal> query3 = new BmobQuery<>();
                // TOTAL compares wordNum instead of num and has no week or date filter.
                query3.addWhereGreaterThan("wordNum", RankManager.getRank(rankType).getRankItem());
                query3.order("wordNum");
                findListener = new FindListener<RankTotal>() {
                    @Override
                    public void done(List<RankTotal> list, BmobException e) {
                        if (e == null) {
                            handler.sendMessage(handler.obtainMessage(703, list));
                        } else {
                            handler.sendEmptyMessage(700);
                        }
                    }
                };
                query = query3;
                break;
        }
        // Applied once after the switch; limit 1 makes the 703 list hold at most one entry, and it
        // is empty when nobody scores higher.
        query.include("user");
        query.setLimit(1);
        query.findObjects(findListener);
    }

    public void loadCachedRank(Rank.RankType rankType, SharedPreferences preferences) {
        BmobQuery query = null;
        FindListener findListener = null;
        switch (rankType) {
            case WEEK:
                // A null or empty cached list counts as a miss and leads to a server query; a
                // non-empty one is posted as 701 and the method returns before any query.
                List<RankWeek> cachedModels = readCache("rank_week", null);
                if (cachedModels == null || cachedModels.isEmpty()) {
                    BmobQuery<RankWeek> query1 = new BmobQuery<>();
                    query1.order("-num");
                    query1.addWhereEqualTo("week", WordDatabase.getWeekStartDate());
                    query = query1;
                    findListener = new FindListener<RankWeek>() {
                        @Override
                        public void done(List<RankWeek> list, BmobException e) {
                            if (e == null) {
                                // A new ArrayList copy of the result is cached, with 180 passed as
                                // put's third argument, while the list passed to the callback
                                // itself is what gets posted.
                                cache.put("rank_week", new ArrayList<>(list), 180);
                                handler.sendMessage(handler.obtainMessage(701, list));
                            } else {
                                handler.sendEmptyMessage(700);
                            }
                        }
                    };
                } else {
                    handler.sendMessage(handler.obtainMessage(701, cachedModels));
                    return;
                }
                break;
            case DATE:
                // DATE does not read the cache; it always queries today's entries from the server,
                // though it still stores the result under "rank_date".
                BmobQuery<RankDate> query2 = new BmobQuery<>();
                query2.order("-num");
                query2.addWhereEqualTo("date", WordDatabase.getCurrentDate());
                query = query2;
                findListener = new FindListener<RankDate>() {
                    @Override
                    public void done(List<RankDate> list, BmobException e) {
                        if (e == null) {
                            cache.put("rank_date", new ArrayList(list), 180);
                            handler.sendMessage(handler.obtainMessage(701, list));
                        } else {
                            handler.sendEmptyMessage(700);
                        }
                    }
                };
                break;
            case TOTAL:
                BmobQuery<RankTotal> query3 = new BmobQuery<>();
                query3.order("-wordNum");
                List<RankTotal> cachedRankTotal = readCache("rank_total", null);
                // Unlike WEEK, any non-null cached list is posted, even an empty one, and the
                // method returns.
                if (cachedRankTotal != null) {
                    handler.sendMessage(handler.obtainMessage(701, cachedRankTotal));
                    return;
                }
                query = query3;
                findListener = new FindListener<RankTotal>() {
                    @Override
                    public void done(List<RankTotal> list, BmobException e) {
                        if (e == null) {
                            cache.put("rank_total", new ArrayList(list), 180);
                            handler.sendMessage(handler.obtainMessage(701, list));
                        } else {
                            handler.sendEmptyMessage(700);
                        }
                    }
                };
                break;
            // Any other rank type returns without a query or message.
            default:
                return;
        }
        // Parsed only after the switch, so cache hits return before the preference is read.
        query.setLimit(Integer.valueOf(preferences.getString("rankLimitNum", "10")));
        query.include("user");
        query.findObjects(findListener);
    }

    public void loadRankCount(Rank.RankType rankType) {
        // One listener serves all three types; its 702 payload counts entries scoring strictly
        // above the current user, so a count of 3 means three entries are ahead.
        final CountListener countListener = new CountListener() {
            @Override
            public void done(Integer integer, BmobException e) {
                if (e == null) {
                    handler.sendMessage(handler.obtainMessage(702, integer));
                } else {
                    handler.sendEmptyMessage(700);
                }
            }
        };
        switch (rankType) {
            case DATE:
                // The current rank arrives asynchronously, so the count query starts only inside
                // onRankLoaded; onFailure posts 700 and no count is made.
                RankManager.fetchRank(context, new RankCallback() {
                    @Override
                    public void onRankLoaded(Rank rank) {
                        BmobQuery<RankDate> query2 = new BmobQuery<>();
                        query2.addWhereGreaterThan("num", rank.getRankItem());
                        query2.addWhereEqualTo("date", WordDatabase.getCurrentDate());
                        query2.count(RankDate.class, countListener);
                    }

                    @Override
                    public void onFailure() {
                        handler.sendEmptyMessage(700);
                    }
                }, rankType);
                break;
            case WEEK:
                RankManager.fetchRank(context, new RankCallback() {
                    @Override
                    public void onRankLoaded(Rank rank) {
                        BmobQuery<RankWeek> query1 = new BmobQuery<>();
                        query1.addWhereGreaterThan("num", rank.getRankItem());
                        query1.addWhereEqualTo("week", WordDatabase.getWeekStartDate());
                        query1.count(RankWeek.class, countListener);
                    }

                    @Override
                    public void onFailure() {
                        handler.sendEmptyMessage(700);
                    }
                }, rankType);
                break;
            case TOTAL:
                RankManager.fetchRank(context, new RankCallback() {
                    @Override
                    public void onRankLoaded(Rank rank) {
                        BmobQuery<RankTotal> query3 = new BmobQuery<>();
                        // As in loadRank, TOTAL counts on wordNum with no date or week filter.
                        query3.addWhereGreaterThan("wordNum", rank.getRankItem());
                        query3.count(RankTotal.class, countListener);
                    }

                    @Override
                    public void onFailure() {
                        handler.sendEmptyMessage(700);
                    }
                }, rankType);
                break;
        }
    }


}

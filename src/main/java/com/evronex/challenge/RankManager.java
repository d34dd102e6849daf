/*
 * Keeps the signed-in user's total, daily and weekly ranking records in step with a Bmob backend,
 * caching one record of each kind in static fields. The load methods find the user's record by
 * query, then either push fresh counts to it with a partial update or create it with a save.
 * fetchRank does the same for a chosen kind but reports the outcome through a RankCallback. Counts
 * come from the local dic table for the total rank and from WordDatabase for the daily and weekly
 * ranks. Every server call is asynchronous, so the cached fields are assigned inside the done
 * callbacks, after the calling method has returned.
 */
package com.evronex.challenge;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.evronex.CET;
import com.evronex.database.CetDatabase;
import com.evronex.entity.center.rank.Rank;
import com.evronex.entity.center.rank.RankDate;
import com.evronex.entity.center.rank.RankTotal;
import com.evronex.entity.center.rank.RankWeek;
import com.kl.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

public final class RankManager {
    /**
     * Helper for the local database; a readable handle is taken from it for each count query on
     * the dic table.
     */
    static CetDatabase dbHelper = CET.getDatabase();
    /**
     * Cached server records, one per kind, shared by every method here. Each stays null until a
     * query callback or a creation branch assigns it, and nothing in this class clears it again.
     */
    static RankTotal totalRank;
    static RankDate dateRank;
    static RankWeek weekRank;

    /**
     * Returns the cached record without any server call, so the result is null until a load or
     * fetch for that kind has reached its query callback.
     */
    public static Rank getRank(Rank.RankType rankType) {
        Rank rank = null;
        switch (rankType) {
            case TOTAL:
                rank = totalRank;
                break;
            case DATE:
                rank = dateRank;
                break;
            case WEEK:
                rank = weekRank;
                break;
        }
        return rank;
    }

    /**
     * 从本地缓存读取日榜和周榜
     */
    public static List<Rank> getCachedRanks(Context c) {
        CacheManager cm = CacheManager.get(c);
        List<Rank> ranks = new ArrayList<>();

        // Whatever was stored under this key is cast to a list of Rank; a missing entry yields
        // null and adds nothing.
        List<Rank> dateList = (List<Rank>) cm.getAsObject("rank_date");
        if (dateList != null) {
            ranks.addAll(dateList);
        }

        // Week entries are appended after the date entries, so the combined list keeps that order.
        // With neither key present the result is an empty list, not null.
        List<Rank> weekList = (List<Rank>) cm.getAsObject("rank_week");
        if (weekList != null) {
            ranks.addAll(weekList);
        }
        return ranks;
    }

    /**
     * 总榜尚未加载时从服务器查询，否则直接更新
     */
    public static synchronized void loadTotalRank(final Context c) {
        // Without a user holding a server objectId there is nothing to match the query against, so
        // the call does nothing and no record is created.
        if (CET.getCurrentUser() == null || CET.getCurrentUser().getObjectId() == null) {
            return;
        }
        // Only calls made while the field is still null query the server. Once the callback has
        // stored the record, later calls skip straight to pushing new counts.
        if (totalRank == null) {
            BmobQuery<RankTotal> tempQuery = new BmobQuery<>();
            tempQuery.include("user");
            // Filters on the user pointer; include also fetches the user object with each result.
            tempQuery.addWhereEqualTo("user", CET.getCurrentUser());
            tempQuery.findObjects(new FindListener<RankTotal>() {
                @Override
                public void done(List<RankTotal> list, BmobException e) {
                    // A query error is dropped without logging, leaving totalRank null so the next
                    // call queries again.
                    if (e == null) {
                        if (!list.isEmpty()) {
                            // If several records match the user, only the first returned is used.
                            totalRank = list.get(0);
                            updateTotalRank();
                        } else {
                            // No record yet, so a new one for this user is created on the server
                            // with the current counts.
                            totalRank = new RankTotal(CET.getCurrentUser());
                            saveTotalRank();
                        }
                    }
                }
            });
        } else {
            updateTotalRank();
        }
    }

    /**
     * 日榜尚未加载时从服务器查询，否则直接更新
     */
    public static synchronized void loadDateRank(final Context c) {
        if (CET.getCurrentUser() == null || CET.getCurrentUser().getObjectId() == null) {
            return;
        }

        // Once cached, dateRank is not queried again on the same day. Later calls that day write
        // into the same server record through updateDateRank.
        if (dateRank == null || !WordDatabase.getCurrentDate().equals(dateRank.getDate())) {
            BmobQuery<RankDate> tempQuery = new BmobQuery<>();
            tempQuery.include("user");
            tempQuery.addWhereEqualTo("user", CET.getCurrentUser());
            // The date filter makes each day a separate server record, so the first call on a new
            // day finds none and creates one.
            tempQuery.addWhereEqualTo("date", WordDatabase.getCurrentDate());
            tempQuery.findObjects(new FindListener<RankDate>() {
                @Override
                public void done(List<RankDate> list, BmobException e) {
                    if (e == null) {
                        if (!list.isEmpty()) {
                            dateRank = list.get(0);
                            updateDateRank();
                        } else {
                            dateRank = new RankDate(CET.getCurrentUser());
                            saveDateRank();
                        }
                    } else {
                        // On error dateRank keeps its previous value, so the next call, finding it
                        // null or dated another day, queries again.
                        LogUtil.i("rankDate error|" + e.getErrorCode() + "|" + e.getMessage());
                    }
                }
            });
        } else {
            updateDateRank();
        }
    }

    /**
     * 查看排名入口
     */
    public static synchronized void fetchRank(final Context c, final RankCallback callback, final Rank.RankType rankType) {
        // Only a null user is rejected here; unlike the load methods, a user without an objectId
        // still reaches the queries. Results arrive through the callback from a later asynchronous
        // done, not from this call.
        if (CET.getCurrentUser() == null) {
            callback.onFailure();
            return;
        }

        // Each branch queries the server afresh, whatever is cached, and replaces the cached field
        // with what it finds.
        switch (rankType) {
            case DATE:
                BmobQuery<RankDate> query = new BmobQuery<>();
                query.addWhereEqualTo("date", WordDatabase.getCurrentDate());
                query.include("user");
                query.addWhereEqualTo("user", CET.getCurrentUser());
                query.findObjects(new FindListener<RankDate>() {
                    @Override
                    public void done(List<RankDate> list, BmobException e) {
                        if (e == null) {
                            if (!list.isEmpty()) {
                                dateRank = list.get(0);
                                // The found daily record is refreshed with today's local values
                                // before being reported, so the callback sees the same numbers
                                // that were just sent.
                                String date = WordDatabase.getCurrentDate();
                                int num = WordDatabase.ensureTodayRecord();
                                int time = WordDatabase.getTodayTime();
                                dateRank.setDate(date);
                                dateRank.setNum(num);
                                dateRank.setTime(time);

                                // A separate object carrying only the refreshed fields is updated
                                // against the stored objectId, so the existing server record is
                                // changed in place.
                                RankDate temp = new RankDate();
                                temp.setDate(date);
                                temp.setNum(num);
                                temp.setTime(time);
                                temp.setUser(CET.getCurrentUser());

                                String objectId = dateRank.getObjectId();
                                if (objectId != null) {
                                    temp.update(objectId, new UpdateListener() {
                                        @Override
                                        public void done(BmobException e) {
                                            if (e == null) {
                                                LogUtil.i("rankDate更新成功");
                                                // onRankLoaded is reached only after the server has
                                                // accepted the update.
                                                callback.onRankLoaded(dateRank);
                                            } else {
                                                LogUtil.i("rankDate更新失败|" + e.getErrorCode() + "|" + e.getMessage());
                                                callback.onFailure();
                                            }
                                        }
                                    });
                                }
                            } else {
                                dateRank = new RankDate(CET.getCurrentUser());
                                // No record for today: pushRank fills and saves the fresh RankDate
                                // and reports through the same callback.
                                pushRank(callback, rankType);
                            }
                        } else {
                            callback.onFailure();
                        }
                    }
                });
                break;
            case WEEK:
                BmobQuery<RankWeek> query2 = new BmobQuery<>();
                query2.addWhereEqualTo("week", WordDatabase.getWeekStartDate());
                query2.include("user");
                query2.addWhereEqualTo("user", CET.getCurrentUser());
                query2.findObjects(new FindListener<RankWeek>() {
                    @Override
                    public void done(List<RankWeek> list, BmobException e) {
                        if (e == null) {
                            if (!list.isEmpty()) {
                                weekRank = list.get(0);
                                // A found weekly record is reported exactly as stored; no local
                                // counts are pushed to it here.
                                callback.onRankLoaded(weekRank);
                            } else {
                                // The new weekly record is keyed by the week's start date, the
                                // value the query filtered on, so a later fetch in the same week
                                // finds it.
                                weekRank = new RankWeek(CET.getCurrentUser(), WordDatabase.getWeekStartDate());
                                pushRank(callback, rankType);
                            }
                        } else {
                            callback.onFailure();
                        }
                    }
                });
                break;
            case TOTAL:
                BmobQuery<RankTotal> query3 = new BmobQuery<>();
                query3.include("user");
                query3.addWhereEqualTo("user", CET.getCurrentUser());
                query3.findObjects(new FindListener<RankTotal>() {
                    @Override
                    public void done(List<RankTotal> list, BmobException e) {
                        if (e == null) {
                            if (!list.isEmpty()) {
                                totalRank = list.get(0);

                                // Both counts start at zero and stay zero when the cursor has no
                                // row.
                                int num = 0, wordNum = 0;

                                SQLiteDatabase db = dbHelper.getReadableDatabase();
                                // count gives the number of recited words and sum their total
                                // recitations. For rows with recitedtime 2, 3 and 0, only the
                                // first two pass the filter, giving wordNum 2 and recordNum 5.
                                Cursor c = db.rawQuery("select count(recitedtime) as wordNum,sum(recitedtime) as recordNum from dic where recitedtime > 0 ", null);
                                if (c.moveToFirst()) {
                                    wordNum = c.getInt(c.getColumnIndex("wordNum"));
                                    num = c.getInt(c.getColumnIndex("recordNum"));
                                }
                                // Each call opens its own cursor, so it is closed before the
                                // server update starts.
                                c.close();

                                totalRank.setWordNum(wordNum);
                                totalRank.setRecordNum(num);

                                RankTotal temp = new RankTotal();
                                temp.setWordNum(wordNum);
                                temp.setRecordNum(num);

                                String objectId = totalRank.getObjectId();
                                if (objectId != null) {
                                    temp.update(objectId, new UpdateListener() {

                                        @Override
                                        public void done(BmobException e) {
                                            if (e == null) {
                                                LogUtil.i("rankTotal更新成功");
                                                callback.onRankLoaded(totalRank);
                                            } else {
                                                LogUtil.i("rankTotal更新失败|" + e.getErrorCode() + "|" + e.getMessage());
                                                callback.onFailure();
                                            }
                                        }
                                    });
                                }
                            } else {
                                totalRank = new RankTotal(CET.getCurrentUser());
                                pushRank(callback, rankType);
                            }
                        } else {
                            callback.onFailure();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Creates the cached record of the given kind on the server with current local counts and
     * reports through the callback. The matching static field must already hold an unsaved object,
     * as fetchRank arranges, or the setters below throw a NullPointerException.
     */
    static synchronized void pushRank(final RankCallback callback, final Rank.RankType rankType) {
        switch (rankType) {
            case TOTAL:
                int num = 0, wordNum = 0;
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                Cursor c = db.rawQuery("select count(recitedtime) as wordNum,sum(recitedtime) as recordNum from dic where recitedtime > 0 ", null);
                if (c.moveToFirst()) {
                    wordNum = c.getInt(c.getColumnIndex("wordNum"));
                    num = c.getInt(c.getColumnIndex("recordNum"));
                }
                c.close();

                totalRank.setWordNum(wordNum);
                totalRank.setRecordNum(num);

                // The guard checks only that a user is set; if it is null, nothing is saved.
                if (totalRank.getUser() != null) {
                    // save creates a new server record rather than updating one, which is why
                    // pushRank is reached only when the query found none.
                    totalRank.save(new SaveListener() {
                        @Override
                        public void done(Object o, BmobException e) {
                            if (e == null) {
                                LogUtil.i("rankTotal保存成功");
                                callback.onRankLoaded(totalRank);
                            } else {
                                LogUtil.i("rankTotal保存失败|" + e.getErrorCode() + "|" + e.getMessage());
                                callback.onFailure();
                            }
                        }
                    });
                }
                break;
            case DATE:
                String date = WordDatabase.getCurrentDate();
                int num2 = WordDatabase.ensureTodayRecord();
                int time = WordDatabase.getTodayTime();
                dateRank.setDate(date);
                dateRank.setNum(num2);
                dateRank.setTime(time);
                // The user is set again here, so the saved record points at whoever is current at
                // save time.
                dateRank.setUser(CET.getCurrentUser());

                if (dateRank.getUser() != null) {
                    dateRank.save(new SaveListener() {
                        @Override
                        public void done(Object o, BmobException e) {
                            if (e == null) {
                                callback.onRankLoaded(dateRank);
                            } else {
                                LogUtil.i("rankDate保存失败|" + e.getErrorCode() + "|" + e.getMessage());
                                callback.onFailure();
                            }
                        }
                    });
                }
                break;
            case WEEK:
                String date2 = WordDatabase.getWeekStartDate();
                // The weekly count starts from the value returned by ensureTodayRecord, and day is
                // set to 1 for a newly created weekly record.
                int num3 = WordDatabase.ensureTodayRecord();
                weekRank.setWeek(date2);
                weekRank.setNum(num3);
                weekRank.setDay(1);
                weekRank.setUser(CET.getCurrentUser());

                if (weekRank.getUser() != null) {
                    weekRank.save(new SaveListener() {
                        @Override
                        public void done(Object o, BmobException e) {
                            if (e == null) {
                                LogUtil.i("rankWeek保存成功");
                                callback.onRankLoaded(weekRank);
                            } else {
                                LogUtil.i("rankWeek保存失败|" + e.getErrorCode() + "|" + e.getMessage());
                                callback.onFailure();
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Recomputes totals from the local dic table and sends them to the cached record, only logging
     * the outcome. totalRank must be non-null; its callers assign it first.
     */
    static void updateTotalRank() {
        int num = 0, wordNum = 0;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Same count and sum query as in fetchRank, giving the number of recited words and their
        // total recitations.
        Cursor c = db.rawQuery("select count(recitedtime) as wordNum,sum(recitedtime) as recordNum from dic where recitedtime > 0 ", null);
        if (c.moveToFirst()) {
            wordNum = c.getInt(c.getColumnIndex("wordNum"));
            num = c.getInt(c.getColumnIndex("recordNum"));
        }
        c.close();

        // The cached copy is changed at once, before the server confirms, so getRank shows the new
        // counts even if the update later fails.
        totalRank.setWordNum(wordNum);
        totalRank.setRecordNum(num);

        RankTotal temp = new RankTotal();
        temp.setWordNum(wordNum);
        temp.setRecordNum(num);

        String objectId = totalRank.getObjectId();
        // A record with no objectId has never been saved and cannot be updated, so it is skipped.
        if (objectId != null) {
            temp.update(objectId, new UpdateListener() {

                @Override
                public void done(BmobException e) {
                    if (e == null) {
                        LogUtil.i("rankTotal更新成功");
                    } else {
                        LogUtil.i("rankTotal更新失败|" + e.getErrorCode() + "|" + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Creates the cached totalRank on the server; it is called once a query has found no record
     * for the user.
     */
    static synchronized void saveTotalRank() {
        int num = 0, wordNum = 0;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery("select count(recitedtime) as wordNum,sum(recitedtime) as recordNum from dic where recitedtime > 0 ", null);
        if (c.moveToFirst()) {
            wordNum = c.getInt(c.getColumnIndex("wordNum"));
            num = c.getInt(c.getColumnIndex("recordNum"));
        }
        c.close();

        totalRank.setWordNum(wordNum);
        totalRank.setRecordNum(num);

        // Both the user and its objectId must be present, so the saved record points at a stored
        // user.
        if (totalRank.getUser() != null && totalRank.getUser().getObjectId() != null) {
            totalRank.save(new SaveListener() {
                @Override
                public void done(Object o, BmobException e) {
                    if (e == null) {
                        LogUtil.i("rankTotal保存成功");
                    } else {
                        LogUtil.i("rankTotal保存失败|" + e.getErrorCode() + "|" + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 按需创建
     */
    static synchronized void saveDateRank() {
        // Fills the fresh dateRank with today's date, count and time from WordDatabase before
        // saving.
        String date = WordDatabase.getCurrentDate();
        int num = WordDatabase.ensureTodayRecord();
        int time = WordDatabase.getTodayTime();
        dateRank.setDate(date);
        dateRank.setNum(num);
        dateRank.setTime(time);
        dateRank.setUser(CET.getCurrentUser());

        if (dateRank.getUser() != null && dateRank.getUser().getObjectId() != null) {
            dateRank.save(new SaveListener() {
                @Override
                public void done(Object o, BmobException e) {
                    if (e == null) {
                        LogUtil.i("rankDate保存成功");
                    } else {
                        LogUtil.i("rankDate保存失败|" + e.getErrorCode() + "|" + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Pushes today's values from WordDatabase to the cached daily record, setting them locally
     * first and then on the server, where the outcome is only logged.
     */
    static void updateDateRank() {
        String date = WordDatabase.getCurrentDate();
        int num = WordDatabase.ensureTodayRecord();
        int time = WordDatabase.getTodayTime();
        dateRank.setDate(date);
        dateRank.setNum(num);
        dateRank.setTime(time);

        RankDate temp = new RankDate();
        temp.setDate(date);
        temp.setNum(num);
        temp.setTime(time);
        // The user pointer is sent along with the new values, unlike the total update, which sends
        // only the counts.
        temp.setUser(CET.getCurrentUser());

        String objectId = dateRank.getObjectId();
        if (objectId != null) {
            temp.update(objectId, new UpdateListener() {
                @Override
                public void done(BmobException e) {
                    if (e == null) {
                        LogUtil.i("rankDate更新成功");
                    } else {
                        LogUtil.i("rankDate更新失败|" + e.getErrorCode() + "|" + e.getMessage());
                    }
                }
            });
        }
    }


}

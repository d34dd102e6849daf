/*
 * Static access to the local word table dic, the dailyrecords table and a preference file named
 * record. Word lists and counts are read on the caller's thread, while answer marks, daily
 * progress and batch record writes run on a shared pool of ten threads. Answers are stamped into
 * rightdate and wrongdate as yyMMddkk plus the minute's tens digit, and comparing the two stamps
 * decides whether a word counts as wrong, right or improved. ensureTodayRecord or daysSinceLatest
 * must set currentDate before saveTodayProgress, because its row updates are keyed on it.
 */
package com.evronex.challenge;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.DateFormat;

import com.evronex.AppModule;
import com.evronex.CET;
import com.evronex.database.CetDatabase;
import com.evronex.entity.CetUser;
import com.evronex.entity.cloud.Record;
import com.evronex.entity.exam.Recitable;
import com.evronex.entity.exam.Word;
import com.evronex.entity.record.DailyRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 词库管理
 * 提供词库数据查询、更新的方法，记录每日进度和学习时长
 */
public final class WordDatabase implements AppModule {

    private static CetDatabase dbHelper = CET.getDatabase();
    static SQLiteDatabase database = dbHelper.getWritableDatabase();
    static Context context = CET.getAppContext();
    /**
     * Holds latestdate (yyMMdd of the last day seen), today (words counted today), todaytime
     * (seconds studied today) and latestinputtime (HHmmss of the last input).
     */
    static SharedPreferences prefs = context.getSharedPreferences("record", Context.MODE_PRIVATE);
    /**
     * Shared editor that several methods replace with a fresh prefs.edit() before their puts.
     */
    static SharedPreferences.Editor editor = prefs.edit();
    /**
     * Ten threads, so queued writes can run at the same time against the one database object, and
     * their order is not fixed.
     */
    static Executor executor = Executors.newFixedThreadPool(10);
    /**
     * yyMMdd of the day that progress is saved under. It stays empty until ensureTodayRecord or
     * daysSinceLatest runs, and until then row updates keyed on it match nothing.
     */
    static String currentDate = "";

    /**
     * Returns the words of the chosen dictionaries that were never answered (both dates 0), in
     * random order. currentDic is placed as-is inside in ( ), so it must already be a
     * comma-separated list of quoted SQL names.
     */
    public static List<Recitable> loadNewWords(String currentDic) {
        List<Recitable> words = new ArrayList<>();
        // Cursor是每一行的集合
        Cursor cursor = database.rawQuery(
                "select * from dic where dicname in ( " + currentDic
                        + " ) and rightdate = 0 and wrongdate = 0 order by random()", null);
        if (cursor.moveToFirst()) {
            do {
                Word word = new Word();
                word.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
                word.setChinese(cursor.getString(cursor.getColumnIndex("chinese")));
                word.setDic(cursor.getString(cursor.getColumnIndex("dicname")));
                words.add(word);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return words;
    }

    // 返回所选词库中的错词
    public static List<Recitable> loadWrongWords(String currentDic) {
        List<Recitable> words = new ArrayList<>();
        // wrongdate > rightdate means the latest wrong stamp is newer than the latest right one;
        // equal stamps from the same ten-minute window do not count as wrong.
        Cursor cursor = database
                .rawQuery("select * from dic where dicname in ( " + currentDic
                        + " ) and wrongdate > rightdate order by random()", null);
        if (cursor.moveToFirst()) {
            do {
                Word word = new Word();
                word.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
                word.setChinese(cursor.getString(cursor.getColumnIndex("chinese")));
                word.setDic(cursor.getString(cursor.getColumnIndex("dicname")));
                words.add(word);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return words;
    }

    /**
     * Every dic row is returned with its wordindex unchanged; unlike the user-record loaders
     * below, no dictionary offset is added.
     */
    public static List<Record> loadAllRecords() {
        List<Record> records = new ArrayList<>();
        Cursor cursor = database.rawQuery("select * from dic", null);
        while (cursor.moveToNext()) {
            Record record;
            String dicname = cursor.getString(cursor.getColumnIndex("dicname"));
            int index = cursor.getInt(cursor.getColumnIndex("wordindex"));
            record = new Record();
            record.setChinese(cursor.getString(cursor.getColumnIndex("chinese")));
            record.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
            record.setDicname(dicname);
            record.setRightdate(cursor.getInt(cursor.getColumnIndex("rightdate")));
            record.setWrongdate(cursor.getInt(cursor.getColumnIndex("wrongdate")));
            record.setWordindex(index);
            record.setRecitedtime(cursor.getInt(cursor.getColumnIndex("recitedtime")));
            records.add(record);
        }
        cursor.close();
        return records;
    }

    /**
     * Counts by fetching every answered row and taking the cursor size.
     */
    public static int countStudiedWords() {
        Cursor cursor = database.rawQuery("select * from dic where rightdate > 0 or wrongdate > 0",
                null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Sums the char codes, e.g. "ab" gives 97 + 98 = 195; names with the same letters in another
     * order give the same sum.
     */
    private static int hashDicName(String dicname) {
        char[] chars = dicname.toCharArray();
        int ret = 0;
        for (char aChar : chars) {
            ret += aChar;
        }
        return ret;
    }

    public static int countWrongWords(String currentDic) {
        int allwrongs = 0;
        Cursor cursor = database.rawQuery("select count(*) from dic where dicname in ( " + currentDic
                + " ) and wrongdate > rightdate", null);
        if (cursor.moveToFirst()) {
            allwrongs = cursor.getInt(0);
        }
        cursor.close();
        return allwrongs;
    }

    /**
     * Counts every word with any right answer, even one whose later wrong answer also makes it
     * count in countWrongWords.
     */
    public static int countRightWords(String currentDic) {
        int allrights = 0;
        Cursor cursor = database.rawQuery("select count(*) from dic where dicname in ( "
                + currentDic + " ) and rightdate > 0", null);
        if (cursor.moveToFirst()) {
            allrights = cursor.getInt(0);
        }
        cursor.close();
        return allrights;
    }

    /**
     * Returns today's word count from prefs after setting currentDate and making sure today's
     * dailyrecords row exists. A yyMMdd number grows with the date, so a positive difference means
     * a new day, and on the first run latestdate reads 0 and counts as one: the counters reset and
     * a row is inserted.
     */
    public static int ensureTodayRecord() {
        ContentValues values = new ContentValues();
        currentDate = DateFormat.format("yyMMdd", System.currentTimeMillis()).toString();
        int today = Integer.parseInt(currentDate);
        if (today - prefs.getInt("latestdate", 0) > 0) {
            // 日期变化，保存日期和刷新今日新词数
            editor = prefs.edit();
            editor.putInt("latestdate", today);
            editor.putInt("today", 0);
            editor.putInt("todaytime", 0);
            editor.commit();
            values.put("rdate", currentDate);
            database.insert("dailyrecords", null, values);
        }
        // 当日的记录不存在时创建
        Cursor cursor = database.rawQuery("select * from dailyrecords where rdate = '"
                + currentDate + "'", null);
        if (!(cursor.moveToFirst())) {
            //需要创建
            values.put("rdate", currentDate);
            database.insert("dailyrecords", null, values);
        }
        cursor.close();
        return prefs.getInt("today", 0);
    }

    /**
     * Brings the cached day (currentDate and the day's counters) up to date before a test is
     * built, so its progress goes to today's dailyrecords row even after midnight has passed.
     */
    public static void refresh() {
        ensureTodayRecord();
    }

    public static int getTodayTime() {
        return prefs.getInt("todaytime", 0);
    }

    /**
     * Stores the time as an HHmmss number with the leading zero dropped, e.g. 09:30:05 becomes
     * 93005; saveTodayProgress measures study time from it.
     */
    public static void recordInputTime() {
        editor = prefs.edit();
        SimpleDateFormat format = new SimpleDateFormat("HHmmss", Locale.CHINA);
        Date date = new Date(System.currentTimeMillis());
        int newRecord = Integer.parseInt(format.format(date));
        editor.putInt("latestinputtime", newRecord);
        editor.commit();
    }

    /**
     * Returns 1 when no day has been recorded yet; otherwise the number of days from the latest
     * recorded day to today, 0 on the same day. Also refreshes currentDate.
     */
    public static int daysSinceLatest() {
        currentDate = DateFormat.format("yyMMdd", System.currentTimeMillis()).toString();
        int today = Integer.parseInt(currentDate);
        int preDate = prefs.getInt("latestdate", 0);
        if (preDate == 0) {
            return 1;
        } else {
            Calendar day = Calendar.getInstance();
            // Rebuilds the day from yyMMdd: /10000 is the year after 2000, /100 % 100 is the
            // month, made 0-based for Calendar, and % 100 is the day. The time of day from
            // getInstance is the same in both set calls, so the difference is whole days, and
            // rounding absorbs a one-hour daylight-saving shift.
            day.set(2000 + preDate / 10000, preDate / 100 % 100 - 1, preDate % 100);
            long latest = day.getTimeInMillis();
            day.set(2000 + today / 10000, today / 100 % 100 - 1, today % 100);
            return Math.round((day.getTimeInMillis() - latest) / 86400000f);
        }
    }

    // 查询所有日期，整理成日/时间列表返回
    public static List<DailyRecord> loadDailyRecords() {
        List<DailyRecord> dailyRecords = new ArrayList<>();
        Cursor cursor = database
                .query("dailyrecords", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            String date = cursor.getString(cursor.getColumnIndex("rdate"));
            int rnum = cursor.getInt(cursor.getColumnIndex("rnum"));
            int rtime = cursor.getInt(cursor.getColumnIndex("rtime"));
            DailyRecord record = new DailyRecord();
            record.setDate(date);
            record.setNum(rnum);
            record.setTime(rtime);
            dailyRecords.add(record);
        }
        cursor.close();
        return dailyRecords;
    }

    /**
     * Formats the date anew and leaves currentDate untouched.
     */
    public static String getCurrentDate() {
        return DateFormat.format("yyMMdd", System.currentTimeMillis()).toString();
    }

    /**
     * Steps back one day at a time until the calendar, in GMT+8, is on a Monday. On a Monday it
     * returns today; otherwise it takes at most six steps.
     */
    public static String getWeekStartDate() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"), Locale.CHINA);
        do {
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                break;
            }
            calendar.add(Calendar.DAY_OF_YEAR, -1);
        } while (true);
        return DateFormat.format("yyMMdd", calendar.getTime()).toString();

    }

/*
今日进度与学习时长记录
 */
    public static void saveTodayProgress(final int today) {
        // The count goes to prefs at once, so the next answer and the daily target read it; the
        // rest runs on the pool. The count and the study time go both to prefs and to today's
        // dailyrecords row, which must already exist for the updates to land.
        editor = prefs.edit();
        editor.putInt("today", today);
        editor.commit();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ContentValues values = new ContentValues();
                values.clear();
                values.put("rnum", today);
                // currentDate is read when the task runs, not when it was queued.
                database.update("dailyrecords", values, "rdate = ? ", new String[]{currentDate});
                int latestTime = prefs.getInt("latestinputtime", 0);
                SimpleDateFormat format = new SimpleDateFormat("HHmmss", Locale.CHINA);
                Date date = new Date(System.currentTimeMillis());
                int currentTime = Integer.parseInt(format.format(date));
                int diffTime;
                // HHmmss to seconds, e.g. 93005 is 9 * 3600 + 30 * 60 + 5 = 34205.
                int latestSecond = (latestTime / 10000) * 3600 + (latestTime % 10000) / 100 * 60 + latestTime % 100;
                int currSecond = (currentTime / 10000) * 3600 + (currentTime % 10000) / 100 * 60 + currentTime % 100;
                // Seconds since the last input, added to the day's total. If the clock passed
                // midnight the sum is negative and 24 hours are added: from 86000 to 100 seconds
                // with todaytime 0 gives -85900 + 86400 = 500.
                diffTime = currSecond - latestSecond;
                diffTime += prefs.getInt("todaytime", 0);
                if (diffTime < 0) {
                    //跨天
                    diffTime += 24 * 3600;
                }
                // Its own editor, so a commit on another thread does not take these puts.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("latestinputtime", currentTime);
                editor.putInt("todaytime", diffTime);
                editor.commit();
                values.clear();
                values.put("rtime", diffTime);
                database.update("dailyrecords", values, "rdate = ? ", new String[]{currentDate});
                // The rank reload runs on the same pool thread, after both row updates.
                RankManager.loadDateRank(context);
            }
        });
    }

    /**
     * An empty list returns without queueing any work. The update matches on english alone, so the
     * same word in several dictionaries gets the same counts and dates.
     */
    public static void saveRecords(final List<Record> savedRecords) {
        if (savedRecords.size() == 0) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < savedRecords.size(); i++) {
                    Record record = savedRecords.get(i);
                    Cursor cursor = database.query("dic", null, "english = ?", new String[]{record.getEnglish()}, null, null, null);
                    ContentValues values = new ContentValues();
                    values.put("recitedtime", record.getRecitedtime());
                    values.put("rightdate", record.getRightdate());
                    values.put("wrongdate", record.getWrongdate());
                    database.update("dic", values, "english = ?", new String[]{record.getEnglish()});
                    cursor.close();
                }
            }
        });
    }

    /**
     * page is a 0-based row offset, not a page number. move(page) from before the first row
     * lands on row page - 1, so reading starts at row page: page 0 starts at row 0, page 200
     * at row 200. At most 200 records come back, and none without a current user that has an
     * object id.
     */
    public static List<Record> loadRecordPage(int page, int num) {
        List<Record> records = new ArrayList<>(200);
        CetUser user = CET.getCurrentUser();
        if (user == null || user.getObjectId() == null) {
            return records;
        }
        Record record;
        Cursor cursor = database.rawQuery("select * from dic where rightdate > 0 or wrongdate > 0", null);
        cursor.move(page);
        int count = 0;
        while (cursor.moveToNext() && count < 200) {
            count++;
            String dicname = cursor.getString(cursor.getColumnIndex("dicname"));
            // Offsets wordindex by the dictionary's char-code sum times 10000, e.g. wordindex 5 in
            // "ab" gives 5 + 195 * 10000 = 1950005. Equal indexes in different dictionaries then
            // differ, as long as each index stays under 10000.
            int index = cursor.getInt(cursor.getColumnIndex("wordindex")) + hashDicName(dicname) * 10000;
            record = new Record();
            record.setChinese(cursor.getString(cursor.getColumnIndex("chinese")));
            record.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
            record.setDicname(dicname);
            record.setRightdate(cursor.getInt(cursor.getColumnIndex("rightdate")));
            record.setWrongdate(cursor.getInt(cursor.getColumnIndex("wrongdate")));
            record.setWordindex(index);
            record.setRecitedtime(cursor.getInt(cursor.getColumnIndex("recitedtime")));
            record.setUser(user);
            records.add(record);
        }
        cursor.close();
        return records;
    }

    /**
     * Uses the same filter, offset and user check as loadRecordPage, with no cap on the number of
     * records.
     */
    public static List<Record> loadLearnedRecords() {
        List<Record> records = new ArrayList<>();
        CetUser user = CET.getCurrentUser();
        if (user == null || user.getObjectId() == null) {
            return records;
        }
        Record record;
        Cursor cursor = database.rawQuery("select * from dic where rightdate > 0 or wrongdate > 0", null);
        while (cursor.moveToNext()) {
            String dicname = cursor.getString(cursor.getColumnIndex("dicname"));
            int index = cursor.getInt(cursor.getColumnIndex("wordindex")) + hashDicName(dicname) * 10000;
            record = new Record();
            record.setChinese(cursor.getString(cursor.getColumnIndex("chinese")));
            record.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
            record.setDicname(dicname);
            record.setRightdate(cursor.getInt(cursor.getColumnIndex("rightdate")));
            record.setWrongdate(cursor.getInt(cursor.getColumnIndex("wrongdate")));
            record.setWordindex(index);
            record.setRecitedtime(cursor.getInt(cursor.getColumnIndex("recitedtime")));
            record.setUser(user);
            records.add(record);
        }
        cursor.close();
        return records;
    }

    /**
     * Returns only the answered rows for this word and dictionary, and none without a current user
     * that has an object id.
     */
    public static List<Record> loadRecordsByWord(String english, String dic) {
        List<Record> ret = new ArrayList<>();
        CetUser user = CET.getCurrentUser();
        if (user == null || user.getObjectId() == null) {
            return ret;
        }
        Record record;
        Cursor cursor = database.query("dic", null, " ( rightdate > 0 or wrongdate > 0 ) and english = ? and dicname = ? ",
                new String[]{english, dic}, null, null, null);
        while (cursor.moveToNext()) {
            String dicname = cursor.getString(cursor.getColumnIndex("dicname"));
            int index = cursor.getInt(cursor.getColumnIndex("wordindex")) + hashDicName(dicname) * 10000;
            record = new Record();
            record.setChinese(cursor.getString(cursor.getColumnIndex("chinese")));
            record.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
            record.setDicname(dicname);
            record.setRightdate(cursor.getInt(cursor.getColumnIndex("rightdate")));
            record.setWrongdate(cursor.getInt(cursor.getColumnIndex("wrongdate")));
            record.setWordindex(index);
            record.setRecitedtime(cursor.getInt(cursor.getColumnIndex("recitedtime")));
            record.setUser(user);
            ret.add(record);
        }
        cursor.close();
        return ret;
    }

    /**
     * Words that were answered wrong at some time and whose latest right stamp is newer than their
     * latest wrong one.
     */
    public static int countImprovedWords() {
        int count = 0;
        Cursor cursor = database.rawQuery("select count(*) from dic " +
                "where rightdate > wrongdate and wrongdate > 0 ", null);
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }

    /**
     * Every word answered wrong at least once, whatever came after.
     */
    public static int countMistakeWords() {
        int count = 0;
        Cursor cursor = database.rawQuery("select count(*) from dic " +
                "where wrongdate > 0 ", null);
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }

    /**
     * 按背诵次数（不超过 10 次与超过 10 次）分成两组，返回游标是否已遍历到末尾
     */
    public static boolean fillRandomReciteLists(List<Recitable> correctList, List<Recitable> wrongList) {
        correctList.clear();
        wrongList.clear();
        // Cursor是每一行的集合
        Cursor cursor = database.rawQuery("select * from dic where recitedtime > 0 " +
                "order by random()", null);
        if (cursor.moveToFirst()) {
            do {
                Word word = new Word();
                word.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
                int recitedTime = cursor.getInt(cursor.getColumnIndex("recitedtime"));
                word.setChinese(cursor.getString(cursor.getColumnIndex("chinese")));
                if (recitedTime <= 10) {
                    correctList.add(word);
                } else {
                    wrongList.add(word);
                }
            } while (cursor.moveToNext());
        }
        // The loop ends only when moveToNext fails, which leaves the cursor after the last row; an
        // empty result also counts as after the last row.
        boolean over = cursor.isAfterLast();
        cursor.close();
        return over;
    }


    /**
     * 按背诵次数（不超过 10 次与超过 10 次）分成两组，返回游标是否已遍历到末尾
     */
    public static boolean fillReciteLists(String currentDic, List<Recitable> correctList, List<Recitable> wrongList) {
        correctList.clear();
        wrongList.clear();
        // Cursor是每一行的集合
        Cursor cursor = database.rawQuery("select * from dic where " +
                "dicname in ( " + currentDic + " ) and recitedtime > 0 " +
                "order by random()", null);
        if (cursor.moveToFirst()) {
            do {
                Word word = new Word();
                word.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
                int recitedTime = cursor.getInt(cursor.getColumnIndex("recitedtime"));
                word.setChinese(cursor.getString(cursor.getColumnIndex("chinese")));
                word.setDic(cursor.getString(cursor.getColumnIndex("dicname")));
                if (recitedTime <= 10) {
                    correctList.add(word);
                } else {
                    wrongList.add(word);
                }
            } while (cursor.moveToNext());
        }
        boolean over = cursor.isAfterLast();
        cursor.close();
        return over;
    }


    public static void markRightAnswer(final Context context, final String english, final String dicname) {
        markRightAnswer(context, english, dicname, null);
    }

    /**
     * Queues the write: it reads the current recitedtime, adds one and stamps rightdate, leaving
     * wrongdate as it is. A missing row gives time 1 and an update that changes nothing. The
     * callback runs on the pool thread, and then the total rank reload is queued as a separate
     * task.
     */
    public static void markRightAnswer(
            final Context context, final String english, final String dicname, final AnswerCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = database.query("dic", null,
                        "english = ? and dicname = ?", new String[]{english, dicname},
                        null, null, null);
                int time = 0;
                int columnindex = cursor.getColumnIndex("recitedtime");
                // Stamp in yyMMddkk and the minute's tens digit (kk is the hour from 1 to 24): the
                // whole yyMMddkkmm no longer fits an Integer from 2022 on.
                int currenttime = Integer.valueOf(DateFormat
                        .format("yyMMddkkmm", System.currentTimeMillis()).toString().substring(0, 9));
                if (columnindex != -1 && cursor.moveToFirst()) {
                    // Counts of 0 or below are read as 0, so the stored value becomes 1.
                    time = cursor.getInt(columnindex) > 0 ? cursor.getInt(columnindex) : 0;
                }
                ContentValues values = new ContentValues();
                time++;
                values.put("recitedtime", time);
                values.put("rightdate", currenttime);
                database.update("dic", values, "english = ? and dicname = ?", new String[]{english, dicname});
                cursor.close();
                if (callback != null) {
                    callback.onComplete();
                }
                // The rank task gets the application context instead of the caller's.
                final Context context2 = context.getApplicationContext();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        RankManager.loadTotalRank(context2);
                    }
                });
            }
        });
    }

    public static void markWrongAnswer(final String english, final String dicname) {
        markWrongAnswer(english, dicname, null);
    }

    /**
     * Stamps only wrongdate and leaves recitedtime unchanged. A wrong answer in the same
     * ten-minute window as a right one leaves the two stamps equal, so the word is not listed as
     * wrong.
     */
    public static void markWrongAnswer(final String english, final String dicname, final AnswerCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = database
                        .query("dic", null, "english = ? and dicname = ? ", new String[]{english, dicname}, null,
                                null, null);
                int currenttime = Integer.valueOf(DateFormat
                        .format("yyMMddkkmm", System.currentTimeMillis()).toString().substring(0, 9));
                ContentValues values = new ContentValues();
                values.put("wrongdate", currenttime);
                database
                        .update("dic", values, "english = ? and dicname = ? ", new String[]{english, dicname});
                cursor.close();
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * Shared pool: work queued here runs alongside the writes above, not strictly after them.
     */
    public static Executor getExecutor() {
        return executor;
    }
}

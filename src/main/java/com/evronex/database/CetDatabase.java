/*
 * SQLite helper for the file "cet.db", schema version 6, reached through one shared instance. The
 * first open runs onCreate: it builds the dic and diclist tables, fills them from the asset files
 * under "dics", creates the dailyrecords and motto tables, and then sets a "hasInit" flag in
 * shared preferences. Opening a file from an older version runs onUpgrade instead. getInstance
 * must run before the static listDictionaries, because that method reads the stored instance.
 */
package com.evronex.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.evronex.AppModule;
import com.evronex.entity.exam.Dic;
import com.evronex.entity.exam.Phrase;
import com.evronex.entity.exam.Recitable;
import com.evronex.entity.exam.Word;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class CetDatabase extends SQLiteOpenHelper implements AppModule {

    /**
     * Kept for the helper's whole lifetime to reach the assets during onCreate and the shared
     * preferences at its end.
     */
    private Context context;
    /**
     * Set once by getInstance; later calls return it whatever Context they pass.
     */
    private static CetDatabase instance;

    private CetDatabase(Context context) {
        // When the file on disk has a lower version than 6, SQLiteOpenHelper calls onUpgrade with
        // both numbers.
        super(context, "cet.db", null, 6);
        this.context = context;
    }

    public static CetDatabase getInstance(Context c) {
        if (instance == null) {
            instance = new CetDatabase(c);
        }
        return instance;
    }

    /**
     * Reads the asset "dics/" + fileName as GBK text, one entry per line. Tab-separated fields
     * that are blank after trimming are dropped, and lines left with fewer than two fields are
     * skipped. A type other than "w" or "p" yields an empty list.
     */
    private ArrayList<Recitable> loadWords(String fileName, String wordOrPhrase) {
        ArrayList<Recitable> words = new ArrayList<Recitable>();
        AssetManager assets = context.getAssets();
        try {
            InputStream in = assets.open("dics/" + fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "GBK"));
            String temp = null;
            while ((temp = reader.readLine()) != null) {
                String[] array = temp.split("\t");
                List<String> fields = new ArrayList<String>();
                for (String s : array) {
                    if (!"".equals(s.trim())) {
                        fields.add(s);
                    }
                }
                if (fields.size() > 1) {
                    // For a word, the first field is the English and the rest are joined with
                    // trailing spaces; "abandon\tv.\tgive up" gives "abandon" and "v. give up ".
                    if ("w".equals(wordOrPhrase)) {
                        StringBuilder chinese = new StringBuilder();
                        for (int i = 1; i < fields.size(); i++) {
                            chinese.append(fields.get(i)).append(" ");
                        }
                        words.add(new Word(fields.get(0), chinese.toString(), fileName));
                    }
                    // For a phrase, every field but the last forms the English and the last is the
                    // Chinese; "give\tup\tmeaning" gives "give up " and "meaning".
                    if ("p".equals(wordOrPhrase)) {
                        StringBuilder en = new StringBuilder();
                        for (int i = 0; i < fields.size() - 1; i++) {
                            en.append(fields.get(i)).append(" ");
                        }
                        words.add(new Phrase(en.toString(), fields.get(fields.size() - 1), fileName));
                    }
                }
            }
            in.close();
            reader.close();
        } catch (Exception e) { }
        return words;
    }

    /**
     * Builds one Dic per diclist row, passing name, type and dicName in that order; an empty table
     * gives an empty list.
     */
    public static List<Dic> listDictionaries() {
        List<Dic> list = new ArrayList<Dic>();
        Cursor cursor = instance.getReadableDatabase().query("diclist", null, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                list.add(new Dic(
                    cursor.getString(cursor.getColumnIndex("name")),
                    cursor.getString(cursor.getColumnIndex("type")),
                    cursor.getString(cursor.getColumnIndex("dicName"))));
            } while(cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created. Each dic row is one entry, linked to
        // its dictionary through dicname; its type column stays at the default 1 because the
        // loader never sets it.
        db.execSQL(" create table if not exists dic(" +
                "_id integer primary key ," +
                "english varchar(100) not null ," +
                " chinese varchar(100) not null ," +
                " dicname varchar(30) ," +
                " " + "wordindex integer ," +
                " recitedtime integer default 0 ," +        //背诵次数
                "rightdate integer default 0 ," +        //最后一次背对的日期
                " wrongdate integer default 0 ," +        //最后一次背错的日期
                " type integer default 1 )");
        Log.i("sqlite", "create dic success");

        String createDicList = " create table if not exists diclist(" +
                "_id integer primary key ," +
                "name varchar(100) not null ," +
                " dicName varchar(100) ," +
                " type varchar(30) ," +
                " dicFile varchar(200) )";
        db.execSQL(createDicList);
        Log.i("sqlite", "create diclist success");

        String[] dics;
        AssetManager assets = context.getAssets();
        try {
            dics = assets.list("dics");
        } catch (IOException e) {
            e.printStackTrace();
            dics = null;
        }
        // If the asset listing failed, no dictionaries are loaded, but the remaining tables and
        // the flag are still created.
        if (dics != null) {
            //载入本地词库
            for (String path : dics) {
                // Asset names must have the form name#type#label, e.g. "cet4#w#default1" gives
                // name "cet4", type "w" and a mapped label; a name with fewer than two '#' throws
                // out of onCreate.
                String dicName = path.split("#")[0];
                String wordOrPhrase = path.split("#")[1];
                String dicLabel = path.split("#")[2];
                // The placeholder labels default1 to default3 become fixed display names; any
                // other label is stored as written.
                if ("default1".equals(dicLabel)) {
                    dicLabel = "四级英语词汇";
                } else if ("default2".equals(dicLabel)) {
                    dicLabel = "六级英语词汇";
                } else if ("default3".equals(dicLabel)) {
                    dicLabel = "基础短语";
                }
                ContentValues values = new ContentValues();
                values.put("name", dicName);
                values.put("dicName", dicLabel);
                values.put("type", wordOrPhrase);
                // Marks the dictionary as one bundled in the assets.
                values.put("dicFile", "local");
                db.insert("diclist", null, values);
                // Passes the full asset name, not dicName, because loadWords opens the file by
                // that name.
                ArrayList<Recitable> words = loadWords(path, wordOrPhrase);
                for (int i = 0; i < words.size(); i++) {
                    Recitable word = words.get(i);
                    // The same ContentValues is reused, so it is cleared to keep diclist keys out
                    // of the dic rows.
                    values.clear();
                    values.put("wordindex", i);    //第一次从0开始
                    values.put("english", word.getEnglish());
                    values.put("chinese", word.getChinese());
                    values.put("dicname", dicName);    //非常重要
                    db.insert("dic", null, values);
                }
            }
        }
        Log.i("sqlite", "load records success");
        String table4 = " create table if not exists dailyrecords (" +
                " _id integer primary key ," +
                " rdate varchar(20) ," +
                " rnum integer ," +            //recitednumber当天背诵单词个数
                " rtime integer )";        //recitedtime 当天学习累计时间
        db.execSQL(table4);
        Log.i("sqlite", "create dailyrecords success");

        String table5 = " create table if not exists motto (" +
                " _id integer primary key ," +
                " id ," +
                " english ," +
                " chinese ," +
                " like," +
                " type," +
                " author ," +
                " objectId," +
                " tag )";
        db.execSQL(table5);
        Log.i("sqlite", "create motto success");

        // Written only after every table exists, so the flag means the whole creation finished.
        SharedPreferences pref = context.getSharedPreferences("sqlite", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("hasInit", true);
        editor.commit();
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the motto table is added for versions before 6; "if not exists" leaves an existing
        // table alone, and the other tables are not changed.
        if (oldVersion < 6) {
            String table5 = " create table if not exists motto (" +
                    " _id integer primary key ," +
                    " id ," +
                    " english ," +
                    " chinese ," +
                    " like," +
                    " type," +
                    " author ," +
                    "objectId," +
                    "tag" +
                    " )";
            db.execSQL(table5);
        }
    }

}

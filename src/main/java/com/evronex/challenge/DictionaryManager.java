/*
 * Downloads word lists into the local SQLite database and keeps the user's chosen list ids in
 * preferences. startDownload returns a task that has not been started; when the caller executes
 * it, it shows a dialog, parses the remote file line by line into Word or Phrase objects, inserts
 * them into the "dic" table, registers the list in "diclist", and appends the Dic to the caller's
 * list on success. saveDicIds and loadDicIds share the "record" preferences file and its "dics"
 * key, which holds a '#'-separated string. showMoreInfo opens a dialog whose WebView loads an
 * online page for one word.
 */
package com.evronex.challenge;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import util.ui.tip.TipHelper;

import com.evronex.AppModule;
import com.evronex.database.CetDatabase;
import com.evronex.entity.exam.Dic;
import com.evronex.entity.exam.Phrase;
import com.evronex.entity.exam.Recitable;
import com.evronex.entity.exam.Word;
import com.ui.ProgressDialogHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * 字典管理
 */

public final class DictionaryManager implements AppModule {

    /**
     * Tags placed in the first slot of publishProgress so onProgressUpdate can tell reading from
     * saving; the second slot carries a count.
     */
    static final Integer PROGRESS_READ = 1;
    static final Integer PROGRESS_SAVE = 2;

    /**
     * 开始下载单词本并保存入数据库
     */
    public static AsyncTask<Void, Integer, Boolean> startDownload(final Context context, final View view, final Dic dic, final List<Dic> dics) {
        // The task is returned unexecuted and the caller must call execute; onPreExecute and
        // onPostExecute run on the UI thread, while doInBackground does the network and database
        // work.
        return new AsyncTask<Void, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                ProgressDialogHelper.showDialog(context, "正在下载词库 " + dic.getDicName() + "...", true);
            }

            @Override
            protected Boolean doInBackground(Void[] voids) {
                SQLiteDatabase db = CetDatabase.getInstance(context).getWritableDatabase();
                ContentValues values = new ContentValues();
                List<Recitable> reList = new ArrayList<Recitable>();
                String dicName = dic.getName();
                boolean flag = false;
                try {
                    URL url = new URL(dic.getDicFile().getFileUrl());
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    InputStream in = connection.getInputStream();
                    // The remote file is decoded as GBK, and each line is one entry with
                    // tab-separated fields.
                    BufferedReader dicFileReader = new BufferedReader(new InputStreamReader(in, "GBK"));
                    String line;
                    while ((line = dicFileReader.readLine()) != null) {
                        String[] wd = line.split("\t");
                        List<String> wordElems = new ArrayList<String>();
                        for (int i = 0; i < wd.length; i++) {
                            // Blank or whitespace-only fields are dropped, so doubled tabs create
                            // no empty parts; kept fields are not trimmed.
                            if (!"".equals(wd[i].trim())) {
                                wordElems.add(wd[i]);
                            }
                        }
                        // Lines with fewer than two non-empty fields are skipped, yet progress is
                        // still published for them.
                        if (wordElems.size() > 1) {
                            // For "w" lists the first field is the English word and every later
                            // field is joined into the Chinese text, each followed by a space:
                            // "apple\tn.\t苹果" becomes english "apple" and chinese "n. 苹果 ".
                            if ("w".equals(dic.getType())) {
                                StringBuilder chineses = new StringBuilder();
                                for (int j = 1; j < wordElems.size(); j++) {
                                    chineses.append(wordElems.get(j) + " ");
                                }
                                Word word = new Word(wordElems.get(0), chineses.toString(), dicName);
                                reList.add(word);
                            }
                            // For "p" lists the last field is the Chinese and all earlier fields
                            // are joined into the English phrase, again each followed by a space.
                            if ("p".equals(dic.getType())) {
                                StringBuilder english = new StringBuilder();
                                for (int j = 0; j < wordElems.size() - 1; j++) {
                                    english.append(wordElems.get(j) + " ");
                                }
                                Phrase p = new Phrase(english.toString(), wordElems.get(wordElems.size() - 1), dicName);
                                reList.add(p);
                            }
                        }
                        // Reports the number of entries read so far; the whole file is parsed into
                        // memory before any row is inserted.
                        publishProgress(PROGRESS_READ, reList.size());
                    }
                    for (int i = 0; i < reList.size(); i++) {
                        Recitable re = reList.get(i);
                        values.clear();
                        // wordindex is the position among parsed entries, starting at 0, not the
                        // line number in the file.
                        values.put("wordindex", i);
                        values.put("english", re.getEnglish());
                        values.put("chinese", re.getChinese());
                        values.put("dicname", dicName);
                        // Rows are inserted one at a time with no surrounding transaction, so if
                        // an exception occurs later, the rows already inserted stay.
                        db.insert("dic", null, values);
                        publishProgress(PROGRESS_SAVE, i);
                    }
                    values.clear();
                    values.put("name", dic.getName());
                    values.put("dicName", dic.getDicName());
                    values.put("type", dic.getType());
                    values.put("dicFile", dic.getDicFile().getFilename());
                    // The list is registered in diclist only after all of its words have been
                    // inserted.
                    db.insert("diclist", null, values);
                    in.close();
                    dicFileReader.close();
                    // The caller's list is changed on the background thread, and only when every
                    // earlier step succeeded.
                    dics.add(dic);
                    flag = true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return flag;
            }

            @Override
            protected void onProgressUpdate(Integer[] values) {
                super.onProgressUpdate(values);
                // In the read case the first number shown is fixed at 0 and the second is the
                // running count.
                if (values[0] == PROGRESS_READ) {
                    TipHelper.showTip(context, view, "正在下载 " + dic.getDicName() + " ...\n读取单词(0/" + values[1] + ")");
                }
                if (values[0] == PROGRESS_SAVE) {
                    // Save progress shows the zero-based row index against dic.getCount(), so the
                    // last row of a 2000-word list reads 1999/2000.
                    TipHelper.showTip(context, view, "正在下载 " + dic.getDicName() + " ...\n保存单词(" + values[1] + "/" + dic.getCount() + ")");
                }
            }

            @Override
            protected void onPostExecute(Boolean flag) {
                super.onPostExecute(flag);
                ProgressDialogHelper.dismissDialog();
                if (flag) {
                    TipHelper.showTip(context, view, "下载 " + dic.getDicName() + " 成功 !");
                } else {
                    TipHelper.showTip(context, view, "下载 " + dic.getDicName() + " 失败 !");
                }
            }
        };
    }

    /**
     * 默认的词库
     */
    public static List<Dic> defaultDics() {
        // A new list is built on each call, so callers may change it freely.
        List<Dic> dics = new ArrayList<Dic>();
        dics.add(new Dic("CET4", "w", "四级英语词汇"));
        dics.add(new Dic("CET6", "w", "六级英语词汇"));
        dics.add(new Dic("phrase", "p", "基础短语"));
        return dics;
    }

    /**
     * 保存词库id
     */
    public static void saveDicIds(Context context, String dicIds) {
        // The string is stored as given; loadDicIds expects numbers separated by '#', such as
        // "0#3#".
        context.getSharedPreferences("record", Context.MODE_PRIVATE).edit().putString("dics", dicIds).commit();
    }

    /**
     * 加载词库id
     */
    public static Integer[] loadDicIds(Context context) {
        String dicIdsStr = context.getSharedPreferences("record", Context.MODE_PRIVATE).getString("dics", "0#");
        // String.split drops trailing empty strings, so the default "0#" gives ["0"] and loads as
        // {0}; an empty stored string gives [""], and its empty last element makes the result
        // length 0.
        String[] dicIdStr = dicIdsStr.split("#");
        Integer[] dicIds;
        if (dicIdStr.length == 0) {
            dicIds = new Integer[]{0};
        } else {
            if (dicIdStr[dicIdStr.length - 1] == null || "".equals(dicIdStr[dicIdStr.length - 1])) {
                dicIds = new Integer[dicIdStr.length - 1];
            } else {
                dicIds = new Integer[dicIdStr.length];
            }
            for (int i = 0; i < dicIds.length; i++) {
                // A part that is not a number throws NumberFormatException to the caller.
                dicIds[i] = Integer.valueOf(dicIdStr[i]);
            }
        }
        return dicIds;
    }

    /**
     * 在对话框中用网页显示单词的更多信息
     */
    public static void showMoreInfo(final Context context, String word) {
        Toast.makeText(context, "正从网络中获取 " + word + " 更多信息...", Toast.LENGTH_LONG).show();
        WebView webView = new WebView(context);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        // The word is appended to the URL as given.
        webView.loadUrl("http://wap.iciba.com/cword/" + word);
        // The toast and dialog appear at once while the page keeps loading inside the dialog; the
        // positive button only dismisses it.
        new AlertDialog.Builder(context)
                .setTitle("正获取 " + word + " 更多信息...")
                .setView(webView)
                .setPositiveButton("确定", null)
                .show();
    }
}

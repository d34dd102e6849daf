/*
 * Drives the record page's cloud sync end to end: a 110-word dictionary is downloaded, 205 words
 * are answered, and then batch paging, a single-batch upload, full syncs, a wrong-answer sync and
 * a pull of another user's records are checked against the backend. runService takes the service
 * intent the page queued, runs CloudService on it and waits for a given toast, while backendCount
 * counts matching backend records synchronously. Each step relies on the backend state that the
 * steps before it left.
 */
package com.evronex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobBatch;
import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BatchResult;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UploadFileListener;

import com.evronex.activity.MainActivity;
import com.evronex.activity.RecordActivity;
import com.evronex.challenge.DictionaryManager;
import com.evronex.challenge.WordDatabase;
import com.evronex.entity.CetUser;
import com.evronex.entity.cloud.Record;
import com.evronex.entity.exam.Dic;
import com.evronex.entity.exam.Recitable;
import com.evronex.service.CloudService;
import com.evronex.sync.RecordSync;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.xutils.DbManager;
import org.xutils.x;

/** Issue 14: the record page, its cloud sync (CloudService, RecordSync) and pulling another user's records. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class RecordSyncTest {

    /** Runs the service the page started, as the system would, and waits for its last toast. */
    static Intent runService(RecordActivity page, int service, String lastToast) {
        // Toasts are reset first so that an earlier run's toast cannot satisfy the wait; the last
        // run in the sync test expects the same 205 toast as an earlier full sync.
        ShadowToast.reset();
        Intent intent = shadowOf(page).getNextStartedService();
        // The service extra selects the operation: callers pass 2 for a batch upload and 0 for a
        // full sync, and a missing extra reads as -1 and fails.
        assertEquals(service, intent.getIntExtra("service", -1));
        Robolectric.buildService(CloudService.class, intent).create().startCommand(0, 1);
        AppRun.waitFor(() -> ShadowToast.showedToast(lastToast));
        return intent;
    }

    static int backendCount(BmobQuery<Record> query) {
        // Blocks on the count observable; single() expects exactly one emitted count.
        return query.countObservable(Record.class).toBlocking().single();
    }

    /**
     * Builds a backend record for the given word, dictionary, index and owner, with right date 1,
     * wrong date 2 and recite time 1.
     */
    private static Record record(String english, String dic, int index, CetUser user) {
        Record r = new Record();
        r.setEnglish(english);
        r.setDicname(dic);
        r.setWordindex(index);
        r.setRightdate(1);
        r.setWrongdate(2);
        r.setRecitedtime(1);
        r.setUser(user);
        return r;
    }

    @Test
    public void recordPageSyncsPagesAllRecordsAndPullsAnotherUsersRecords() throws Exception {
        MainActivity main = AppRun.startMain().get();
        CetUser me = CET.getCurrentUser();
        BmobQuery<Record> mine = new BmobQuery<Record>().addWhereEqualTo("user", me);
        // 110 more words, from a dictionary downloaded as the app does: 235 words in all
        StringBuilder words = new StringBuilder();
        // Each line is a word, a tab and its meaning, giving extra0 to extra109.
        for (int i = 0; i < 110; i++) {
            words.append("extra").append(i).append("\tn. x\n");
        }
        File file = new File(main.getCacheDir(), "extra.txt");
        Files.write(file.toPath(), words.toString().getBytes(Charset.forName("GBK")));
        Dic dic = new Dic("extra", "w", "extra");
        dic.setDicFile(new BmobFile(file));
        dic.getDicFile().upload(new UploadFileListener() {
            @Override
            public void done(BmobException e) {
            }
        });
        AsyncTask<Void, Integer, Boolean> download = DictionaryManager.startDownload(main, main.getWindow().getDecorView(), dic, new ArrayList<>());
        download.execute();
        AppRun.waitFor(() -> download.getStatus() == AsyncTask.Status.FINISHED);
        // every word but the phrases answered: 205 studied words
        List<Recitable> answered = WordDatabase.loadNewWords("'CET4', 'CET6', 'extra'");
        // 50 CET4, 45 CET6 and 110 extra words make the 205, and the 30 phrases bring the total to
        // 235.
        for (Recitable w : answered) {
            WordDatabase.markRightAnswer(main, w.getEnglish(), w.getDic());
        }
        // Answers are recorded in the background, so the test waits for the studied count.
        AppRun.waitFor(() -> WordDatabase.countStudiedWords() == 205);

        // the info page's manage-records button opens the record page
        main.findViewById(R.drawable.ic_menu_test).performClick();
        AppRun.waitFor(() -> main.findViewById(R.id.button_manage_record) != null);
        main.findViewById(R.id.button_manage_record).performClick();
        // The record page is built from the intent the main activity started, so it gets the same
        // extras as the app's own launch.
        RecordActivity page = Robolectric.buildActivity(RecordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(me.getAlias(), ((TextView) page.findViewById(R.id.alias_text)).getText().toString());
        assertEquals(me.getObjectId(), ((TextView) page.findViewById(R.id.user_id_text)).getText().toString());
        assertEquals("205", ((TextView) page.findViewById(R.id.record_count_text)).getText().toString());

        // pages 1-200 and 201-205, without overlap; the second sends just its 5 records
        page.findViewById(R.id.batch_button).performClick();
        LinearLayout row = (LinearLayout) ((LinearLayout) page.findViewById(R.id.batch_container)).getChildAt(0);
        Button first = (Button) row.getChildAt(0), second = (Button) row.getChildAt(1);
        assertEquals("1-200", first.getText().toString());
        assertEquals("201-205", second.getText().toString());
        // Each button's tag holds its batch's records; a union of 205 distinct entries shows the
        // two pages together cover every studied record.
        HashSet<Object> all = new HashSet<>((List<?>) first.getTag());
        all.addAll((List<?>) second.getTag());
        assertEquals(205, all.size());
        second.performClick();
        assertFalse(second.isEnabled());
        Intent sent = runService(page, 2, "5 条记录上传完成...");
        // The intent's service_data carries only that batch's 5 records, and the backend then
        // holds exactly those 5.
        assertEquals(5, ((List<?>) sent.getSerializableExtra("service_data")).size());
        assertEquals(5, backendCount(mine));

        // the full sync uploads the other 200 and updates those 5; a second sync changes nothing
        page.findViewById(R.id.download_button).performClick();
        runService(page, 0, "5 条记录上传完成...");
        // The progress toasts show the full sync inserting the 200 records not yet in the backend
        // and then updating all 205.
        assertTrue(ShadowToast.showedToast("正在上传新记录...200") && ShadowToast.showedToast("正在更新记录...205"));
        assertEquals(205, backendCount(mine));
        File table = new File(main.getFilesDir(), "bmob/Record.json");
        // The backend's Record table file is read before a second full sync; identical contents
        // afterwards show that the second sync changed nothing.
        String before = new String(Files.readAllBytes(table.toPath()));
        page.findViewById(R.id.download_button).performClick();
        runService(page, 0, "205 条记录上传完成...");
        assertEquals(before, new String(Files.readAllBytes(table.toPath())));
        // the fetched records are kept in the local "cloud" database
        DbManager cloud = x.getDb(new DbManager.DaoConfig().setDbName("cloud"));
        // The last extra word's record in the local cloud database shows that the sync also stores
        // the records it fetches.
        assertNotNull(cloud.selector(Record.class).where("english", "=", "extra109").findFirst());

        // a wrong answer in a test mode syncs that word's record
        Recitable word = answered.get(0);
        // The completion callback syncs only this word's records, with null as the third argument.
        WordDatabase.markWrongAnswer(word.getEnglish(), word.getDic(), () -> RecordSync.syncWordRecords(word.getEnglish(), word.getDic(), null));
        // A record of this word with a wrong date above 2 shows that the wrong answer reached the
        // backend.
        AppRun.waitFor(() -> backendCount(new BmobQuery<Record>().addWhereEqualTo("english", word.getEnglish()).addWhereGreaterThan("wrongdate", 2)) == 1);

        // another user, signed up, with records of three phrases and 998 more: two pages of 1000
        CetUser other = new CetUser();
        other.setUsername("other");
        other.setPassword("000000");
        other.signUp(new SaveListener<CetUser>() {
            @Override
            public void done(CetUser u, BmobException e) {
            }
        });
        // The sign-up listener ignores its result, so the test waits for the new user's object id.
        AppRun.waitFor(() -> other.getObjectId() != null);
        List<BmobObject> records = new ArrayList<>();
        List<Recitable> phrases = WordDatabase.loadNewWords("'phrase'");
        // The loop runs 1001 times, so each user gets 1001 records: the other user's first three
        // name real phrases, and the rest, like all of this user's, are made-up none0 to none1000
        // words.
        for (int i = 0; i <= 1000; i++) {
            records.add(record(i < 3 ? phrases.get(i).getEnglish() : "none" + i, "phrase", i, other));
            records.add(record("none" + i, "phrase", i, me));
        }
        new BmobBatch().insertBatch(records).doBatch(new QueryListListener<BatchResult>() {
            @Override
            public void done(List<BatchResult> list, BmobException e) {
            }
        });
        // the user's id pulls the records in
        ((EditText) page.findViewById(R.id.input_edittext)).setText(other.getObjectId());
        page.findViewById(R.id.upload_button).performClick();
        // Only the three real phrases become studied words, so 205 grows to 208; the made-up
        // entries add none.
        AppRun.waitFor(() -> WordDatabase.countStudiedWords() == 208);
        TextView tip = shadowOf(page.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.toast_message);
        // The tip counts all 1001 downloaded records, one more than a single page of 1000.
        assertEquals("下载记录 1001 条", tip.getText().toString());
        // A newly built page reads the new count, 208.
        RecordActivity again = Robolectric.buildActivity(RecordActivity.class).setup().get();
        assertEquals("208", ((TextView) again.findViewById(R.id.record_count_text)).getText().toString());
        // with 1001 more of this user's records in the backend, the full sync still completes
        page.findViewById(R.id.download_button).performClick();
        // This user now also owns 1001 inserted records beyond the 205, and the full sync must
        // still finish with its 205 toast.
        runService(page, 0, "205 条记录上传完成...");
    }
}

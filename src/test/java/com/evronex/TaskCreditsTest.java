/*
 * Runs TaskHandler against the Bmob backend and checks what it leaves behind: task rows, listener
 * messages, the credit balance in shared preferences, and the credits history. Task types and
 * tasks are built from JSON by saved and task, so each has an objectId and a filled-in type before
 * it is handled. The anonymous listener appends every callback to said in call order, so one list
 * comparison checks the outcome of several handleTask calls. The main looper is idled after each
 * batch so queued callbacks run before the assertions.
 */
package com.evronex;

import static org.junit.Assert.assertEquals;

import cn.bmob.v3.*;

import com.evronex.challenge.CreditsManager;
import com.evronex.challenge.WordDatabase;
import com.evronex.entity.center.CreditsHistory;
import com.evronex.entity.task.*;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ui.Codec;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class TaskCreditsTest {

    /**
     * Holds the callbacks in arrival order: "finish N" for a finished task, the bare message for
     * an unfinished one, and "code message" for an error.
     */
    private final List<String> said = new ArrayList<>();
    private final TaskHandler.TaskHandleListener listener = new TaskHandler.TaskHandleListener() {
        @Override public void finishTask(int score) { said.add("finish " + score); }
        @Override public void notFinishTask(String message) { said.add(message); }
        @Override public void onError(int code, String message) { said.add(code + " " + message); }
    };

    @Test
    public void tasksGiveAndTakeCoinsThatAreKeptAndLogged() {
        // The main screen starts first; the history query below filters on CET.getCurrentUser().
        AppRun.startMain();
        TaskType signIn = saved(TaskType.class, "{id:7,name:'签到',type:1,reward:5,limit:3}");
        TaskInfo info = new TaskInfo(signIn);
        for (int i = 0; i < 3; i++) {
            info.addTask(task(signIn));
        }
        // All three sign-in tasks go to the handler in one TaskInfo, under a type whose limit is
        // 3.
        TaskHandler.handleTask(info, listener);
        ShadowLooper.idleMainLooper();
        // the first task is finished, the unfinished one between is deleted, the last one kept
        List<Task> rows = new BmobQuery<Task>().addWhereEqualTo("type", signIn).findObjectsObservable(Task.class).toBlocking().single();
        assertEquals(2, rows.size());
        // The XOR is true only when exactly one of the two rows left is finished.
        assertEquals(true, rows.get(0).getFinish() ^ rows.get(1).getFinish());

        TaskType spend = saved(TaskType.class, "{id:2,name:'兑换',type:2,cost:4,limit:1}");
        TaskHandler.handleTask(task(spend), listener);
        TaskHandler.handleTask(task(spend), listener);
        TaskType round = saved(TaskType.class, "{id:8,name:'测试',type:1,limit:1}");
        TaskHandler.handleTask(task(round), listener);
        // The same type handled through the overload that takes two ints; with 1 and 2 it ends in
        // an error of its own.
        TaskHandler.handleTask(task(round), listener, 1, 2);
        TaskType costly = saved(TaskType.class, "{id:9,name:'挑战',type:1,cost:30,limit:1}");
        TaskHandler.handleTask(task(costly), listener, 5, 0);
        ShadowLooper.idleMainLooper();
        // The order follows the calls: reward 5 for signing in, cost 4 for the first exchange, the
        // second exchange refused because only 5 - 4 = 1 coin is left, both 测试 calls refused with
        // code 100, and the 挑战 task left unfinished because its cost of 30 is not covered.
        assertEquals(Arrays.asList("finish 5", "finish 4", "100 cet币不足4，请获取更多cet币后再试。",
                "100 请在测试页面开始挑战。", "100 你太弱了，这次不算。", "获得CET币不足抵扣消耗(30CET币)"), said);

        // 5 earned minus 4 spent; the refused and unfinished calls leave the balance at 1.
        assertEquals(1, CreditsManager.getCredits());
        // The preference file name, the key and the value are all encoded with Codec, so reading
        // the balance takes encode for the names and decode for the value.
        String kept = RuntimeEnvironment.getApplication().getSharedPreferences(Codec.encode("credits"), 0)
                .getString(Codec.encode("credit"), null);
        assertEquals("1", Codec.decode(kept));
        List<String> log = new ArrayList<>();
        for (CreditsHistory h : new BmobQuery<CreditsHistory>().addWhereEqualTo("user", CET.getCurrentUser())
                .findObjectsObservable(CreditsHistory.class).toBlocking().single()) {
            log.add(h.getVar() + " to " + h.getNum());
        }
        // Each row holds the change and the balance after it: +5 giving 5, then -4 giving 1; the
        // refused calls add no row.
        assertEquals(Arrays.asList("5 to 5", "-4 to 1"), log);

        // 4 words recited today, target 3: the task keeps as its score and reward the 2 x 4 - 3 coins it gave
        WordDatabase.saveTodayProgress(4);
        Task recite = task(saved(TaskType.class, "{id:102,name:'背诵',type:1,reward:2,target:3,limit:1}"));
        TaskHandler.handleTask(recite, listener);
        ShadowLooper.idleMainLooper();
        assertEquals("finish 5", said.get(said.size() - 1));
        // The row is turned into a JsonObject so score and reward can be read by field name; JSON
        // numbers print without quotes, giving "5 5".
        JsonObject row = new Gson().toJsonTree(new BmobQuery<Task>().getObjectObservable(Task.class, recite.getObjectId())
                .toBlocking().single()).getAsJsonObject();
        assertEquals("5 5", row.get("score") + " " + row.get("reward"));
    }

    /** A row the backend holds, written from its JSON, read back with its task type filled in. */
    private static <T extends BmobObject> T saved(Class<T> cls, String json) {
        // Gson reads the relaxed JSON used here, with unquoted keys and single quotes, into the
        // entity's fields.
        T object = new Gson().fromJson(json, cls);
        object.saveObservable().toBlocking().single();
        BmobQuery<T> query = new BmobQuery<>();
        // Including type makes the backend return the task type pointer as a full object, not just
        // its objectId.
        query.include("type");
        return query.getObjectObservable(cls, object.getObjectId()).toBlocking().single();
    }

    private static Task task(TaskType type) {
        // The new task points to its type by objectId alone; saved reloads it with the type filled
        // in.
        return saved(Task.class, "{finish:false,type:{objectId:'" + type.getObjectId() + "'}}");
    }
}

/*
 * Exercises the race challenge against opponents whose learned words are written to the backend. A
 * ChallengeCallback stores every message and loaded word list in instance fields. An opponent with
 * 3 records is refused with a message, while one with 12 gives a race of 10 loaded words, and
 * starting again returns the same Race. Ten right answers store the race with both players, its
 * words as "english|chinese", the right count and success, and raise the user's RankRace count.
 * After resetRace a further right answer leaves the old race untouched, and a second race won the
 * same day raises the count to 2.
 */
package com.evronex;

import static org.junit.Assert.*;

import android.content.Context;

import cn.bmob.v3.*;
import cn.bmob.v3.datatype.BatchResult;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.*;

import com.evronex.challenge.*;
import com.evronex.entity.CetUser;
import com.evronex.entity.center.race.*;
import com.evronex.entity.cloud.Record;
import com.evronex.entity.exam.Recitable;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class RaceTest {

    private final List<String> messages = new ArrayList<>();
    private final List<List<Recitable>> loaded = new ArrayList<>();
    /**
     * One callback serves every start in the test, so messages and loaded grow across calls and
     * are read by index.
     */
    private final ChallengeCallback callback = new ChallengeCallback() {
        @Override public void showMessage(String message) { messages.add(message); }
        @Override public void onWordsLoaded(List<Recitable> words) { loaded.add(words); }
    };

    @Test
    public void raceAgainstAnOpponentsCloudWords() {
        // Run only to set up the app and its current user; the controller it returns is not
        // needed.
        AppRun.startMain();
        Context app = RuntimeEnvironment.getApplication();
        CetUser me = CET.getCurrentUser();
        CetUser novice = opponent("novice", 3);
        CetUser rival = opponent("rival", 12);

        // Three records are too few: the start only adds the message checked below and loads no
        // words.
        RaceChallenge.startRaceAgainst(novice.getObjectId(), callback);
        assertEquals(Collections.singletonList("对手单词云记录过少,无法开始挑战!"), messages);

        Race race = RaceChallenge.startRaceAgainst(rival.getObjectId(), callback);
        // The first list loaded is the rival's; 12 records give 10 words.
        assertEquals(10, loaded.get(0).size());
        // Starting again against the same rival returns the race in progress, not a new one.
        assertSame(race, RaceChallenge.startRaceAgainst(rival.getObjectId(), callback));
        answerTenRight(app);
        // Reads the race back from the backend by id and blocks for the single result.
        Race stored = new BmobQuery<Race>().getObjectObservable(Race.class, race.getObjectId()).toBlocking().single();
        // The opponent is stored as player one and the current user as player two.
        assertEquals(rival.getObjectId(), stored.getPlayerOne().getObjectId());
        assertEquals(me.getObjectId(), stored.getPlayerTwo().getObjectId());
        Recitable first = loaded.get(0).get(0);
        // Each word is stored as its English and Chinese joined by "|".
        assertEquals(first.getEnglish() + "|" + first.getChinese(), stored.getWords().get(0));
        assertEquals(10, (int) stored.getRight());
        assertTrue(stored.getSuccess());
        assertEquals(1, rankRaceNum(me));

        // Once the race is reset, a right answer no longer reaches the old Race object, whose
        // right count stays at 10.
        RaceChallenge.resetRace();
        RaceChallenge.onRightAnswer(app);
        assertEquals(10, (int) race.getRight());
        // a second race won the same day raises the same counter
        RaceChallenge.startRaceAgainst(rival.getObjectId(), callback);
        answerTenRight(app);
        assertEquals(2, rankRaceNum(me));
    }

    /**
     * Ten calls, matching the ten words a race loads.
     */
    private static void answerTenRight(Context app) {
        for (int i = 0; i < 10; i++) {
            RaceChallenge.onRightAnswer(app);
        }
    }

    /**
     * Reads the first RankRace row for the user and returns its count.
     */
    private static int rankRaceNum(CetUser user) {
        return new BmobQuery<RankRace>().addWhereEqualTo("user", user)
                .findObjectsObservable(RankRace.class).toBlocking().single().get(0).getNum();
    }

    /** A user signed up on the backend, whose learned words were uploaded as the app uploads them. */
    private static CetUser opponent(String name, int words) {
        CetUser user = new CetUser();
        user.setUsername(name);
        user.setPassword("000000");
        // The sign-up listener ignores its result and any error; the caller goes on to use the
        // user's object id.
        user.signUp(new SaveListener<CetUser>() {
            @Override public void done(CetUser result, BmobException e) { }
        });
        List<BmobObject> records = new ArrayList<>();
        // Each record gets wordindex i, English "<name><i>", Chinese "词<i>" and its own rightdate,
        // so an opponent with n words has n distinct records.
        for (int i = 0; i < words; i++) {
            Record record = new Record();
            record.setUser(user);
            record.setWordindex(i);
            record.setDicname("CET4");
            record.setEnglish(name + i);
            record.setChinese("词" + i);
            record.setRightdate(161210 + i);
            records.add(record);
        }
        // All records go up in one batch insert whose result and error are ignored.
        new BmobBatch().insertBatch(records).doBatch(new QueryListListener<BatchResult>() {
            @Override public void done(List<BatchResult> list, BmobException e) { }
        });
        return user;
    }
}

/*
 * Keeps a single shared race. startRaceAgainst resumes the current race if it targets the same
 * opponent; otherwise it starts a new one whose opponent lookup and record sampling finish later
 * in RaceStartSubscriber. onRightAnswer counts answers while inRace holds and, at raceLength,
 * marks success and adds a ranking win. resetRace clears both fields.
 */
package com.evronex.challenge;

import android.content.Context;

import util.ui.tip.TipHelper;

import cn.bmob.v3.BmobQuery;

import com.evronex.CET;
import com.evronex.entity.CetUser;
import com.evronex.entity.center.race.Race;
import com.evronex.entity.center.race.RankRace;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.observers.Observers;
import rx.functions.Actions;

/** 竞赛挑战
 *
 */
public final class RaceChallenge {
    /**
     * Shared with the Rx helpers, which fill it in asynchronously after startRaceAgainst has
     * already returned it.
     */
    static Race currentRace;
    /**
     * Set true only once words are loaded or a race against the same opponent is resumed;
     * onRightAnswer does nothing while it is false.
     */
    static volatile boolean inRace = false;
    static int raceLength = 10;

    public static Race startRaceAgainst(final String opponentId, final ChallengeCallback callback) {
        // Each pass either returns the race or clears it, so the loop ends after one pass; a race
        // whose player one is missing or is another user is dropped.
        while (currentRace != null) {
            inRace = false;
            CetUser playerOne = currentRace.getPlayerOne();
            if (playerOne == null || playerOne.getObjectId() == null) {
                currentRace = null;
                continue;
            }
            if (playerOne.getObjectId().equals(opponentId)) {
                inRace = true;
                return currentRace;
            } else {
                currentRace = null;
                continue;
            }
        }
        currentRace = new Race();
        BmobQuery<CetUser> userBmobQuery = new BmobQuery<>();
        Observable<CetUser> userObservable = userBmobQuery.getObjectObservable(CetUser.class, opponentId);
        // 出错时仅记录日志
        Observer errorObserver = Observers.create(Actions.empty(), new ErrorLogger(), Actions.empty());
        // doOnEach only logs errors; they still reach RaceStartSubscriber.onError.
        userObservable.doOnEach(errorObserver).doOnNext(new PlayerOneSetter()).flatMap(new OpponentCountFunc())
                .subscribe(new RaceStartSubscriber(callback));
        return currentRace;
    }
    public static void resetRace() {
        inRace = false;
        currentRace = null;
    }

    /** 回答正确时所调用的函数
     *
     */
    public static void onRightAnswer(Context context) {
        if (inRace) {
            int newRight = currentRace.getRight() + 1;
            currentRace.setRight(newRight);
            // Exact equality fires success once, on the raceLength-th right answer (the 10th by
            // default).
            if (newRight == raceLength) {
                currentRace.setSuccess(true);
                TipHelper.showToast(context, "挑战成功!");
                CetUser currentUser = CET.getCurrentUser();
                final String stamp = currentRace.getStamp();
                if (null != currentUser && currentUser.getObjectId() != null) {
                    @SuppressWarnings("unchecked")
                    Observable<List<RankRace>> listObservable = new BmobQuery<RankRace>().addWhereEqualTo("stamp", stamp).addWhereEqualTo("type", 0).addWhereEqualTo("user", currentUser).findObjectsObservable(RankRace.class);
                    listObservable.subscribe(new RankRaceSubscriber(currentUser, 0, stamp));
                }
            }
            currentRace.update(new RaceUpdateListener());
        }
    }
}

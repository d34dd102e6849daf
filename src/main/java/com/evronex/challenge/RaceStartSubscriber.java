/*
 * Receives the opponent's sampled records. If there are at least raceLength of them, it fills the
 * shared race with words, player two, stamp and date, saves it, marks the race active and passes
 * the records to the callback. Errors and short lists go to showMessage instead.
 */
package com.evronex.challenge;

import com.evronex.CET;
import com.evronex.entity.cloud.Record;
import com.evronex.entity.exam.Recitable;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

import rx.Subscriber;

final class RaceStartSubscriber  extends Subscriber<List<Record>> {
    private ChallengeCallback callback;
    RaceStartSubscriber(ChallengeCallback callback) {
        this.callback = callback;
    }
    @Override public void onCompleted() {

    }
    @Override public void onError(Throwable throwable) {
        if (callback != null) {
            callback.showMessage(throwable.getMessage());
        }
    }
    @Override public void onNext(List<Record> records) {
        List<String> words = new ArrayList<>();
        List<Recitable> wordEntities = new ArrayList<>(records);
        // Fewer than raceLength records, e.g. 7 of 10, aborts without touching currentRace or
        // inRace.
        if (wordEntities.size() < RaceChallenge.raceLength) {
            if (callback != null) {
                callback.showMessage("对手单词云记录过少,无法开始挑战!");
            }
            return;
        }

        if (!records.isEmpty()) {
            for (Record record : records) {
                // Each word is stored as its english and chinese text joined by a vertical bar.
                words.add(record.getEnglish()+"|"+record.getChinese());
            }
        }
        RaceChallenge.currentRace.setWords(words);
        if (null != CET.getCurrentUser()) RaceChallenge.currentRace.setPlayerTwo(CET.getCurrentUser());
        RaceChallenge.currentRace.setStamp(WordDatabase.getCurrentDate());
        RaceChallenge.currentRace.setDate(WordDatabase.getCurrentDate());
        LogUtil.i(new Gson().toJson(RaceChallenge.currentRace));
        RaceChallenge.currentRace.save(new RaceSaveListener());
        // Set only after the save call is issued, so onRightAnswer counts answers from this point
        // on.
        RaceChallenge.inRace = true;

        if (callback != null) {
            callback.onWordsLoaded(wordEntities);
        }
    }
}

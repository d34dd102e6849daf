/*
 * Given an opponent's record count, builds a query for one page of raceLength records for that
 * user, newest rightdate first, starting at a random offset.
 */
package com.evronex.challenge;

import cn.bmob.v3.BmobQuery;

import com.evronex.entity.CetUser;
import com.evronex.entity.cloud.Record;

import java.util.Random;

import rx.functions.Func1;

final class OpponentRecordFunc implements Func1 {
    private CetUser user;

    OpponentRecordFunc(CetUser user) {
        this.user = user;
    }
    @Override public Object call(Object x) {
        Integer count = (Integer) x;
        int randomSkip = 0;
        // The offset is drawn from [0, count - raceLength), and the strict comparison keeps that
        // bound positive; e.g. count 25 and length 10 give skip 0 to 14. At or below raceLength,
        // skip stays 0.
        if (count > RaceChallenge.raceLength) {
            Random random = new Random();
            randomSkip = random.nextInt(count - RaceChallenge.raceLength);
        }

        BmobQuery<Record> bmobQuery = new BmobQuery<>();
        bmobQuery.setSkip(randomSkip);
        bmobQuery.setLimit(RaceChallenge.raceLength);
        return bmobQuery.addWhereEqualTo("user", user).order("-rightdate").findObjectsObservable(Record.class);
    }
}

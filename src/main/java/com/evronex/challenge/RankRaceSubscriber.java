/*
 * Receives ranking entries matching a user, type and stamp, and records one more win: it creates
 * an entry with num 1 when none exists, or otherwise increments num on the first match.
 */
package com.evronex.challenge;

import com.evronex.entity.CetUser;
import com.evronex.entity.center.race.RankRace;

import java.util.List;

import rx.Subscriber;

final class RankRaceSubscriber extends Subscriber<List<RankRace>> {
    private CetUser user;
    private int type;
    private String stamp;

    RankRaceSubscriber(CetUser user, int type, String stamp) {
        this.user = user;
        this.type = type;
        this.stamp = stamp;
    }
    @Override public void onCompleted() {

    }
    @Override public void onError(Throwable throwable) {

    }
    @Override public void onNext(List<RankRace> rankRaces) {
        if (rankRaces.isEmpty()) {
            RankRace rankRace = new RankRace(user, type);
            rankRace.setStamp(stamp);
            rankRace.setNum(1);
            rankRace.save(new RankRaceSaveListener());
        } else {
            // Only the first match is updated; any further entries with the same user, type and
            // stamp are left as they are.
            RankRace rankRace = rankRaces.get(0);
            rankRace.increment("num");
            rankRace.update(new RankRaceUpdateListener());
        }
    }
}

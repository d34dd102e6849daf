/*
 * Stores the fetched opponent user as player one of the shared current race.
 */
package com.evronex.challenge;

import com.evronex.entity.CetUser;

import rx.functions.Action1;

final class PlayerOneSetter implements Action1 {
    @Override public void call(Object x) {
        CetUser user = (CetUser) x;
        RaceChallenge.currentRace.setPlayerOne(user);
    }
}

/*
 * Bumps the like count on the target's rank row. The query result is empty when the target has
 * none, so a row is created with count 1 and rank 0; otherwise the first row's num is incremented
 * on the server. Errors and the save or update results are ignored.
 */
package com.evronex.challenge;

import com.evronex.entity.CetUser;
import com.evronex.entity.center.interact.RankInteract;

import java.util.List;

import rx.Subscriber;

final class RankSubscriber extends Subscriber {

    private String targetId;

    RankSubscriber(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public final void onCompleted() {

    }

    @Override
    public final void onError(Throwable throwable) {

    }

    @Override
    public final void onNext(Object o) {
        List<RankInteract> result = (List<RankInteract>) o;
        if (result.isEmpty()) {
            RankInteract rankInteract = new RankInteract();

            // A bare user with only its id set serves as the pointer to the target.
            CetUser user = new CetUser();
            user.setObjectId(targetId);
            rankInteract.setUser(user);
            rankInteract.setNum(1);
            rankInteract.setRank(0);
            rankInteract.setType(InteractType.LIKE.type);
            rankInteract.save(new RankSaveListener());
        } else {
            RankInteract rankInteract = result.get(0);
            rankInteract.increment("num");
            rankInteract.update(new RankUpdateListener());
        }
    }
}

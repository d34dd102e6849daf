/*
 * Second step of the like chain: if a like already exists today it aborts the chain with the
 * shared already-liked message, otherwise it continues by saving the new interaction.
 */
package com.evronex.challenge;

import com.evronex.entity.center.Interact;

import java.util.List;

final class LikeCheckFunc implements rx.functions.Func1 {
    private Interact interact;

    LikeCheckFunc(Interact interact) {
        this.interact = interact;
    }

    @Override
    public final Object call(Object o) {
        List<Interact> result = (List<Interact>) o;
        if (!result.isEmpty()) {
            //已赞
            throw new RuntimeException(LikeManager.alreadyLikedMessage);
        } else {
            return interact.saveObservable();
        }
    }
}

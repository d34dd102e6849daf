/*
 * First step of the like chain: attaches the fetched target user to the pending interaction, then
 * queries the server for interactions by the current user on that target stamped today.
 * LikeCheckFunc inspects the result.
 */
package com.evronex.challenge;

import cn.bmob.v3.BmobQuery;

import com.evronex.entity.CetUser;
import com.evronex.entity.center.Interact;

final class LikeTargetFunc implements rx.functions.Func1 {

    private CetUser user;
    private Interact interact;

    LikeTargetFunc(Interact interact, CetUser user) {
        this.interact = interact;
        this.user = user;
    }

    @Override
    public final Object call(Object o) {

        CetUser target = (CetUser) o;
        interact.setTarget(target);

        BmobQuery<Interact> query = new BmobQuery<>();
        query.addWhereEqualTo("user", user);
        query.addWhereEqualTo("stamp", WordDatabase.getCurrentDate());
        query.addWhereEqualTo("target", target);
        return query.findObjectsObservable(Interact.class);
    }
}

/*
 * Final step of the like chain. On success it stores the like locally, caches it and bumps the
 * target's rank count, then reports success. An already-liked error means the server holds today's
 * like, so it still stores and caches it locally and reports code 101; any other error reports
 * code 100 with its message.
 */
package com.evronex.challenge;

import com.evronex.entity.center.Interact;

import org.xutils.common.util.LogUtil;

import rx.Subscriber;

final class LikeSubscriber extends Subscriber {

    private ActionCallback listener;
    private Interact interact;
    private String targetId;

    LikeSubscriber(ActionCallback callback, Interact interact,
                   String targetId) {
        listener = callback;
        this.interact = interact;
        this.targetId = targetId;
    }

    @Override
    public final void onCompleted() {
        LogUtil.i("Completed");
    }

    @Override
    public final void onError(Throwable throwable) {
        if (listener != null) {
            if (LikeManager.alreadyLikedMessage.equals(throwable.getMessage())) {
                try {
                    LikeManager.db.save(interact);
                    LikeManager.cacheLikeState(targetId, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                listener.onFailure(101, "已赞!");
            } else {
                listener.onFailure(100, throwable.getMessage());
            }
        }
        LogUtil.e(throwable.getMessage());
    }

    @Override
    public final void onNext(Object o) {

        try {
            // A failed local save is only printed; caching and the rank update still happen.
            LikeManager.db.save(interact);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LikeManager.cacheLikeState(targetId, true);
        LikeManager.fetchRankInteract(targetId);
        if (listener != null) {
            listener.onSuccess();
        }
    }

}

/*
 * Declares the strategy for policy IGNORE_CACHE, with Code() reporting true. Its query method has
 * the same shape as the NETWORK_ONLY strategy, acknowledge, and differs only in the policy
 * reported and the callback class, darkness$1.
 */
package cn.bmob.v3.http.a;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.BmobCallback;

import java.util.List;

import org.json.JSONObject;

import rx.i_2;

/**
 * 只在网络中查询，忽略缓存
 */
public final class darkness extends From {
    @Override
    public final boolean Code() {
        return true;
    }

    @Override
    public final BmobQuery.CachePolicy V() {
        return BmobQuery.CachePolicy.IGNORE_CACHE;
    }

    @Override
    public final i_2 Code(final Class cls, List postEntityList, String tableName, JSONObject jsonObject, long maxAge,
                             final BmobCallback bmobCallback) {
        return Code(Code(postEntityList, tableName, jsonObject, bmobCallback),
                new darkness$1(this, cls, bmobCallback));
    }
}

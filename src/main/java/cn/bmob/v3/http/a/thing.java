/*
 * Declares the strategy for policy CACHE_ONLY; unlike I, acknowledge, darkness and of, its Code()
 * reports false. Its query method uses only the inherited three-argument Code over list, JSON and
 * maxAge, so the table name is not used here.
 */
package cn.bmob.v3.http.a;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.BmobCallback;

import java.util.List;

import org.json.JSONObject;

import rx.i_2;

/**
 * 只在缓存中查询，不会访问网络
 */
public final class thing extends From {
    @Override
    public final boolean Code() {
        return false;
    }

    @Override
    public final BmobQuery.CachePolicy V() {
        return BmobQuery.CachePolicy.CACHE_ONLY;
    }

    @Override
    public final i_2 Code(final Class cls, List postEntityList, String tableName, JSONObject jsonObject, long maxAge,
                             final BmobCallback bmobCallback) {
        return Code(Code(postEntityList, jsonObject, maxAge),
                new thing$1(this, cls, bmobCallback));
    }
}

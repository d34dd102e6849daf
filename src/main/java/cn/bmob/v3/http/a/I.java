/*
 * Declares the strategy for policy NETWORK_ELSE_CACHE, with Code() reporting true. Its query
 * method hands the inherited four-argument Code's result, plus an I$1 callback holding the list,
 * request JSON, maxAge, class and caller callback, to the inherited two-argument Code.
 */
package cn.bmob.v3.http.a;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.BmobCallback;

import java.util.List;

import org.json.JSONObject;

import rx.i_2;

/**
 * 先查询网络，如果失败则查询缓存
 */
public final class I extends From {
    @Override
    public final boolean Code() {
        return true;
    }

    @Override
    public final BmobQuery.CachePolicy V() {
        return BmobQuery.CachePolicy.NETWORK_ELSE_CACHE;
    }

    @Override
    public final i_2 Code(final Class cls, final List postEntityList, String tableName, JSONObject jsonObject,
                             final long maxAge, final BmobCallback bmobCallback) {
        return Code(
                Code(postEntityList, tableName, jsonObject, bmobCallback),
                new I$1(this, postEntityList, jsonObject, maxAge, cls, bmobCallback));
    }
}

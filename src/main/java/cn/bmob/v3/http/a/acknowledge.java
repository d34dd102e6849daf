/*
 * Declares the strategy for policy NETWORK_ONLY, with Code() reporting true. Its query method
 * passes the inherited four-argument Code's result, plus an acknowledge$1 callback holding only
 * the class and caller callback, to the inherited two-argument Code.
 */
package cn.bmob.v3.http.a;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.BmobCallback;

import java.util.List;

import org.json.JSONObject;

import rx.i_2;

/**
 * 只在网络中查询，不会访问缓存
 */
public final class acknowledge extends From {
    @Override
    public final boolean Code() {
        return true;
    }

    @Override
    public final BmobQuery.CachePolicy V() {
        return BmobQuery.CachePolicy.NETWORK_ONLY;
    }

    @Override
    public final i_2 Code(final Class cls, List postEntityList, String tableName, JSONObject jsonObject,
                             long maxAge, final BmobCallback bmobCallback) {
        return Code(Code(postEntityList, tableName, jsonObject, bmobCallback),
                new acknowledge$1(this, cls, bmobCallback));
    }
}

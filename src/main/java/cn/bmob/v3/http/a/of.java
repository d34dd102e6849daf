/*
 * Declares the strategy for policy CACHE_THEN_NETWORK, with Code() reporting true. Its query
 * method gives both inherited builders' results (list, JSON and maxAge; list, table, JSON and
 * callback) to a new cn.bmob.v3.http.mine.This, chains C().Code(), and passes that with an of$1
 * callback to the inherited two-argument Code.
 */
package cn.bmob.v3.http.a;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.BmobCallback;

import java.util.List;

import org.json.JSONObject;

import rx.i_2;

/**
 * 先查询缓存，再查询网络
 */
public final class of extends From {
    @Override
    public final boolean Code() {
        return true;
    }

    @Override
    public final BmobQuery.CachePolicy V() {
        return BmobQuery.CachePolicy.CACHE_THEN_NETWORK;
    }

    @Override
    public final i_2 Code(final Class cls, List postEntityList, String tableName, JSONObject jsonObject, final long maxAge,
                             final BmobCallback bmobCallback) {
        return Code(new cn.bmob.v3.http.mine.This().Code(Code(postEntityList, jsonObject, maxAge),
                Code(postEntityList, tableName, jsonObject, bmobCallback)).C().Code(), new of$1(this, cls, bmobCallback));
    }
}

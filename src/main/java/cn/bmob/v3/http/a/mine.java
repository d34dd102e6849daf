/*
 * Dispatches queries to a strategy chosen by cache policy. A static map, filled once when the
 * class loads, pairs six BmobQuery.CachePolicy values with one shared strategy instance each. The
 * lazily created singleton's Code looks up the caller's policy and forwards the request to that
 * strategy, returning its i_2.
 */
package cn.bmob.v3.http.a;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.BmobCallback;
import cn.bmob.v3.listener.QueryListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.i_2;

/**
 * 触发查询行为的入口
 */
public final class mine {
    //策略列表
    private static Map<BmobQuery.CachePolicy, From> Code = new HashMap<BmobQuery.CachePolicy, From>();
    /**
     * volatile lets threads that read V without the lock see a fully built instance, which the
     * double check in Code() relies on.
     */
    private volatile static mine V = null;
    //同步锁
    private static byte[] I = new byte[0];

    private mine() {

    }

    /**
     * 获取单例对象
     */
    public static mine Code() {

        if (V == null) {
            synchronized (I) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (V == null) {
                    V = new mine();
                }
            }
        }
        return V;
    }

    static {
        // This block runs after the field initializers above it, so the map already exists when it
        // is filled.
        Code.put(BmobQuery.CachePolicy.IGNORE_CACHE, new darkness());
        Code.put(BmobQuery.CachePolicy.NETWORK_ONLY, new acknowledge());
        Code.put(BmobQuery.CachePolicy.CACHE_ONLY, new thing());
        Code.put(BmobQuery.CachePolicy.CACHE_ELSE_NETWORK, new This());
        Code.put(BmobQuery.CachePolicy.CACHE_THEN_NETWORK, new of());
        Code.put(BmobQuery.CachePolicy.NETWORK_ELSE_CACHE, new I());
    }

    /**
     * 触发查询
     */
    public final <T> i_2 Code(String objectId, Class<T> cls, BmobQuery.CachePolicy policy,
                                         long maxCacheAge, String tableName, JSONObject jsonObject,
                                         BmobCallback bmobCallback) {
        // The policy must be one of the six registered keys, or get returns null. QueryListener
        // callbacks get a list from cn.bmob.v3.http.thing.Code built from objectId and an error
        // text; all other callbacks get an immutable empty list.
        return Code
                .get(policy)
                .Code(
                        cls,
                        bmobCallback instanceof QueryListener ? cn.bmob.v3.http.thing.Code(objectId, "objectId can't be empty")
                                : Collections.emptyList(), tableName, jsonObject, maxCacheAge,
                        bmobCallback);
    }
}

// Stands in for the cloud SDK's class cn.bmob.v3.BmobQuery.
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.FindListener;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;

/**
 * Stands in for the cloud SDK's BmobQuery: conditions, order, skip and limit on one table, answered
 * by the local store (LocalStore). As on the server, a query returns 10 rows unless setLimit says
 * otherwise.
 */
public class BmobQuery<T> {

    /** Each condition: column, operator ("=", ">" or "<="), value. */
    private final List<Object[]> conditions = new ArrayList<>();
    private final Set<String> include = new HashSet<>();
    private String order;
    private int skip;
    private int limit = 10;

    /** A pointer column matches a BmobObject or its objectId. */
    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        return where(key, "=", value);
    }

    public BmobQuery<T> addWhereGreaterThan(String key, Object value) {
        return where(key, ">", value);
    }

    public BmobQuery<T> addWhereLessThanOrEqualTo(String key, Object value) {
        return where(key, "<=", value);
    }

    private BmobQuery<T> where(String key, String operator, Object value) {
        if (value instanceof BmobObject) {
            value = ((BmobObject) value).getObjectId();
        }
        conditions.add(new Object[]{key, operator, value});
        return this;
    }

    /** A column to sort by, "-column" for descending. */
    public BmobQuery<T> order(String order) {
        this.order = order;
        return this;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setLimit(int limit) {
        // Any limit is honoured here, while the server returns at most 500 rows for one query.
        this.limit = limit;
    }

    /** Fills the pointer column key with the whole object it points to. */
    public void include(String key) {
        include.add(key);
    }

    /** The table is the one of the listener's type argument. */
    @SuppressWarnings("unchecked")
    public void findObjects(final FindListener<T> listener) {
        Class<?> c = listener.getClass();
        while (c.getSuperclass() != FindListener.class) {
            c = c.getSuperclass();
        }
        final Class<T> cls = (Class<T>) ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        LocalStore.run(() -> find(cls), (list, e) -> listener.done(list, e));
    }

    public void count(Class<T> cls, final CountListener listener) {
        LocalStore.run(() -> matching(cls).size(), (count, e) -> listener.done(count, e));
    }

    public Observable<List<T>> findObjectsObservable(Class<T> cls) {
        return Observable.fromCallable(() -> find(cls));
    }

    public Observable<Integer> countObservable(Class<T> cls) {
        return Observable.fromCallable(() -> matching(cls).size());
    }

    public Observable<T> getObjectObservable(Class<T> cls, String objectId) {
        return Observable.fromCallable(() -> {
            synchronized (LocalStore.class) {
                JsonObject row = LocalStore.table(LocalStore.tableOf(cls)).getAsJsonObject(objectId);
                if (row == null) {
                    throw new BmobException(101, "object not found for " + objectId);
                }
                return LocalStore.fromRow(cls, row, include);
            }
        });
    }

    private List<T> find(Class<T> cls) {
        synchronized (LocalStore.class) {
            List<JsonObject> rows = matching(cls);
            if (order != null) {
                // The whole order string is taken as one column name, so a comma-separated list of
                // several sort columns, which the SDK accepts, matches no column and sorts
                // nothing.
                final String key = order.startsWith("-") ? order.substring(1) : order;
                Comparator<JsonObject> byKey = (a, b) -> LocalStore.compare(a.get(key), b.get(key));
                rows.sort(order.startsWith("-") ? byKey.reversed() : byKey);
            }
            List<T> list = new ArrayList<>();
            for (int i = skip; i < rows.size() && i < skip + limit; i++) {
                list.add(LocalStore.fromRow(cls, rows.get(i), include));
            }
            return list;
        }
    }

    private List<JsonObject> matching(Class<T> cls) {
        synchronized (LocalStore.class) {
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, JsonElement> entry : LocalStore.table(LocalStore.tableOf(cls)).entrySet()) {
                JsonObject row = entry.getValue().getAsJsonObject();
                boolean match = true;
                for (Object[] condition : conditions) {
                    JsonElement stored = row.get((String) condition[0]);
                    if (stored == null || condition[2] == null) {
                        match = false;
                        break;
                    }
                    int c = LocalStore.compare(stored, LocalStore.GSON.toJsonTree(condition[2]));
                    match = "=".equals(condition[1]) ? c == 0 : ">".equals(condition[1]) ? c > 0 : c <= 0;
                    if (!match) {
                        break;
                    }
                }
                if (match) {
                    rows.add(row);
                }
            }
            return rows;
        }
    }
}

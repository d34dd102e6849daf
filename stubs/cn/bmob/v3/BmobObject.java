// Stands in for the cloud SDK's class cn.bmob.v3.BmobObject.
package cn.bmob.v3;

import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Stands in for the cloud SDK's BmobObject: a row of the table named by the entity's class, whose
 * fields are its columns, kept by the local store (LocalStore).
 */
public class BmobObject implements Serializable {

    private String objectId;
    /** Columns raised on the store by the next update, with their amounts. */
    private transient Map<String, Integer> increments;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /** Stores this object as a new row; the listener gets its new objectId. */
    public void save(final SaveListener<String> listener) {
        LocalStore.run(() -> LocalStore.insert(this), (id, e) -> listener.done(id, e));
    }

    public Observable<String> saveObservable() {
        return Observable.fromCallable(() -> LocalStore.insert(this));
    }

    /** Writes the fields that are set (non-null) into this object's row. */
    public void update(UpdateListener listener) {
        update(objectId, listener);
    }

    public void update() {
        update(objectId, null);
    }

    /** Writes the fields that are set (non-null) into the row objectId. */
    public void update(final String objectId, final UpdateListener listener) {
        LocalStore.run(() -> {
            LocalStore.update(this, objectId, increments);
            increments = null;
            return null;
        }, listener == null ? null : (r, e) -> listener.done(e));
    }

    /** Has the next update add 1 to the stored value of the number column key. */
    public void increment(String key) {
        if (increments == null) {
            increments = new HashMap<>();
        }
        increments.merge(key, 1, Integer::sum);
    }

    public void delete() {
        LocalStore.run(() -> {
            LocalStore.delete(this);
            return null;
        }, null);
    }
}

// Stands in for the cloud SDK's class cn.bmob.v3.listener.SaveListener.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

/**
 * Stands in for the cloud SDK's SaveListener: told on the main thread with the new objectId (save)
 * or the user (signUp, login), or with the error.
 */
public abstract class SaveListener<T> {

    public abstract void done(T result, BmobException e);

    /**
     * The callback's untyped form, which a listener may override too; the stand-in reports through
     * done(T, BmobException).
     */
    public void done(T result, Object e) {
    }
}

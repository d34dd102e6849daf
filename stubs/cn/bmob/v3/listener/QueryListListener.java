// Stands in for the cloud SDK's class cn.bmob.v3.listener.QueryListListener.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

import java.util.List;

/**
 * Stands in for the cloud SDK's QueryListListener: told on the main thread with the list of
 * results, or with the error.
 */
public abstract class QueryListListener<T> {

    public abstract void done(List<T> list, BmobException e);
}

// Stands in for the cloud SDK's class cn.bmob.v3.listener.FindListener.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

import java.util.List;

/**
 * Stands in for the cloud SDK's FindListener: told on the main thread with the rows found, or with
 * the error. Its type argument names the table queried.
 */
public abstract class FindListener<T> {

    public abstract void done(List<T> list, BmobException e);
}

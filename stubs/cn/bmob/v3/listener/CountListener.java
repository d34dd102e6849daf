// Stands in for the cloud SDK's class cn.bmob.v3.listener.CountListener.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

/**
 * Stands in for the cloud SDK's CountListener: told on the main thread with the number of matching
 * rows, or with the error.
 */
public abstract class CountListener {

    public abstract void done(Integer count, BmobException e);
}

// Stands in for the cloud SDK's class cn.bmob.v3.listener.UpdateListener.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

/**
 * Stands in for the cloud SDK's UpdateListener: told on the main thread with null or the error.
 */
public abstract class UpdateListener {

    public abstract void done(BmobException e);
}

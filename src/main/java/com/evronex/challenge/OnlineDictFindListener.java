/*
 * Passes the server's dictionary query result to the activity's handler: message 200 carries the
 * list, message 201 the Bmob error code. Routing through the handler moves the result onto the
 * handler's thread.
 */
package com.evronex.challenge;

import android.os.Handler;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.evronex.entity.exam.Dic;

import java.util.List;

final class OnlineDictFindListener extends FindListener<Dic> {

    private OnlineDictClickListener listener;

    OnlineDictFindListener(OnlineDictClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void done(List<Dic> dics, BmobException e) {
        Handler handler = listener.menu.activity.getHandler();
        if (e == null) {
            handler.sendMessage(handler.obtainMessage(200, dics));
        } else {
            handler.sendMessage(handler.obtainMessage(201, e.getErrorCode()));
        }
    }
}

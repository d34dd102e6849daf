/*
 * After the server accepts the user's token update, it caches today's date under "user_token", so
 * DictionaryMenu skips the update later that day.
 */
package com.evronex.challenge;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

final class TokenUpdateListener extends UpdateListener {
    private DictionaryMenu menu;

    TokenUpdateListener(DictionaryMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void done(BmobException e) {
        if (e == null) {
            menu.preferences.put("user_token", WordDatabase.getCurrentDate());
        }
    }
}

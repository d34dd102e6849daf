/*
 * Applies rank headers and list refreshes on the thread it was created on. Message 1101 appends
 * msg.obj to headers and resets the section titles, then falls through to the 1301 to 1303 cases
 * so the adapter is notified too; 1101 is dropped while the fragment has no adapter.
 */
package com.evronex.practice;

import android.os.Handler;
import android.os.Message;

import com.kl.cache.CacheManager;

final class ModelFourHandler extends Handler {

    private ModelFourFragment fragment;

    ModelFourHandler(ModelFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1101:
                if (fragment.adapter == null) {
                    return;
                }
                fragment.cache = CacheManager.get(fragment.activity);
                String newHeader = String.valueOf(msg.obj);
                fragment.headers.add(newHeader);
                fragment.adapter.setSectionTitles(fragment.headers);
            case 1301:
            case 1302:
            case 1303:
                fragment.adapter.notifyDataSetChanged();
                break;
        }
    }
}

/*
 * Shows a short toast on the fragment's activity when a Bmob update finishes: a success message
 * asking to reopen when no exception is passed, otherwise a failure message.
 */
package com.evronex.exam;

import android.widget.Toast;

import util.ui.tip.TipHelper;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

/**
 * 修改结果提示
 */
final class InfoUpdateListener extends UpdateListener {
    private InfoFragment fragment;


    InfoUpdateListener(InfoFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void done(BmobException e) {
        // Bmob passes a null exception on success.
        if(e==null){
            TipHelper.showToast(fragment.activity, "修改成功!请重新打开.", Toast.LENGTH_SHORT);
        }else{
            TipHelper.showToast(fragment.activity, "修改失败.", Toast.LENGTH_SHORT);
        }
    }

}

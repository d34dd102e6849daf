package com.evronex.exam;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.tip.TipHelper;

import com.evronex.AppModule;
import com.evronex.activity.MainActivity;
import com.evronex.holder.LoadingEvent;
import com.ui.ProgressDialogHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

/**
 * 自定义Fragment封装基类
 */
public abstract class BaseFragment extends Fragment implements AppModule {
    /**
     * Set in a(Activity) by casting, so attaching this fragment to any other Activity type throws
     * ClassCastException.
     */
    public MainActivity activity;

    @Override
    public final void a(Activity activity) {
        super.a(activity);
        this.activity = (MainActivity) activity;
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to container, which only supplies the layout parameters.
        View v = inflater.inflate(getLayoutId(), container, false);
        x.view().inject(this, v);
        return v;
    }

    /**
     * 页面名称.
     */
    @NonNull
    protected abstract String getPageName();

    protected abstract int getLayoutId();

    /**
     * Fragment默认 无点击事件
     */
    @Override
    public final void d(@Nullable Bundle savedInstanceState) {
        super.d(savedInstanceState);
        // 防止点击事件穿透
        n().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
            }
        });
        initView();
    }

    @Override
    public final void o() {
        super.o();
        EventBus.a().a(this);
    }

    /**
     * Subclass hook, called from d() after the root view gets its empty click listener.
     */
    public void initView() {

    }

    /**
     * Runs on the main thread, and the dialog shown here stays until a TipHelper event reaches the
     * handler below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadingEvent(LoadingEvent evBeginLoading) {
        ProgressDialogHelper.showDialog(activity, "正在读取...", true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadFinishEvent(TipHelper evFinished) {
        ProgressDialogHelper.dismissDialog();
    }

    @Override
    public void p() {
        super.p();
        // The same page name goes to q(), so getPageName must return a stable value.
        com.umeng.b.b_2.a(getPageName());
    }

    @Override
    public void q() {
        super.q();
        com.umeng.b.b_2.b(getPageName());
    }

    @Override
    public void r() {
        super.r();
        EventBus.a().b(this);
    }
}

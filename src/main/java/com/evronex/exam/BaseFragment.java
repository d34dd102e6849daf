package com.evronex.exam;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evronex.AppModule;
import com.evronex.activity.MainActivity;
import com.evronex.holder.LoadStartEvent;
import com.evronex.holder.value.IntHolder;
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
     * Set in onAttach(Activity) by casting, so attaching this fragment to any other Activity type throws
     * ClassCastException.
     */
    public MainActivity activity;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (MainActivity) activity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 防止点击事件穿透
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
            }
        });
        initView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Subclass hook, called from onActivityCreated() after the root view gets its empty click listener.
     */
    public void initView() {

    }

    /**
     * The view whose clicks are the page's action: the page's root view.
     */
    public View getActionView() {
        return getView();
    }

    /**
     * The activity hosting this page, which carries out the page's action.
     */
    public HostController getHostController() {
        return activity;
    }

    /**
     * Implemented by the activity that hosts the pages.
     */
    public interface HostController {
        void onActionClick();
    }

    /**
     * Runs on the main thread, and the dialog shown here stays until the IntHolder event that ends a
     * load reaches the handler below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadingEvent(LoadStartEvent evBeginLoading) {
        ProgressDialogHelper.showDialog(activity, "正在读取...", true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadFinishEvent(IntHolder evFinished) {
        ProgressDialogHelper.dismissDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name goes to onPause(), so getPageName must return a stable value.
        com.umeng.b.b_2.a(getPageName());
        if (getUserVisibleHint()) {
            firstVisible();
        }
    }

    private boolean shownOnce;

    /**
     * Subclass hook, called once: the first time this fragment is resumed and visible to the user
     * (a pager marks its hidden pages through setUserVisibleHint).
     */
    public void onFirstVisible() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            firstVisible();
        }
    }

    private void firstVisible() {
        if (!shownOnce) {
            shownOnce = true;
            onFirstVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.b.b_2.b(getPageName());
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}

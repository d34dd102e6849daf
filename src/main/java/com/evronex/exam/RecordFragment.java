package com.evronex.exam;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.evronex.R;
import com.evronex.flexible.MainPagerAdapter;

import org.xutils.view.annotation.ViewInject;

public final class RecordFragment extends BaseFragment {
    @ViewInject(R.id.record_tabs) private TabLayout recordTabs;
    @ViewInject(R.id.record_pager) private ViewPager recordPager;
    private MainPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    protected String getPageName() {
        return "record";
    }

    @Override
    public void initView() {
        super.initView();
        pagerAdapter = new MainPagerAdapter(this.f());
        recordPager.setAdapter(pagerAdapter);
        // Called after the pager has its adapter, so setupWithViewPager can build one tab for each
        // page.
        recordTabs.setupWithViewPager(recordPager);
    }

    @Override
    public void p() {
        super.p();
        // The two views added here are removed again in q(), so the two lists must stay in step.
        activity.getSideMenu().addIgnoredView(recordPager);
        activity.getSideMenu().addIgnoredView(recordTabs);
    }

    @Override
    public void q() {
        super.q();
        activity.getSideMenu().removeIgnoredView(recordPager);
        activity.getSideMenu().removeIgnoredView(recordTabs);
    }
}

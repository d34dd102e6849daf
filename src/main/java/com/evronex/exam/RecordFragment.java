/*
 * Shows record pages in tabs: initView gives the ViewPager a MainPagerAdapter backed by the child
 * fragment manager and links the TabLayout to it. While the fragment is resumed, both views are
 * registered as ignored views with the activity's side menu, so swipes on them stay with the
 * pager.
 */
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
        // The child fragment manager makes the page fragments nested inside this one, tied to its
        // lifecycle.
        pagerAdapter = new MainPagerAdapter(this.getChildFragmentManager());
        recordPager.setAdapter(pagerAdapter);
        recordTabs.setupWithViewPager(recordPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The two views added here are removed again in onPause(), so the two lists must stay in step.
        activity.getSideMenu().addIgnoredView(recordPager);
        activity.getSideMenu().addIgnoredView(recordTabs);
    }

    @Override
    public void onPause() {
        super.onPause();
        activity.getSideMenu().removeIgnoredView(recordPager);
        activity.getSideMenu().removeIgnoredView(recordTabs);
    }
}

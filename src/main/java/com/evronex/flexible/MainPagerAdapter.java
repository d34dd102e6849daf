/*
 * Pager adapter with two fixed pages of RecordListFragment, one for each page type, each titled by
 * its position.
 */
package com.evronex.flexible;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evronex.exam.record.RecordListFragment;

import java.util.ArrayList;
import java.util.List;

public final class MainPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;

	public MainPagerAdapter(FragmentManager fm) {
		super(fm);
		// Both pages are built once and reused. Their order must match the titles in getPageTitle.
		fragments = new ArrayList<Fragment>();
		fragments.add(RecordListFragment.newInstance(RecordListFragment.PAGE_TYPE_DAILY));
		fragments.add(RecordListFragment.newInstance(RecordListFragment.PAGE_TYPE_DIC));
	}

	@Override
	public Fragment getItem(int position) {
		// Positions outside 0 and 1 make fragments.get throw IndexOutOfBoundsException.
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Any position other than 0 or 1 gets a null title.
		String pageTitle = null;
		switch (position) {
		case 0:
			pageTitle = "记录";
			break;
		case 1:
			pageTitle = "单词";
			break;
		}
		return pageTitle;
	}

}

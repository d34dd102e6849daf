package com.evronex.flexible;

import android.support.v4.app.Fragment;
import android.support.v4.app.r;
import android.support.v4.app.z;

import com.evronex.exam.record.RecordListFragment;

import java.util.ArrayList;
import java.util.List;

public final class MainPagerAdapter extends z {

	private List<Fragment> fragments;

	public MainPagerAdapter(r fm) {
		super(fm);
		// Both pages are built once and reused. Their order must match the titles in b.
		fragments = new ArrayList<Fragment>();
		fragments.add(RecordListFragment.newInstance(0));
		fragments.add(RecordListFragment.newInstance(1));
	}

	@Override
	public Fragment a(int position) {
		return fragments.get(position);
	}

	@Override
	public CharSequence b(int position) {
		String pageTitle = null;
		// Titles follow fragment order, and any other position gives null.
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

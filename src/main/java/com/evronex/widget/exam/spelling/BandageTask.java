/*
 * Runnable that applies one fixed status to a TestEnglishEditText's label through setBandage, so
 * the status can be posted to that view's thread.
 */
package com.evronex.widget.exam.spelling;

final class BandageTask implements Runnable  {
	private int status = CLEAR;
	private TestEnglishEditText view;
	BandageTask(TestEnglishEditText view, int status) {
		this.view = view;
		this.status = status;
	}
	/**
	 * CLEAR, RUN_CLEAR and RUN_GOOD share the value 3.
	 */
	final static int CLEAR = 3;
	final static int RUN_RIGHT = 1;
	final static int RUN_WRONG = 2;
	final static int RUN_CLEAR = 3;
	final static int RUN_GOOD = 3;
	@Override
	public void run() {
		view.setBandage(status);
	}
}

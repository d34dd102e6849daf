/*
 * Runs the FlexibleAdapter handler's base handling on every message, then changes only the
 * reported consumed flag: codes 1, 2, 3 and 8 keep the base result, 10 and 11 report true, and all
 * others report false.
 */
package com.evronex.flexible;

import android.os.Message;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import org.xutils.common.util.LogUtil;

final class AdapterMessageHandler extends FlexibleAdapter.HandlerCallback {

	AdapterMessageHandler(LetterSectionAdapter adapter) {
		super(adapter);
	}

	@Override
	public boolean handleMessage(Message msg) {
		boolean isConsumed = super.handleMessage(msg);
		LogUtil.i("adapter handle " + msg.what);
		switch (msg.what) {
		case 1:
		case 2:
		case 3:
		case 8:
			// keep the result of the default handling
			break;
		case 10:
		case 11:
			isConsumed = true;
			break;
		default:
			isConsumed = false;
			break;
		}
		return isConsumed;
	}
}

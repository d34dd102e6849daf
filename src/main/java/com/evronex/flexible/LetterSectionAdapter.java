/*
 * Flexible adapter that routes its messages through AdapterMessageHandler on the main looper and
 * gives fast-scroll bubble text from the first letter of the item after the given position.
 */
package com.evronex.flexible;

import android.os.Handler;
import android.os.Looper;

import com.evronex.widget.flexible.SubItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.List;

public class LetterSectionAdapter extends FlexibleAdapter<AbstractFlexibleItem> {

	public LetterSectionAdapter(List<AbstractFlexibleItem> items,
			Object listeners) {
		super(items, listeners, true);

		// This replaces the inherited mHandler after the super constructor has run, so later
		// messages go to AdapterMessageHandler on the main thread.
		mHandler = new Handler(Looper.getMainLooper(),
				new AdapterMessageHandler(this));
	}

	@Override
	public String onCreateBubbleText(int position) {
		// The next item is read. For a SubItem whose content is "apple" the bubble shows "A"; a
		// missing item or one of another type gives an empty string.
		com.evronex.widget.flexible.AbstractFlexibleItem item = (com.evronex.widget.flexible.AbstractFlexibleItem) getItem(position + 1);
		
		String title = "";
		if (item == null) {
			title = "";
		} else if (item instanceof SubItem) {
			SubItem letterSection = (SubItem) item;
			title = letterSection.getContent().substring(0, 1)
					.toUpperCase();
		}
		return title;
	}
}

package util.ui.tip;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.evronex.widget.common.ToastPopup;

/**
 * Short messages for the user: a toast, or a tip popup shown over a view; and a view lookup.
 */
public final class TipHelper {

	/**
	 * One tip popup is reused, so a new message replaces the text of a tip still showing.
	 */
	private static ToastPopup popup;

	private TipHelper() {
	}

	public static void showToast(Context context, String text) {
		showToast(context, text, Toast.LENGTH_SHORT);
	}

	/**
	 * @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG
	 */
	public static void showToast(Context context, String text, int duration) {
		Toast.makeText(context, text, duration).show();
	}

	public static void showTip(Context context, View anchor, String text) {
		showTip(context, anchor, text, 2000);
	}

	/**
	 * Shows the text in a popup centred over the anchor's window.
	 *
	 * @param duration milliseconds until it closes; 0 or less keeps it until it is touched away
	 */
	public static void showTip(Context context, View anchor, String text, int duration) {
		if (popup == null) {
			popup = new ToastPopup(context);
		}
		popup.setMessage(text).showForDuration(anchor, Gravity.CENTER, 0, 0, duration);
	}

	public static View findView(View view, int id) {
		return view.findViewById(id);
	}
}

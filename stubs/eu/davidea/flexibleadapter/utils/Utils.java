package eu.davidea.flexibleadapter.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.Locale;

/** Stand-in for FlexibleAdapter's Utils: dp to px, and highlighting a search text. */
public final class Utils {

    private Utils() {
    }

    public static int dpToPx(Context context, float dpValue) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics()));
    }

    /** Shows text in the view, with its first match of constraint (any case) in the colour. */
    public static void highlightText(Context context, TextView textView, String text, String constraint, int color) {
        int start = text == null || constraint == null || constraint.isEmpty() ? -1
                : text.toLowerCase(Locale.getDefault()).indexOf(constraint.toLowerCase(Locale.getDefault()));
        if (start < 0) {
            textView.setText(text);
            return;
        }
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), start, start + constraint.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
}

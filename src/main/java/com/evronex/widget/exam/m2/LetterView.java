/*
 * Styles a letter tile with 20 sp text, side padding of a 24th of the screen width and 10 px above
 * and below.
 */
package com.evronex.widget.exam.m2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evronex.AppModule;
import com.evronex.CET;
import com.evronex.R;

import java.util.Random;

public class LetterView extends TextView implements AppModule {
    /**
     * One of the first six drawableIds, picked at random per tile.
     */
    private int background;

    public LetterView(Context context) {
        super(context);
        Random random = new Random();
        background = drawableIds[random.nextInt(6)];
        applyStyle();
    }

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Random random = new Random();
        background = drawableIds[random.nextInt(6)];
        applyStyle();
    }

    private void applyStyle() {
        int padding = CET.getScreenWidth() / 24;
        setTextSize(20);
        // The m2style preference, true by default, selects the random background drawn at alpha
        // 100 of 255; otherwise a fixed drawable is used.
        if (CET.getPreferences().getBoolean("m2style", true)) {
            setBackgroundResource(background);
            Drawable drawable = getBackground();
            drawable.setAlpha(100);
            setBackgroundDrawable(drawable);
        } else {
            setBackgroundResource(R.drawable.word_fill_in_btn);
        }
        setPadding(padding, 10, padding, 10);
    }
}

/*
 * Shows floating recitation words over a layout: every 3000 ms a random item from the current list
 * is added as a FloatingWordView, which is posted to run itself 3000 ms later. All state is static
 * and shared by the single instance. attach must therefore come before updateRecitables, and
 * attaching to a new layout cancels the loop on the old one.
 */
package com.evronex.challenge;

import android.content.Context;
import android.widget.RelativeLayout;

import com.evronex.AppModule;
import com.evronex.entity.exam.Recitable;
import com.evronex.widget.common.FloatingWordView;

import java.util.ArrayList;
import java.util.List;

public final class RecitePopup implements AppModule,Runnable {

    private static Context context;
    private static RelativeLayout container;
    private static ArrayList<Recitable> recitables = new ArrayList<>();

    private static RecitePopup instance;

    private RecitePopup() {
    }

    public static RecitePopup attach(Context context, RelativeLayout layout) {
        if (container != null) {
            container.removeCallbacks(instance);
        }
        RecitePopup.context = context;
        container = layout;
        if (instance == null) {
            instance = new RecitePopup();
        }
        return instance;
    }

    public final void updateRecitables(List<Recitable> data) {
        recitables.clear();
        recitables.addAll(data);
        container.removeCallbacks(instance);
        // Removing the pending post first keeps a single loop running; without it, each update
        // would start another chain of posts.
        container.post(instance);
    }

    @Override
    public final void run() {
        // An empty list ends the loop by returning before the repost below.
        if (!recitables.isEmpty()) {
            // E.g. a size of 5 gives an index from 0 to 4.
            int index = (int) (Math.random() * recitables.size());
            Recitable recitable = recitables.get(index);
            FloatingWordView popView = new FloatingWordView(context, recitable);
            container.addView(popView);
            popView.postDelayed(popView, 3000);

        } else {
            try {
                instance.finalize();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            return;
        }
        container.postDelayed(instance, 3000);
    }

}

/*
 * Converts dp to rounded pixels using the display density, which is read once from a context and
 * cached for all later calls.
 */
package com.ui;

import android.content.Context;
import android.content.res.Resources;

public final class DensityUtil {

    public static int dpToPx(Context context, float dp){

        if(density == 0){

            if(context != null){

                Resources r = context.getResources();

                density = r.getDisplayMetrics().density;

            }

            if(density == 0) { //backup validation if the above fails

                // A null context caches 1.5 permanently.
                density = defaultDensity;

            }

        }

        return (int)(density * dp + 0.5f);

    }

    private static float density = 0, defaultDensity = 1.5f;

}

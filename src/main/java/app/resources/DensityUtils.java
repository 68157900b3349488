/*
 * Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, which truncates to 28.
 */
package app.resources;

import android.content.Context;

/** Converts dp to pixels with the context's display density. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

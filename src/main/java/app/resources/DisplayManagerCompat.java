/*
 * Looks up displays the same way on every API level. From API 17 it goes through DisplayManager
 * via the Api17 helper. Below that it only knows WindowManager's default display. One instance is
 * cached per Context, so getInstance returns the same object for the same context.
 */
package app.resources;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.WeakHashMap;

public final class DisplayManagerCompat {

    /**
     * Groups the DisplayManager calls that need API 17. Callers reach it only after an SDK_INT
     * check.
     */
    @RequiresApi(17)
    public static class Api17 {
        private Api17() {
        }

        @DoNotInline
        public static Display[] getDisplays(DisplayManager displayManager) {
            return displayManager.getDisplays();
        }

        @DoNotInline
        public static Display[] getDisplays(DisplayManager displayManager, String category) {
            return displayManager.getDisplays(category);
        }

        @DoNotInline
        public static Display getDisplay(DisplayManager displayManager, int displayId) {
            return displayManager.getDisplay(displayId);
        }
    }

    public static final String PRESENTATION_CATEGORY = "android.hardware.display.category.PRESENTATION";
    /**
     * Keyed by Context with weak keys. All access is guarded by synchronizing on this map.
     */
    private static final WeakHashMap<Context, DisplayManagerCompat> instances = new WeakHashMap<>();
    private final Context context;

    private DisplayManagerCompat(Context context) {
        this.context = context;
    }

    @NonNull
    public static DisplayManagerCompat getInstance(@NonNull Context context) {
        DisplayManagerCompat compat;
        // Lookup and insert happen under one lock, so two threads passing the same context get the
        // same instance.
        synchronized (instances) {
            compat = instances.get(context);
            if (compat == null) {
                compat = new DisplayManagerCompat(context);
                instances.put(context, compat);
            }
        }
        return compat;
    }

    @NonNull
    public Display[] getDisplays(@Nullable String category) {
        if (Build.VERSION.SDK_INT >= 17) {
            return Api17.getDisplays((DisplayManager) this.context.getSystemService(Context.DISPLAY_SERVICE), category);
        }
        // Below API 17 a null category gives the default display, and any other category gives an
        // empty array.
        if (category != null) {
            return new Display[0];
        }
        // Below API 17 the result is a one-element array holding only the default display.
        return new Display[]{((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()};
    }

    @NonNull
    public Display[] getDisplays() {
        if (Build.VERSION.SDK_INT >= 17) {
            return Api17.getDisplays((DisplayManager) this.context.getSystemService(Context.DISPLAY_SERVICE));
        }
        return new Display[]{((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()};
    }

    @Nullable
    public Display getDisplay(int displayId) {
        if (Build.VERSION.SDK_INT >= 17) {
            return Api17.getDisplay((DisplayManager) this.context.getSystemService(Context.DISPLAY_SERVICE), displayId);
        }
        Display defaultDisplay = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Below API 17 only the default display is known. For example, if its ID is 0,
        // getDisplay(1) returns null.
        if (defaultDisplay.getDisplayId() == displayId) {
            return defaultDisplay;
        }
        return null;
    }
}

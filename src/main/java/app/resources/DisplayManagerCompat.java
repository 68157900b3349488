package app.resources;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

import java.util.WeakHashMap;

/**
 * Lists displays through DisplayManager on API 17 and above, and falls back to the WindowManager
 * default display on older releases.
 */
public final class DisplayManagerCompat {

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
        public static Display getDisplay(DisplayManager displayManager, int i) {
            return displayManager.getDisplay(i);
        }
    }

    public static final String PRESENTATION_CATEGORY = "android.hardware.display.category.PRESENTATION";
    private static final WeakHashMap<Context, DisplayManagerCompat> instances = new WeakHashMap<>();
    private final Context context;

    private DisplayManagerCompat(Context context) {
        this.context = context;
    }

    @NonNull
    public static DisplayManagerCompat getInstance(@NonNull Context context) {
        DisplayManagerCompat compat;
        WeakHashMap<Context, DisplayManagerCompat> weakHashMap = instances;
        // WeakHashMap is not thread-safe; lookup and insert share one lock so two callers cannot
        // create two instances for the same Context.
        synchronized (weakHashMap) {
            compat = weakHashMap.get(context);
            if (compat == null) {
                compat = new DisplayManagerCompat(context);
                weakHashMap.put(context, compat);
            }
        }
        return compat;
    }

    @NonNull
    public Display[] getDisplays(@Nullable2 String str) {
        if (Build.VERSION.SDK_INT >= 17) {
            return Api17.getDisplays((DisplayManager) this.context.getSystemService("display"), str);
        }
        // Below API 17 a null category gives the default display, and any other category gives an
        // empty array.
        if (str != null) {
            return new Display[0];
        }
        return new Display[]{((WindowManager) this.context.getSystemService("window")).getDefaultDisplay()};
    }

    @NonNull
    public Display[] getDisplays() {
        if (Build.VERSION.SDK_INT >= 17) {
            return Api17.getDisplays((DisplayManager) this.context.getSystemService("display"));
        }
        return new Display[]{((WindowManager) this.context.getSystemService("window")).getDefaultDisplay()};
    }

    @Nullable2
    public Display getDisplay(int i) {
        if (Build.VERSION.SDK_INT >= 17) {
            return Api17.getDisplay((DisplayManager) this.context.getSystemService("display"), i);
        }
        Display defaultDisplay = ((WindowManager) this.context.getSystemService("window")).getDefaultDisplay();
        // Before API 17 only the default display is known, so any other id returns null.
        if (defaultDisplay.getDisplayId() == i) {
            return defaultDisplay;
        }
        return null;
    }
}

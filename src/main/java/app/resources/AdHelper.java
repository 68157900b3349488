/*
 * Keeps the start page's splash view in a static field so that enterApp, retryLoad and presenter
 * can reach that page later. initSplashAd must run first, because every other method reads
 * splashView.getContext(). The page's activity is found by unwrapping the view's context, and its
 * presenter is reached through BActivity.
 */
package app.resources;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.cyrilin.core.ui.activity.BActivity;
import com.cyrilin.core.widget.MyAF.O.MyOpenView;

/**
 * The start page's ads: a splash ad before the app is entered and a banner at the bottom. There is
 * no ad: entering goes on at once.
 */
public final class AdHelper {
    private static MyOpenView splashView;

    public static void initSplashAd(MyOpenView view) {
        splashView = view;
    }

    /** No banner ad: the bottom of the start page keeps what its layout shows. */
    public static void initBottomAd(View bottom) {
    }

    /** Shows the splash ad, then the start page's presenter enters the main page. */
    public static void enterApp() {
        Activity activity = findActivity(splashView.getContext());
        // 3000 is passed as showAd's first argument. Only onDismiss moves on, calling enterMain
        // when the page's presenter implements SplashCallbacks.
        splashView.showAd(3000, activity, new MyOpenView.AdCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {
                // presenter() is looked up again on dismissal rather than kept, so a page whose
                // presenter is gone or of another kind does not enter.
                if (presenter() instanceof SplashCallbacks) {
                    ((SplashCallbacks) presenter()).enterMain();
                }
            }
        });
    }

    /** Loads the start page again after a failed load (SplashPresenter's retry button). */
    public static void retryLoad() {
        // Only a presenter whose navigator is a SplashModel can reload; otherwise the call does
        // nothing.
        if (presenter() != null && presenter().navigator instanceof SplashModel) {
            ((SplashModel) presenter().navigator).load();
        }
    }

    /** The presenter of the start page that holds the splash view. */
    private static BaseActivityPresenter<?, ?> presenter() {
        Activity activity = findActivity(splashView.getContext());
        // Gives null when the activity is not a BActivity; the callers check this by instanceof or
        // != null.
        return activity instanceof BActivity ? ((BActivity<?>) activity).presenter : null;
    }

    private static Activity findActivity(Context context) {
        // A view can hold a wrapped context, so base contexts are followed until an Activity or a
        // context that is not a wrapper is reached.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}

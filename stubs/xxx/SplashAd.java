/*
 * Ignores every constructor argument except listener.
 */
package xxx;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

/** Stands in for the ad SDK's splash ad (package xxx): as OpenAd, it never has an ad. */
public class SplashAd extends OpenAd {
    public SplashAd(int timeOut, ViewGroup container, View skipView, Handler handler, Activity activity, Listener listener) {
        super(listener);
    }
}

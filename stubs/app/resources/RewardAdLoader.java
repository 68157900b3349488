/*
 * Stands in for the ad SDK's reward-video loader (the xxx.* ad SDK is not to be had): there is no
 * ad, so a load always fails and no reward is ever granted.
 */
package app.resources;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardAdLoader {

    /** What a reward-video request reports. */
    public interface Callback {
        void onReward(boolean rewarded);

        void onLoadFail();

        void onLoadSuccess();
    }

    public RewardAdLoader(Context context) {
    }

    /** Asks for a reward video of the given kind: none is had, so the callback hears onLoadFail. */
    public void load(int type, Activity activity, Callback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onLoadFail);
    }
}

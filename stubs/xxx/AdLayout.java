/*
 * Base for ad views: subclasses supply initView and createAd, and initAds ignores its timeout and
 * leaves an empty queue.
 */
package xxx;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the ad SDK's ad view base (package xxx). There is no ad network:
 * initAds finds no ad to show, so a layout built on it dismisses at once.
 */
public abstract class AdLayout<T extends OpenAd> extends FrameLayout {
    public String tag = getClass().getSimpleName();
    public List<T> adQueue;
    public T currentAd;

    public AdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void initView();

    public abstract T createAd(String positionId);

    /** Fills adQueue with the ads configured for this place; true when there is one to show (never here). */
    public boolean initAds(int timeOut) {
        adQueue = new ArrayList<>();
        return !adQueue.isEmpty();
    }
}

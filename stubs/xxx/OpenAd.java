/*
 * load calls onLoadFail before it returns, and no other Listener callback ever fires here.
 */
package xxx;

/**
 * Stands in for the ad SDK's full-screen ad (package xxx). There is no ad network:
 * loading an ad fails at once.
 */
public class OpenAd {
    /** The ad network's name, as the statistics report it. */
    public String type = "none";
    public Listener listener;

    public OpenAd(Listener listener) {
        this.listener = listener;
    }

    public void load() {
        listener.onLoadFail();
    }

    public interface Listener {
        void onAdDismissed();

        void onLoadSuccess();

        void onUserClick(boolean enable);

        void onTime(long allTime);

        void onLoadFail();
    }
}

package app.resources;

/**
 * A token with a key that can expire.
 */
public class TimedToken {
    public String key;
    public String label;
    public int retryCount;
    public long expiryMillis;

    public TimedToken(String key) {
        this.key = key;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void clearExpiry() {
        // Zero lies in the past, so a cleared token reads as expired.
        this.expiryMillis = 0;
    }

    public void setExpiryMillis(long expiryMillis) {
        this.expiryMillis = expiryMillis;
    }

    /** True while the expiry time still lies in the future. */
    public boolean isNotExpired() {
        // Uses wall-clock time, so changing the device clock changes the result; an equal time
        // counts as expired.
        return this.expiryMillis > System.currentTimeMillis();
    }

    public void setRetryCount(int count) {
        this.retryCount = count;
    }
}

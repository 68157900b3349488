/*
 * Callbacks for a change of enabled state, a reset and a clear.
 */
package app.resources;

public interface PrefsListener {
    void onEnabledChanged(boolean enabled);
    void onReset();
    void onClear();
}

package app.resources;

import android.annotation.SuppressLint;

/**
 * Receives a value.
 *
 * @param <O> the value type
 */
public interface ValueCallback2<O> {

    /**
     * Nullness is left undeclared, so implementations should not assume a non-null value.
     */
    void onValue(@SuppressLint("UnknownNullness") O value);
}

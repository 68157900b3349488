/*
 * Single-method callback that is given a non-null ContentInfoCompat payload and may return a
 * ContentInfoCompat or null.
 */
package app.resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ContentInfoCompat;

public interface ContentReceiveCallback {

    @Nullable
    ContentInfoCompat onReceiveContent(@NonNull ContentInfoCompat payload);
}

package app.resources;

import androidx.core.view.ContentInfoCompat;

import common.MaybeNull;

public interface ContentReceiveCallback {

    /**
     * The result may be null, but the payload passed in never is.
     */
    @MaybeNull
    ContentInfoCompat onReceiveContent(@NonNull ContentInfoCompat payload);
}

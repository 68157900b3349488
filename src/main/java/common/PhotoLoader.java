/*
 * Loads the external image collection through MediaLoader and marks each item type 0, the number
 * ReceiveLog lists for photos.
 */
package common;

import android.content.Context;
import android.provider.MediaStore;

/**
 * Loader 1680: the device's photos from MediaStore, as type 0 items.
 */
public class PhotoLoader extends MediaLoader
{
    public PhotoLoader(Context context)
    {
        super(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 0);
    }
}

/*
 * Sets up a MediaLoader over MediaStore's external video collection and tags its items with type
 * 1.
 */
package common;

import android.content.Context;
import android.provider.MediaStore;

/**
 * Loader 1681: the device's videos from MediaStore, as type 1 items.
 */
public class VideoLoader extends MediaLoader
{
    public VideoLoader(Context context)
    {
        super(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1);
    }
}

/*
 * Loads the external audio collection through MediaLoader and marks each item type 5, the number
 * ReceiveLog lists for audio.
 */
package common;

import android.content.Context;
import android.provider.MediaStore;

/**
 * Loader 1683: the device's audio files from MediaStore, as type 5 items.
 */
public class AudioLoader extends MediaLoader
{
    public AudioLoader(Context context)
    {
        super(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 5);
    }
}

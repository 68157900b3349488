/*
 * Applies a circular crop to bitmaps loaded through Glide, handing the pixel work to the library's
 * circleCrop helper and giving Glide a fixed identity so cached results can be matched.
 */
package app.resources;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class CircleCropTransform extends BitmapTransformation {

    /**
     * Part of the ID hashed into the disk cache key, so raising VERSION changes the key and
     * earlier cached results no longer match.
     */
    private static final int VERSION = 1;
    private static final String ID = "com.bumptech.glide.load.resource.bitmap.CircleCrop." + VERSION;
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);

    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // The transform has no settings, so every instance is equal to every other; this matches
        // the constant hashCode.
        return o instanceof CircleCropTransform;
    }

    @Override
    public int hashCode() {
        return 1101716364;
    }
}

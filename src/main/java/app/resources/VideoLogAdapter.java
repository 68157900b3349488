/*
 * Adds nothing to PhotoLogAdapter: both constructors pass their arguments straight through, one
 * with a screen width and one with a Glide RequestManager.
 */
package app.resources;

import android.content.Context;

import com.bumptech.glide.RequestManager;

/**
 * Thumbnails of received videos: the photo grid, whose loader takes a video's frame.
 */
public class VideoLogAdapter extends PhotoLogAdapter {

    public VideoLogAdapter(Context context, int spanCount, int screenWidth) {
        super(context, spanCount, screenWidth);
    }

    public VideoLogAdapter(Context context, int spanCount, RequestManager images) {
        super(context, spanCount, images);
    }
}

/*
 * Fills PhotoAdapter's grid cells through Glide: loadImage hands each video path to the caller's
 * RequestManager, which draws a frame into the cell.
 */
package app.resources;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

import common.PhotoAdapter;

/**
 * Grid of videos (first frame) with size and check mark; each cell is screen width / columns high.
 * The cells are PhotoAdapter's; the frames load through the given RequestManager.
 */
public class VideoGridAdapter extends PhotoAdapter
{
    private final RequestManager requestManager;

    public VideoGridAdapter(Context context, int columns, RequestManager requestManager)
    {
        // The full screen width goes to PhotoAdapter, which divides it by the columns: 1080 px
        // over 3 columns gives 360 px cells.
        super(context, columns, DisplayUtils.getScreenWidth(context));
        this.requestManager = requestManager;
    }

    @Override
    protected void loadImage(String path, ImageView img)
    {
        requestManager.load(path).into(img);
    }
}

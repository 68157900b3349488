/*
 * Static helpers that give the screen width in pixels from the context's display metrics. They
 * also give Glide request managers bound to a context or a fragment, so image loads follow that
 * owner's lifecycle.
 */
package app.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Screen width and Glide image loaders for a context or a fragment.
 */
public final class DisplayUtils
{
    private DisplayUtils()
    {
    }

    public static int getScreenWidth(Context context)
    {
        // The width is in raw pixels for the current orientation, not in dp.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static RequestManager from(Context context)
    {
        return Glide.with(context);
    }

    public static RequestManager forFragment(Fragment fragment)
    {
        // Binding to the fragment rather than its activity ties pending loads to the fragment's
        // own lifecycle.
        return Glide.with(fragment);
    }

    /** A drawable request with no image yet (the placeholder shows) until a caller loads one. */
    public static RequestBuilder<Drawable> getLoader(Context context)
    {
        return Glide.with(context).asDrawable().load((Object) null);
    }
}

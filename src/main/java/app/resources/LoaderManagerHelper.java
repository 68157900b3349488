/*
 * Keeps one manager per activity, in a map keyed weakly by the activity. initLoader either creates
 * a loader through onCreateLoader, registers a LoaderInfo as its completion listener and starts
 * it, or rebinds an existing loader to new callbacks and replays its cached result. LoaderInfo
 * caches the latest result so that replay works. Its destroy unregisters, stops and resets the
 * loader, calling onLoaderReset only if a result was delivered. For activities that are lifecycle
 * owners, ON_DESTROY destroys every loader.
 */
package app.resources;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps an activity's loaders by id: initLoader creates a loader through the callbacks and starts
 * it, or hands an existing loader's last result again; results go to the callbacks on the main
 * thread. The loaders are reset when the activity is destroyed.
 */
public class LoaderManagerHelper
{
    public interface LoaderCallbacks<D>
    {
        AsyncLoader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(AsyncLoader<D> loader, D data);

        void onLoaderReset(AsyncLoader<D> loader);
    }

    public interface LoadListener<D> extends LoaderCallbacks<D>
    {
    }

    private static final Map<Activity, LoaderManagerHelper> instances = new WeakHashMap<>();

    private final SparseArray<LoaderInfo<?>> loaders = new SparseArray<>();

    private static class LoaderInfo<D> implements AsyncLoader.OnLoadCompleteListener<D>
    {
        final AsyncLoader<D> loader;

        LoaderCallbacks<D> callbacks;

        /**
         * Kept separate from data, so a loader that delivered null still counts as having a
         * result.
         */
        boolean hasData;

        D data;

        LoaderInfo(AsyncLoader<D> loader, LoaderCallbacks<D> callbacks)
        {
            this.loader = loader;
            this.callbacks = callbacks;
        }

        @Override
        public void onLoadComplete(AsyncLoader<D> loader, D data)
        {
            this.hasData = true;
            this.data = data;
            // The result goes to whichever callbacks initLoader set most recently.
            callbacks.onLoadFinished(loader, data);
        }

        void destroy()
        {
            loader.unregisterListener();
            loader.stopLoading();
            loader.reset();
            if (hasData)
                callbacks.onLoaderReset(loader);
        }
    }

    private LoaderManagerHelper(Activity activity)
    {
        // Activities that are not lifecycle owners get no automatic cleanup; their loaders stay
        // until destroyLoader is called.
        if (activity instanceof LifecycleOwner)
        {
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY)
                    destroyAll();
            });
        }
    }

    /**
     * The activity's manager, made on first use.
     */
    public static synchronized LoaderManagerHelper getInstance(Activity activity)
    {
        // Synchronized because the map is shared by all activities and WeakHashMap is not
        // thread-safe.
        LoaderManagerHelper helper = instances.get(activity);
        if (helper == null)
        {
            helper = new LoaderManagerHelper(activity);
            instances.put(activity, helper);
        }
        return helper;
    }

    public static LoaderManagerHelper getLoaderManager(Activity activity)
    {
        // Same as getInstance, as is create; all three return the one manager for the activity.
        return getInstance(activity);
    }

    public static LoaderManagerHelper create(Activity activity)
    {
        return getInstance(activity);
    }

    @SuppressWarnings("unchecked")
    public <D> AsyncLoader<D> initLoader(int id, Bundle args, LoaderCallbacks<D> callbacks)
    {
        // An unchecked cast: reusing an id with a different data type fails only when the data is
        // used.
        LoaderInfo<D> info = (LoaderInfo<D>) loaders.get(id);
        if (info == null)
        {
            AsyncLoader<D> loader = callbacks.onCreateLoader(id, args);
            info = new LoaderInfo<>(loader, callbacks);
            loaders.put(id, info);
            // The listener is registered before startLoading, so completion reaches LoaderInfo and
            // is cached.
            loader.registerListener(id, info);
            loader.startLoading();
        }
        else
        {
            // New callbacks replace the old ones, so later results go only to the newest caller.
            info.callbacks = callbacks;
            // Replays the cached result at once; with no result yet, the callbacks wait for
            // onLoadComplete.
            if (info.hasData)
                callbacks.onLoadFinished(info.loader, info.data);
        }
        return info.loader;
    }

    public void destroyLoader(int id)
    {
        LoaderInfo<?> info = loaders.get(id);
        if (info != null)
        {
            // Removed from the array before destroy, so nothing can find and reuse the loader
            // while it is torn down.
            loaders.remove(id);
            info.destroy();
        }
    }

    private void destroyAll()
    {
        // Walks backwards because destroyLoader removes entries, which shifts the indexes of later
        // ones.
        for (int i = loaders.size() - 1; i >= 0; i--)
            destroyLoader(loaders.keyAt(i));
    }
}

/*
 * A small loader base built on a started and reset state. registerListener attaches the receiver,
 * and startLoading, stopLoading and reset change the state and call the matching hook.
 * deliverResult passes data on only while the loader is started and not reset. The base forceLoad
 * and cancelLoad do nothing, and subclasses such as BackgroundLoader give them work.
 */
package app.resources;

import android.content.Context;

/**
 * A loader that LoaderManagerHelper starts, stops and resets; it hands its result to the manager
 * through deliverResult. Subclasses load in onStartLoading/forceLoad.
 */
public class AsyncLoader<D>
{
    /**
     * Receives a loader's result; LoaderManagerHelper registers itself here.
     */
    public interface OnLoadCompleteListener<D>
    {
        void onLoadComplete(AsyncLoader<D> loader, D data);
    }

    private final Context context;

    private int loaderId;

    private OnLoadCompleteListener<D> listener;

    private boolean started;

    /**
     * Starts as true, so a result delivered before the first startLoading is dropped.
     */
    private boolean reset = true;

    public AsyncLoader(Context context)
    {
        // The application context is kept so that a loader does not hold on to an activity; the
        // given context is used only when there is no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext()
    {
        return context;
    }

    public int getLoaderId()
    {
        return loaderId;
    }

    public void registerListener(int id, OnLoadCompleteListener<D> listener)
    {
        this.loaderId = id;
        this.listener = listener;
    }

    public void unregisterListener()
    {
        this.listener = null;
    }

    public final void startLoading()
    {
        started = true;
        reset = false;
        onStartLoading();
    }

    public final void stopLoading()
    {
        started = false;
        onStopLoading();
    }

    public final void reset()
    {
        // onReset runs before the flags change, so the subclass hook still sees the started state.
        onReset();
        reset = true;
        started = false;
    }

    public void forceLoad()
    {
    }

    public boolean cancelLoad()
    {
        return false;
    }

    /**
     * Hands the result to the registered listener; a stopped or reset loader keeps it to itself.
     */
    public void deliverResult(D data)
    {
        // After stopLoading, started is false, so a late result is dropped; with no listener
        // registered, the result is dropped as well.
        if (listener != null && started && !reset)
            listener.onLoadComplete(this, data);
    }

    protected void onStartLoading()
    {
    }

    protected void onStopLoading()
    {
    }

    protected void onReset()
    {
    }
}

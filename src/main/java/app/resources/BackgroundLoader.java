/*
 * Runs loadInBackground on a shared cached thread pool and posts the result to the main thread,
 * where a load counter decides whether the result still counts. Each startLoading triggers a fresh
 * load, and stopping raises the counter so that pending results are dropped.
 */
package app.resources;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An AsyncLoader whose loadInBackground runs on a worker thread; the result is delivered on the
 * main thread unless the load was cancelled meanwhile.
 */
public abstract class BackgroundLoader<D> extends AsyncLoader<D>
{
    /**
     * One pool serves every loader, and threads are created as they are needed.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Counts the loads; a result whose number is no longer current is dropped.
     */
    private volatile int loadNumber = 0;

    public BackgroundLoader(Context context)
    {
        super(context);
    }

    public abstract D loadInBackground();

    @Override
    public void forceLoad()
    {
        // Two forceLoad calls get numbers 1 and 2; when load 1 finishes, loadNumber is already 2,
        // so only the result of load 2 is delivered.
        final int number = ++loadNumber;
        executor.execute(() -> {
            D result = loadInBackground();
            mainHandler.post(() -> {
                // The check runs on the main thread. The background work is not interrupted; only
                // its result is ignored.
                if (number == loadNumber)
                    deliverResult(result);
            });
        });
    }

    @Override
    public boolean cancelLoad()
    {
        // Makes the number of every running load stale, and returns true even when nothing was
        // running.
        loadNumber++;
        return true;
    }

    /**
     * Nothing is cached, so every start loads again.
     */
    @Override
    public void onStartLoading()
    {
        forceLoad();
    }

    @Override
    public void onStopLoading()
    {
        cancelLoad();
    }
}

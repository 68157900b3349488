/*
 * Runs background work on a fixed pool of four threads and sends work to the main thread through a
 * Handler that is created on first use. executeOnDiskIO hands each runnable to the pool.
 * postToMainThread builds the main-looper handler once under a lock and then posts to it.
 * isMainThread compares the calling thread with the main looper's thread.
 */
package app.resources;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.arch.core.executor.TaskExecutor;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * TaskExecutor implementation which runs disk IO tasks on a pool of four threads and executes
 * main thread tasks on the main thread.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class DefaultTaskExecutor extends TaskExecutor
{
    private final Object lock = new Object();
    /**
     * Threads are named from a counter that starts at zero, so the first thread is suffixed 0, the
     * next 1, and so on. At most four threads run at once.
     */
    private final ExecutorService diskIO = Executors.newFixedThreadPool(4,
            new ThreadFactory()
            {
                private static final String NAME_FORMAT = "arch_disk_io_%d";

                private final AtomicInteger counter = new AtomicInteger(0);

                @Override
                public Thread newThread(Runnable r)
                {
                    Thread t = new Thread(r);
                    t.setName(String.format(NAME_FORMAT, counter.getAndIncrement()));
                    return t;
                }
            });

    /**
     * Volatile so that a handler assigned inside the lock is visible to threads that read it
     * without locking in postToMainThread.
     */
    @Nullable
    private volatile Handler mainHandler;

    /**
     * Creates an async Handler for the given looper where the platform allows it.
     */
    private static Handler createHandler(@NonNull Looper looper)
    {
        // From API P the platform builds the async handler directly. From Jelly Bean up to P, the
        // three-argument constructor is reached by reflection with the async flag set to true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            return Handler.createAsync(looper);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            try
            {
                return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class,
                        boolean.class).newInstance(looper, null, true);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e)
            {
                // ignored
            } catch (InvocationTargetException e)
            {
                // If the constructor itself throws, a plain synchronous handler is used. Other
                // reflection failures fall through to the same plain handler at the end.
                return new Handler(looper);
            }
        }
        return new Handler(looper);
    }

    @Override
    public boolean isMainThread()
    {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public void postToMainThread(Runnable runnable)
    {
        // Double-checked creation: the unlocked check skips locking once the handler exists, and
        // the second check inside the lock stops two racing threads from each building one.
        if (mainHandler == null)
        {
            synchronized (lock)
            {
                if (mainHandler == null)
                {
                    mainHandler = createHandler(Looper.getMainLooper());
                }
            }
        }
        //noinspection ConstantConditions
        mainHandler.post(runnable);
    }

    @Override
    public void executeOnDiskIO(Runnable runnable)
    {
        // When all four threads are busy, the runnable waits in the pool's queue.
        diskIO.execute(runnable);
    }
}

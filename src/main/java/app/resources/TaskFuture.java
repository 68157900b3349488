package app.resources;

import java.util.concurrent.Future;

/**
 * A {@link Future} that is also a {@link ValueHolder} of its result.
 *
 * @param <R> value to be returned
 */
public interface TaskFuture<R> extends Future<R>, ValueHolder<R> {

}

/*
 * Callback that takes one value of type T and returns nothing.
 */
package app.resources;

public interface ValueConsumer<T> {
    void accept(T t);
}

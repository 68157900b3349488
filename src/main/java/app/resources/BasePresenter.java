/*
 * Every presenter in the package extends this and reaches its owner through value.
 */
package app.resources;

/** A presenter holds the object it works for (a page, or a page's presenter) in value. */
public class BasePresenter<T> {
    public T value;

    public BasePresenter(T value) {
        this.value = value;
    }
}

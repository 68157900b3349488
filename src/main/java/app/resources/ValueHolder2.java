/*
 * Wraps one HeldValue in a public field; release does nothing.
 */
package app.resources;

public class ValueHolder2<T extends HeldValue> {
	
    public T value;
	
    public void release() {
    }

    public ValueHolder2(T t) {
        this.value = t;
    }
}

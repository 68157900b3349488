/*
 * A minimal view of a listed entry: its file path and its size.
 */
package app.resources;

/** An entry with a file path and a size. */
public interface ItemData {
    String getPath();

    long getSize();
}

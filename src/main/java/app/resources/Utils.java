/*
 * Declares a final class with no members that outside code cannot instantiate.
 */
package app.resources;

public final class Utils {
    private Utils() {
    }
}

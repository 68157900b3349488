/*
 * Final class that cannot be instantiated and has no other members.
 */
package app.resources;

public final class Utils2{
    private Utils2(){}
}

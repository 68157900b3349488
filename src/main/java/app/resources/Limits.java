/*
 * Holds one constant equal to the largest int value.
 */
package app.resources;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class Limits
{
    private Limits()
    {
    }

    public static final int MAX_VALUE = Integer.MAX_VALUE;
}

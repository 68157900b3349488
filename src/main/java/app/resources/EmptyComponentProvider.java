/*
 * Component provider that always supplies no components, returning the shared immutable empty set
 * from Collections.
 */
package app.resources;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

public final class EmptyComponentProvider implements ComponentProvider {

    @Override
    @NonNull
    public Set<Component> getComponents() {
        return Collections.emptySet();
    }
}

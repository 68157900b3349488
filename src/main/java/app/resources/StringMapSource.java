package app.resources;

import java.util.Collections;
import java.util.Map;

/**
 * Returns a string-to-string map.
 */
public interface StringMapSource {
    /** Source that always returns an empty map. */
    @Deprecated
    StringMapSource EMPTY =
            new StringMapSource() {
                @Override
                public Map<String, String> asMap() {
                    // The returned map is immutable; modifying it throws
                    // UnsupportedOperationException.
                    return Collections.emptyMap();
                }
            };

    /** Returns the map this object represents. */
    Map<String, String> asMap();

    /** Default source created by {@link ConfigLoader.ConfigBuilder}. */
    StringMapSource DEFAULT = new ConfigLoader.ConfigBuilder().build();
}

/*
 * Stores keyed listeners in two maps chosen by each listener's isSecondary() flag. Each map holds
 * one listener per key, and register replaces any earlier entry.
 */
package app.resources;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ListenerRegistry {
   private final Map<Key, Listener<?>> primaryListeners = new HashMap<>();

   private final Map<Key, Listener<?>> secondaryListeners = new HashMap<>();

   private Map<Key, Listener<?>> selectMap(boolean secondary) {

      return secondary ? this.secondaryListeners : this.primaryListeners;

   }

   public void unregister(Key key, Listener<?> listener) {

      // The entry is removed only if it equals this listener, so unregistering a listener that was
      // already replaced leaves the newer one in place.
      Map<Key, Listener<?>> map = this.selectMap(listener.isSecondary());
      Listener<?> current = map.get(key);
      if (listener.equals(current))
         map.remove(key);

   }

   @ReadOnly
   public Map<Key, Listener<?>> getListeners() {

      return Collections.unmodifiableMap(this.primaryListeners);

   }

   public void register(Key key, Listener<?> listener) {

      Map<Key, Listener<?>> map = this.selectMap(listener.isSecondary());
      map.put(key, listener);

   }

   public Listener<?> lookup(Key key, boolean secondary) {

      return this.selectMap(secondary).get(key);

   }
}

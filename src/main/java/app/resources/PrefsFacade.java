/*
 * Routes preference reads, writes, flags and enable/clear control to a PrefsStore. Each operation
 * has two forms: the short one looks up the store at call time through currentStore, and the long
 * one takes an explicit store and makes a single call on it. The short form always ends in the
 * long form. The only state is the static store field; setStore changes which store later
 * short-form calls reach, and a store passed explicitly is used without reading that field.
 */
package app.resources;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.Set;

/**
 * A static facade over a PrefsStore.
 * Every accessor and mutator forwards to the current store,
 * or to the default one when none has been set.
 */
public final class PrefsFacade {

    /**
     * Null until setStore is called with a store; setStore(null) puts the facade back on the
     * default store.
     */
    private static PrefsStore store;

    /* -------------------- Store management -------------------- */

    public static void setStore(PrefsStore customStore) { store = customStore; }
    /**
     * The store is resolved on every call rather than cached, so a setStore between two calls
     * sends the second call to the new store. While none is set, the default store is fetched
     * again each time.
     */
    private static PrefsStore currentStore() { return store != null ? store : PrefsStore.getDefault(); }

    /* -------------------- Control -------------------- */

    public static void setEnabled(boolean enabled) { setEnabled(enabled, currentStore()); }
    /**
     * Explicit-store forms like this one skip the shared field entirely, so a caller can act on
     * one store without changing what other callers reach.
     */
    public static void setEnabled(boolean enabled, @NonNull PrefsStore prefs) { prefs.setEnabled(enabled); }

    public static void clear() { clear(currentStore()); }
    /**
     * Forwards clear to the given store; what it removes, and whether anything hears of it, is up
     * to that store.
     */
    public static void clear(@NonNull PrefsStore prefs) { prefs.clear(); }

    /* -------------------- Queries -------------------- */

    public static boolean hasKey(@NonNull String key) { return hasKey(key, currentStore()); }
    /**
     * Maps to the store's contains method under a different name.
     */
    public static boolean hasKey(@NonNull String key, @NonNull PrefsStore prefs) { return prefs.contains(key); }

    public static int getType(@NonNull String key) { return getType(key, currentStore()); }
    /**
     * The int returned is whatever code the store uses for the value's type; the facade adds no
     * mapping.
     */
    public static int getType(@NonNull String key, @NonNull PrefsStore prefs) { return prefs.getType(key); }

    public static Map<String, ?> getAll() { return getAll(currentStore()); }
    /**
     * Returns the store's map as the store hands it over; this class makes no copy.
     */
    public static Map<String, ?> getAll(@NonNull PrefsStore prefs) { return prefs.getAll(); }

    /* -------------------- Generic flags -------------------- */

    public static void setBooleanFlags(@NonNull String key, boolean value, boolean notify) {
        setBooleanFlags(key, value, notify, currentStore());
    }

    public static void setBooleanFlags(@NonNull String key, boolean value, boolean notify,
                                           @NonNull PrefsStore prefs) {
        // The notify flag is passed through unchanged; the store decides whether a change is
        // announced.
        prefs.setBooleanFlags(key, value, notify);
    }

    public static void putBooleanOnly(@NonNull String key, boolean value) {
        putBooleanOnly(key, value, currentStore());
    }

    public static void putBooleanOnly(@NonNull String key, boolean value, @NonNull PrefsStore prefs) {
        // Calls the store's putBooleanOnly, not putBoolean, with the same arguments.
        prefs.putBooleanOnly(key, value);
    }

    /* -------------------- Basic putters -------------------- */

    public static void putBoolean(@NonNull String key, boolean value) { putBoolean(key, value, currentStore()); }
    public static void putBoolean(@NonNull String key, boolean value, @NonNull PrefsStore prefs) {
        prefs.putBoolean(key, value);
    }

    public static void putString(@NonNull String key, String value) { putString(key, value, currentStore()); }
    public static void putString(@NonNull String key, String value, @NonNull PrefsStore prefs) {
        // The value may be null here, since only the key is marked non-null.
        prefs.putString(key, value);
    }

    public static void putString(@NonNull String key, String value, boolean notify) {
        putString(key, value, notify, currentStore());
    }
    public static void putString(@NonNull String key, String value, boolean notify, @NonNull PrefsStore prefs) {
        // The form with notify goes to the store's notify-taking putString overload.
        prefs.putString(key, value, notify);
    }

    public static void putFloat(@NonNull String key, float value) { putFloat(key, value, currentStore()); }
    public static void putFloat(@NonNull String key, float value, @NonNull PrefsStore prefs) {
        prefs.putFloat(key, value);
    }

    public static void putFloatWith(@NonNull String key, float value, boolean notify) {
        putFloatWith(key, value, notify, currentStore());
    }
    public static void putFloatWith(@NonNull String key, float value, boolean notify,
                                    @NonNull PrefsStore prefs) {
        // putFloat and putFloatWith reach different store methods; only putFloatWith carries the
        // notify flag.
        prefs.putFloatWith(key, value, notify);
    }

    public static void putInt(@NonNull String key, int value) { putInt(key, value, currentStore()); }
    public static void putInt(@NonNull String key, int value, @NonNull PrefsStore prefs) {
        prefs.putInt(key, value);
    }

    public static void putInt(@NonNull String key, int value, boolean notify) {
        putInt(key, value, notify, currentStore());
    }
    public static void putInt(@NonNull String key, int value, boolean notify,
                              @NonNull PrefsStore prefs) {
        // Like putString, putInt has a plain form and a notify form, and each reaches the matching
        // store overload.
        prefs.putInt(key, value, notify);
    }

    public static void putLong(@NonNull String key, long value, boolean notify) {
        putLong(key, value, notify, currentStore());
    }
    public static void putLong(@NonNull String key, long value, boolean notify,
                               @NonNull PrefsStore prefs) {
        // Long values are written only through this notify form or putLongRaw; there is no plain
        // putLong here.
        prefs.putLong(key, value, notify);
    }

    public static void putStringSet(@NonNull String key, Set<String> value, boolean notify) {
        putStringSet(key, value, notify, currentStore());
    }

    public static void putStringSet(@NonNull String key, Set<String> value, boolean notify,
                                    @NonNull PrefsStore prefs) {
        // The set reference goes to the store as given; the facade makes no copy.
        prefs.putStringSet(key, value, notify);
    }

    /* -------------------- Basic getters -------------------- */

    public static boolean getBoolean(@NonNull String key) { return getBoolean(key, currentStore()); }
    public static boolean getBoolean(@NonNull String key, @NonNull PrefsStore prefs) {
        // Getters without a default leave the missing-key result to the store.
        return prefs.getBoolean(key);
    }

    public static boolean getBooleanOr(@NonNull String key, boolean def) {
        return getBooleanOr(key, def, currentStore());
    }
    public static boolean getBooleanOr(@NonNull String key, boolean def, @NonNull PrefsStore prefs) {
        // The default is handed to the store, which decides when it applies.
        return prefs.getBooleanOr(key, def);
    }

    public static String getString(@NonNull String key) { return getString(key, currentStore()); }
    public static String getString(@NonNull String key, @NonNull PrefsStore prefs) {
        return prefs.getString(key);
    }

    public static String getString(@NonNull String key, String def) {
        return getString(key, def, currentStore());
    }
    public static String getString(@NonNull String key, String def, @NonNull PrefsStore prefs) {
        // The default may be null, since it carries no non-null mark.
        return prefs.getString(key, def);
    }

    public static float getFloat(@NonNull String key, float def) { return getFloat(key, def, currentStore()); }
    public static float getFloat(@NonNull String key, float def, @NonNull PrefsStore prefs) {
        return prefs.getFloat(key, def);
    }

    public static float getFloat(@NonNull String key) { return getFloat(key, currentStore()); }
    public static float getFloat(@NonNull String key, @NonNull PrefsStore prefs) {
        // Float has both a default-taking and a default-free overload, and each is forwarded to
        // the same-named store method.
        return prefs.getFloat(key);
    }

    public static int getInt(@NonNull String key, int def) { return getInt(key, def, currentStore()); }
    public static int getInt(@NonNull String key, int def, @NonNull PrefsStore prefs) {
        // Int reads exist only with a default supplied by the caller.
        return prefs.getInt(key, def);
    }

    public static long getLong(@NonNull String key) { return getLong(key, currentStore()); }
    public static long getLong(@NonNull String key, @NonNull PrefsStore prefs) {
        return prefs.getLong(key);
    }

    public static long getLongOr(@NonNull String key, long def) {
        return getLongOr(key, def, currentStore());
    }
    public static long getLongOr(@NonNull String key, long def, @NonNull PrefsStore prefs) {
        // getLong and getLongOr map to separate store methods, matching the Boolean pair.
        return prefs.getLongOr(key, def);
    }

    public static Set<String> getStringSet(@NonNull String key) {
        return getStringSet(key, currentStore());
    }
    public static Set<String> getStringSet(@NonNull String key, @NonNull PrefsStore prefs) {
        return prefs.getStringSet(key);
    }

    public static Set<String> getStringSetOr(@NonNull String key, Set<String> def) {
        return getStringSetOr(key, def, currentStore());
    }
    public static Set<String> getStringSetOr(@NonNull String key, Set<String> def,
                                             @NonNull PrefsStore prefs) {
        return prefs.getStringSetOr(key, def);
    }

    public static void addStringSet(@NonNull String key, Set<String> value) {
        addStringSet(key, value, currentStore());
    }

    public static void addStringSet(@NonNull String key, Set<String> value, @NonNull PrefsStore prefs) {
        // Sends the set to the store's addStringSet; how it combines with any stored set is that
        // store's rule.
        prefs.addStringSet(key, value);
    }

    /* -------------------- Raw long helpers -------------------- */

    public static void putLongRaw(@NonNull String key, long value) { putLongRaw(key, value, currentStore()); }
    public static void putLongRaw(@NonNull String key, long value, @NonNull PrefsStore prefs) {
        // Reaches the store's putLongRaw, which, unlike putLong, takes no notify flag.
        prefs.putLongRaw(key, value);
    }

    /* -------------------- Remove -------------------- */

    public static void remove(@NonNull String key) { remove(key, currentStore()); }
    public static void remove(@NonNull String key, @NonNull PrefsStore prefs) {
        // Only the given store is asked to remove the key.
        prefs.remove(key);
    }
}

/*
 * Empties FileProvider's private static sCache map by reflection, so the next content URI is built
 * from roots read from the current test's storage folders.
 */
package com.telnelix.phonebak.web;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/** FileProvider keeps the roots it read first; each Robolectric test has its own storage folders. */
final class FileProviderRoots {
    static void reset() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}

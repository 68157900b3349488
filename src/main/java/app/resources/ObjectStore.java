/*
 * Declares an object store keyed by int, with typed lookup, insertion, eviction and clearing.
 */
package app.resources;

public interface ObjectStore {

    int DEFAULT_CAPACITY = 0x10000;

    @Deprecated
    <T> void remove(T object, Class<T> type);

    <T> T getById(int index, Class<T> type);

    <T> T find(int key, Class<T> type);

    void evict(int key);

    <T> void put(T key);

    void clear();
}

// Stands in for the JMessage IM SDK (not served): an in-memory cache by key.
package cn.jpush.im.android.helpers.collection.cache;

import java.util.Collection;

public interface CacheMap<K, V> {
    V get(K key);

    V put(K key, V value);

    V remove(K key);

    Collection<V> values();

    void clear();
}

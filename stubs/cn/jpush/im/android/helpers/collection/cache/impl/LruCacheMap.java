// Stands in for the JMessage IM SDK (not served): a cache that drops the least recently used entry when full.
package cn.jpush.im.android.helpers.collection.cache.impl;

import cn.jpush.im.android.helpers.collection.cache.CacheMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCacheMap<K, V> implements CacheMap<K, V> {
    private static final int DEFAULT_CAPACITY = 500;
    private final Map<K, V> map;

    public LruCacheMap() {
        this(DEFAULT_CAPACITY);
    }

    public LruCacheMap(final int capacity) {
        map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > capacity;
            }
        };
    }

    @Override
    public synchronized V get(K key) {
        return map.get(key);
    }

    @Override
    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }

    @Override
    public synchronized V remove(K key) {
        return map.remove(key);
    }

    @Override
    public synchronized Collection<V> values() {
        return new ArrayList<>(map.values());
    }

    @Override
    public synchronized void clear() {
        map.clear();
    }
}

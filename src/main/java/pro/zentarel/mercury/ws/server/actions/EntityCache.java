/*
 * Keeps loaded records in a concurrent map and counts, with two atomic counters, how many get
 * calls were answered from the map and how many had to call the loader. stats reports the name,
 * the entry count and both counters. Clearing or removing entries leaves the counters as they are.
 */
package pro.zentarel.mercury.ws.server.actions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

import pro.zentarel.mercury.dto.StatsInfoRecord;

/**
 * A named cache of records read by key, counting its hits and misses.
 */
public class EntityCache<K, E> {

    private final String name;
    private final Map<K, E> entries = new ConcurrentHashMap<>();
    private final AtomicLong hits = new AtomicLong();
    private final AtomicLong misses = new AtomicLong();

    public EntityCache(String name) {
        this.name = name;
    }

    public E get(K key, Function<K, E> loader) {
        E entry = entries.get(key);
        if (entry != null) {
            hits.incrementAndGet();
            return entry;
        }
        // A miss is counted even when the loader returns null. Null is not stored, so the next get
        // for that key calls the loader again and counts another miss.
        misses.incrementAndGet();
        entry = loader.apply(key);
        if (entry != null) {
            entries.put(key, entry);
        }
        return entry;
    }

    public void put(K key, E entry) {
        entries.put(key, entry);
    }

    public void remove(K key) {
        entries.remove(key);
    }

    public void clear() {
        entries.clear();
    }

    public StatsInfoRecord stats() {
        return new StatsInfoRecord(name, entries.size(), hits.get(), misses.get());
    }
}

package pro.zentarel.mercury.ws.server.actions;

import java.util.Map;
import java.util.NavigableMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * The program's one in-memory store: a table per entity class, ordered by key, and the named
 * caches in front of them.
 */
public class Store {

    private final Map<Class<?>, NavigableMap<?, ?>> tables = new ConcurrentHashMap<>();
    private final NavigableMap<String, EntityCache<?, ?>> caches = new ConcurrentSkipListMap<>();

    @SuppressWarnings("unchecked")
    public <K, E> NavigableMap<K, E> table(Class<E> entityClass) {
        return (NavigableMap<K, E>) tables.computeIfAbsent(entityClass, type -> new ConcurrentSkipListMap<>());
    }

    @SuppressWarnings("unchecked")
    public <K, E> EntityCache<K, E> cache(String name) {
        return (EntityCache<K, E>) caches.computeIfAbsent(name, EntityCache::new);
    }

    public NavigableMap<String, EntityCache<?, ?>> caches() {
        return caches;
    }
}

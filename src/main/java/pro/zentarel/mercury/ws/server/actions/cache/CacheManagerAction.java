/*
 * Lets callers clear caches in the shared Store, either one by its exact name or all whose names
 * begin with an entity name. Callers can also list cache names or cache statistics a page at a
 * time. The Store keeps its caches in a sorted map, so names and statistics come in name order.
 */
package pro.zentarel.mercury.ws.server.actions.cache;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.dto.paging.PageTransportable;
import pro.zentarel.mercury.ws.server.actions.EntityCache;
import pro.zentarel.mercury.ws.server.actions.RootAction;
import pro.zentarel.mercury.ws.server.actions.Store;
import pro.zentarel.mercury.ws.server.api.actions.cache.ICacheManagerAction;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithStatsInfoRecordPagedResult;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithStringsPagedResult;

public class CacheManagerAction extends RootAction implements ICacheManagerAction {

    private final Store store;

    public CacheManagerAction(Store store) {
        this.store = store;
    }

    public WsStatus clearCache(Context context, String cacheName) {
        // A null or unknown name gives an error status naming it, not an exception.
        EntityCache<?, ?> cache = cacheName == null ? null : store.caches().get(cacheName);
        if (cache == null) {
            return error(WsStatus.class, "No cache " + cacheName);
        }
        cache.clear();
        return ok(WsStatus.class);
    }

    public WsStatus clearEntityCaches(Context context, String entityName) {
        List<EntityCache<?, ?>> caches = store.caches().entrySet().stream()
                .filter(e -> entityName != null && e.getKey().startsWith(entityName))
                .map(e -> e.getValue()).collect(Collectors.toList());
        if (caches.isEmpty()) {
            return error(WsStatus.class, "No cache of " + entityName);
        }
        caches.forEach(EntityCache::clear);
        return ok(WsStatus.class);
    }

    public WsStatusWithStringsPagedResult getCacheNames(Context context, PageTransportable page) {
        return paged(WsStatusWithStringsPagedResult.class, new ArrayList<>(store.caches().keySet()), page);
    }

    public WsStatusWithStatsInfoRecordPagedResult getCachesStatistics(Context context, PageTransportable page) {
        // Each cache's stats are read in turn, so the numbers are not a single snapshot across all
        // caches.
        return paged(WsStatusWithStatsInfoRecordPagedResult.class,
                store.caches().values().stream().map(EntityCache::stats).collect(Collectors.toList()), page);
    }
}

/*
 * Declares a JAX-WS contract for cache administration with two clearing operations and two listing
 * operations. The first clearing operation selects caches by cacheName and the second by
 * entityName. Every operation takes a Context first. The clearing calls report only a WsStatus.
 * The listing calls take a PageTransportable and return paged results of strings or of statistics
 * records.
 */
package pro.zentarel.mercury.ws.server.api.actions.cache;

import javax.jws.WebParam;
import javax.jws.WebService;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.dto.paging.PageTransportable;
import pro.zentarel.mercury.ws.server.api.actions.IActionRoot;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithStatsInfoRecordPagedResult;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithStringsPagedResult;

@WebService
public interface ICacheManagerAction extends IActionRoot {

    WsStatus clearCache(
	@WebParam(name = "context") Context context,
        @WebParam(name = "cacheName") String cacheName);

    WsStatus clearEntityCaches(
	@WebParam(name = "context") Context context,
        @WebParam(name = "entityName") String entityName);

    WsStatusWithStringsPagedResult getCacheNames(
	@WebParam(name = "context") Context context,
        @WebParam(name = "page") PageTransportable page);

    WsStatusWithStatsInfoRecordPagedResult getCachesStatistics(
	@WebParam(name = "context") Context context,
        @WebParam(name = "page") PageTransportable page);

}

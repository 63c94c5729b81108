/*
 * Declares the SOAP contract for LoggerEvent records: single and bulk insert, update and remove
 * with Long keys, lookups by key and key list, a paged filter, a full listing, and one extra
 * lookup by a String document id. All operations take a Context first and return status wrappers,
 * with DTOs for writes and lookups and a bare WsStatus for removals.
 */
package pro.zentarel.mercury.ws.server.api.actions.data;

import java.util.Collection;

import javax.jws.WebParam;
import javax.jws.WebService;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.dto.paging.PageTransportable;
import pro.zentarel.mercury.entities.data.LoggerEvent;
import pro.zentarel.mercury.ws.server.api.actions.IActionNVP;
import pro.zentarel.mercury.ws.server.api.actions.IActionRoot;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithLoggerEventDto;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithLoggerEventDtos;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithLoggerEventPagedResult;

@WebService
public interface ILoggerEventAction extends IActionRoot, IActionNVP {

   

    WsStatusWithLoggerEventDto insert(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") LoggerEvent entityObject); 

    WsStatusWithLoggerEventDto update(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") LoggerEvent entityObject); 

    WsStatus remove(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") LoggerEvent entityObject); 

    WsStatusWithLoggerEventDtos insertBag(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<LoggerEvent> entityObjects); 

    WsStatusWithLoggerEventDtos updateBag(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<LoggerEvent> entityObjects); 

    WsStatus removeBag(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<LoggerEvent> entityObjects); 

    WsStatusWithLoggerEventDto findFirst(@WebParam(name = "context") Context context); 

    WsStatusWithLoggerEventDto findByKey(@WebParam(name = "context")  Context context,
        @WebParam(name = "id") Long id); 

    WsStatusWithLoggerEventDtos findByKeyBag(@WebParam(name = "context")  Context context,
        @WebParam(name = "idList") Collection<Long> idList); 
    
    /**
     * Paged search sends the criteria as a LoggerEvent instance and the page window as a
     * PageTransportable.
     */
    WsStatusWithLoggerEventPagedResult filterPaged(
            @WebParam(name = "context") Context context,
            @WebParam(name = "filter") LoggerEvent filter,
            @WebParam(name = "page") PageTransportable page);
    
    /**
     * findByDocumentId is keyed by a String, not a Long as findByKey is, and returns a list
     * wrapper, which allows several events to share one document id.
     */
    WsStatusWithLoggerEventDtos findByDocumentId(@WebParam(name = "context") Context context,
            @WebParam(name = "documentId") String documentId);

    /**
     * findAll takes only the Context and returns the unpaged list wrapper.
     */
    WsStatusWithLoggerEventDtos findAll(@WebParam(name = "context") Context context); 

}

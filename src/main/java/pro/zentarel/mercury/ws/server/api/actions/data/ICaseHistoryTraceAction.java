/*
 * Declares the SOAP contract for CaseHistoryTrace records, with the same insert, update, remove,
 * bag and key lookups as the stream contract beside it. Searching differs: filterPaged takes the
 * filter as a CaseHistoryTrace instance plus a PageTransportable page description, and it returns
 * a paged-result wrapper instead of a plain list. All operations take a Context first.
 */
package pro.zentarel.mercury.ws.server.api.actions.data;

import java.util.Collection;

import javax.jws.WebParam;
import javax.jws.WebService;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.dto.paging.PageTransportable;
import pro.zentarel.mercury.entities.data.CaseHistoryTrace;
import pro.zentarel.mercury.ws.server.api.actions.IActionNVP;
import pro.zentarel.mercury.ws.server.api.actions.IActionRoot;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCaseHistoryTraceDto;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCaseHistoryTraceDtos;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCaseHistoryTracePagedResult;

@WebService
public interface ICaseHistoryTraceAction extends IActionRoot, IActionNVP {

   

    WsStatusWithCaseHistoryTraceDto insert(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") CaseHistoryTrace entityObject); 

    WsStatusWithCaseHistoryTraceDto update(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") CaseHistoryTrace entityObject); 

    /**
     * Remove and removeBag return only WsStatus, so no entity comes back.
     */
    WsStatus remove(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") CaseHistoryTrace entityObject); 

    WsStatusWithCaseHistoryTraceDtos insertBag(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<CaseHistoryTrace> entityObjects); 

    WsStatusWithCaseHistoryTraceDtos updateBag(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<CaseHistoryTrace> entityObjects); 

    WsStatus removeBag(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<CaseHistoryTrace> entityObjects); 

    WsStatusWithCaseHistoryTraceDto findFirst(@WebParam(name = "context") Context context); 

    WsStatusWithCaseHistoryTraceDto findByKey(@WebParam(name = "context")  Context context,
        @WebParam(name = "id") Long id); 

    /**
     * Lookup by case id returns a list wrapper, which allows several trace records to share one
     * case id.
     */
    WsStatusWithCaseHistoryTraceDtos findByCaseId(@WebParam(name = "context") Context context,
        @WebParam(name = "caseId") Long caseId); 

    WsStatusWithCaseHistoryTraceDtos findByKeyBag(@WebParam(name = "context")  Context context,
        @WebParam(name = "idList") Collection<Long> idList); 
    
    /**
     * The page argument is separate from the filter, so one set of criteria can be sent again for
     * each page, and the result is the paged wrapper rather than a DTO list.
     */
    WsStatusWithCaseHistoryTracePagedResult filterPaged(
            @WebParam(name = "context") Context context,
            @WebParam(name = "filter") CaseHistoryTrace filter,
            @WebParam(name = "page") PageTransportable page);
    
    WsStatusWithCaseHistoryTraceDtos findAll(@WebParam(name = "context") Context context); 

}

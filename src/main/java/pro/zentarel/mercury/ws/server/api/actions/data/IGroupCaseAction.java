/*
 * Declares the SOAP contract for GroupCase records with Long keys: single and bulk insert, update
 * and remove, lookups by key and key list, a paged filter and a full listing. Every operation
 * starts with a Context. Single writes and lookups return one DTO in a status wrapper, bag
 * operations and listings return a DTO list, and removals return only WsStatus.
 */
package pro.zentarel.mercury.ws.server.api.actions.data;

import java.util.Collection;

import javax.jws.WebParam;
import javax.jws.WebService;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.dto.paging.PageTransportable;
import pro.zentarel.mercury.entities.data.GroupCase;
import pro.zentarel.mercury.ws.server.api.actions.IActionNVP;
import pro.zentarel.mercury.ws.server.api.actions.IActionRoot;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithGroupCaseDto;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithGroupCaseDtos;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithGroupCasePagedResult;

@WebService
public interface IGroupCaseAction extends IActionRoot, IActionNVP {

   

    WsStatusWithGroupCaseDto insert(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") GroupCase entityObject); 

    WsStatusWithGroupCaseDto update(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") GroupCase entityObject); 

    WsStatus remove(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") GroupCase entityObject); 

    /**
     * insertBag and updateBag accept any Collection and answer with one list wrapper rather than
     * one wrapper per item.
     */
    WsStatusWithGroupCaseDtos insertBag(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<GroupCase> entityObjects); 

    WsStatusWithGroupCaseDtos updateBag(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<GroupCase> entityObjects); 

    WsStatus removeBag(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<GroupCase> entityObjects); 

    WsStatusWithGroupCaseDto findFirst(@WebParam(name = "context") Context context); 

    WsStatusWithGroupCaseDto findByKey(@WebParam(name = "context")  Context context,
        @WebParam(name = "id") Long id); 

    WsStatusWithGroupCaseDtos findByKeyBag(@WebParam(name = "context")  Context context,
        @WebParam(name = "idList") Collection<Long> idList); 

    
    /**
     * The filter travels as a GroupCase instance and the page window as a PageTransportable, and
     * the result is the paged wrapper.
     */
    WsStatusWithGroupCasePagedResult filterPaged(
            @WebParam(name = "context") Context context,
            @WebParam(name = "filter") GroupCase filter,
            @WebParam(name = "page") PageTransportable page);
    
    WsStatusWithGroupCaseDtos findAll(@WebParam(name = "context") Context context); 
    

}

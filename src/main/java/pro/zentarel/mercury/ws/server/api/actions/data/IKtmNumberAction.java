/*
 * Declares the SOAP contract for KtmNumber records in the same shape as the group-case contract:
 * single and bulk insert, update and remove with Long keys, lookups by key and key list, a paged
 * filter and a full listing. A Context is the first parameter of every operation, and results come
 * back wrapped in status objects.
 */
package pro.zentarel.mercury.ws.server.api.actions.data;

import java.util.Collection;

import javax.jws.WebParam;
import javax.jws.WebService;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.dto.paging.PageTransportable;
import pro.zentarel.mercury.entities.data.KtmNumber;
import pro.zentarel.mercury.ws.server.api.actions.IActionNVP;
import pro.zentarel.mercury.ws.server.api.actions.IActionRoot;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithKtmNumberDto;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithKtmNumberDtos;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithKtmNumberPagedResult;

/**
 * Extends both IActionRoot and IActionNVP, like the other CRUD-style contracts here, so an
 * implementation must also satisfy whatever those two parent interfaces declare.
 */
@WebService
public interface IKtmNumberAction extends IActionRoot, IActionNVP {

   

    WsStatusWithKtmNumberDto insert(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") KtmNumber entityObject); 

    WsStatusWithKtmNumberDto update(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") KtmNumber entityObject); 

    /**
     * remove and removeBag return a plain WsStatus with no DTO.
     */
    WsStatus remove(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") KtmNumber entityObject); 

    WsStatusWithKtmNumberDtos insertBag(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<KtmNumber> entityObjects); 

    WsStatusWithKtmNumberDtos updateBag(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<KtmNumber> entityObjects); 

    WsStatus removeBag(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<KtmNumber> entityObjects); 

    WsStatusWithKtmNumberDto findFirst(@WebParam(name = "context") Context context); 

    WsStatusWithKtmNumberDto findByKey(@WebParam(name = "context")  Context context,
        @WebParam(name = "id") Long id); 

    /**
     * Key-list lookup returns one list wrapper for all the requested ids.
     */
    WsStatusWithKtmNumberDtos findByKeyBag(@WebParam(name = "context")  Context context,
        @WebParam(name = "idList") Collection<Long> idList); 
    
    /**
     * Paging is passed separately from the KtmNumber filter instance.
     */
    WsStatusWithKtmNumberPagedResult filterPaged(
            @WebParam(name = "context") Context context,
            @WebParam(name = "filter") KtmNumber filter,
            @WebParam(name = "page") PageTransportable page);
    
    WsStatusWithKtmNumberDtos findAll(@WebParam(name = "context") Context context); 

}

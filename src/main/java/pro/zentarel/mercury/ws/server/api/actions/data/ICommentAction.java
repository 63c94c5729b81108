/*
 * Declares the SOAP contract for Comment records: single and bulk insert, update and remove;
 * lookups by key, key list and the whole set; and a paged search whose criteria are a Comment
 * instance. Every operation takes a Context first. Writes and lookups return status wrappers
 * holding one or more Comment DTOs, while removals return the bare WsStatus.
 */
package pro.zentarel.mercury.ws.server.api.actions.data;

import java.util.Collection;

import javax.jws.WebParam;
import javax.jws.WebService;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.dto.paging.PageTransportable;
import pro.zentarel.mercury.entities.data.Comment;
import pro.zentarel.mercury.ws.server.api.actions.IActionNVP;
import pro.zentarel.mercury.ws.server.api.actions.IActionRoot;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCommentDto;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCommentDtos;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCommentPagedResult;

@WebService
public interface ICommentAction extends IActionRoot, IActionNVP {

   

    WsStatusWithCommentDto insert(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") Comment entityObject); 

    WsStatusWithCommentDto update(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") Comment entityObject); 

    WsStatus remove(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") Comment entityObject); 

    WsStatusWithCommentDtos insertBag(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<Comment> entityObjects); 

    WsStatusWithCommentDtos updateBag(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<Comment> entityObjects); 

    WsStatus removeBag(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<Comment> entityObjects); 

    /**
     * findFirst takes no criteria beyond the Context and returns a single DTO wrapper.
     */
    WsStatusWithCommentDto findFirst(@WebParam(name = "context") Context context); 

    WsStatusWithCommentDto findByKey(@WebParam(name = "context")  Context context,
        @WebParam(name = "id") Long id); 
    
    /**
     * Bulk key lookup takes a Collection of Long ids, the same key type as findByKey, and returns
     * a list wrapper.
     */
    WsStatusWithCommentDtos findByKeyBag(@WebParam(name = "context")  Context context,
        @WebParam(name = "idList") Collection<Long> idList); 
    
    /**
     * Paged search returns WsStatusWithCommentPagedResult. This contract has no unpaged filter,
     * only findAll for the full set.
     */
    WsStatusWithCommentPagedResult filterPaged(
            @WebParam(name = "context") Context context,
            @WebParam(name = "filter") Comment filter,
            @WebParam(name = "page") PageTransportable page);
    
    WsStatusWithCommentDtos findAll(@WebParam(name = "context") Context context); 

}

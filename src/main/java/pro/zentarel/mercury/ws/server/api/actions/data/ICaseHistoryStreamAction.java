/*
 * Declares the SOAP contract for reading and writing CaseHistoryStream records: single and bulk
 * insert, update and remove, plus lookups by key, key list, case id, example filter and the whole
 * set. Every operation takes a Context first and returns a status wrapper carrying one DTO, a DTO
 * list, or, for removals, the bare WsStatus.
 */
package pro.zentarel.mercury.ws.server.api.actions.data;

import java.util.Collection;

import javax.jws.WebParam;
import javax.jws.WebService;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.entities.data.CaseHistoryStream;
import pro.zentarel.mercury.ws.server.api.actions.IActionNVP;
import pro.zentarel.mercury.ws.server.api.actions.IActionRoot;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCaseHistoryStreamDto;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCaseHistoryStreamDtos;

@WebService
public interface ICaseHistoryStreamAction extends IActionRoot, IActionNVP {

   

    WsStatusWithCaseHistoryStreamDto insert(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") CaseHistoryStream entityObject); 

    WsStatusWithCaseHistoryStreamDto update(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") CaseHistoryStream entityObject); 

    /**
     * Removal answers with only a status, while insert and update return the record as a DTO.
     */
    WsStatus remove(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") CaseHistoryStream entityObject); 

    /**
     * Bag variants take a whole Collection in one call and mirror the single-item methods' return
     * shapes.
     */
    WsStatusWithCaseHistoryStreamDtos insertBag(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<CaseHistoryStream> entityObjects); 

    WsStatusWithCaseHistoryStreamDtos updateBag(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<CaseHistoryStream> entityObjects); 

    WsStatus removeBag(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<CaseHistoryStream> entityObjects); 

    WsStatusWithCaseHistoryStreamDto findFirst(@WebParam(name = "context") Context context); 

    WsStatusWithCaseHistoryStreamDto findByKey(@WebParam(name = "context")  Context context,
        @WebParam(name = "id") Long id); 

    WsStatusWithCaseHistoryStreamDtos findByCaseId(@WebParam(name = "context") Context context,
        @WebParam(name = "caseId") Long caseId); 

    
    /**
     * This filter has no page argument: the criteria arrive as a CaseHistoryStream instance, and
     * the result is a plain DTO list rather than a paged wrapper.
     */
    WsStatusWithCaseHistoryStreamDtos filter(@WebParam(name = "context")  Context context, @WebParam(name = "filter") CaseHistoryStream filter); 

    WsStatusWithCaseHistoryStreamDtos findByKeyBag(@WebParam(name = "context")  Context context,
        @WebParam(name = "idList") Collection<Long> idList); 
    
    WsStatusWithCaseHistoryStreamDtos findAll(@WebParam(name = "context") Context context); 

}

/*
 * Declares a single SOAP operation that takes a Context and a List of case ids and returns a
 * status wrapper with last-updated buffer DTOs. It extends only IActionRoot, without IActionNVP,
 * unlike most contracts beside it.
 */
package pro.zentarel.mercury.ws.server.api.actions.data;

import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebService;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.ws.server.api.actions.IActionRoot;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCaseLastUpdatedBufferDtos;

@WebService
public interface ICaseLastUpdatedBufferAction extends IActionRoot {

    
    WsStatusWithCaseLastUpdatedBufferDtos findLastModifiedByCaseIds(@WebParam(name = "context")  Context context,
            @WebParam(name = "caseIds") List<Long> caseIds);

}

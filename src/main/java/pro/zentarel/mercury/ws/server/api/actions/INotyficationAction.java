/*
 * Published SOAP endpoint that sends notifications of a given NotyficationType, with or without
 * text content.
 */
package pro.zentarel.mercury.ws.server.api.actions;

import javax.jws.WebParam;
import javax.jws.WebService;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.logic.api.NotyficationType;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;

/**
 * Because it extends IActionRoot, the endpoint also offers echo.
 */
@WebService()
public interface INotyficationAction extends IActionRoot {

    public WsStatus sendNotyfication(@WebParam(name = "context") Context context,
            @WebParam(name = "notType") NotyficationType notType);

    /**
     * Same as sendNotyfication with an added content string; both return a WsStatus.
     */
    public WsStatus sendNotyficationWithContent(@WebParam(name = "context") Context context,
            @WebParam(name = "notType") NotyficationType notType,
            @WebParam(name = "content") String content);
}

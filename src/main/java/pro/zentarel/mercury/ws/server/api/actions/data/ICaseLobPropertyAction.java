/*
 * Declares a two-operation SOAP contract for CaseLobProperty values keyed by String ids. findByKey
 * returns its result in a generic WsStatusWithObjectValue rather than a typed DTO, and save takes
 * a whole entity and answers with a string-valued status. This contract has no separate insert,
 * update or remove.
 */
package pro.zentarel.mercury.ws.server.api.actions.data;

import javax.jws.WebParam;
import javax.jws.WebService;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.entities.data.CaseLobProperty;
import pro.zentarel.mercury.ws.server.api.actions.IActionRoot;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithObjectValue;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithStringValue;

@WebService
public interface ICaseLobPropertyAction extends IActionRoot {
    WsStatusWithObjectValue findByKey(
            @WebParam(name = "context") Context context,
            @WebParam(name = "id") String id);

    WsStatusWithStringValue save(
            @WebParam(name = "context") Context context,
            @WebParam(name = "entityObject") CaseLobProperty entityObject);
}

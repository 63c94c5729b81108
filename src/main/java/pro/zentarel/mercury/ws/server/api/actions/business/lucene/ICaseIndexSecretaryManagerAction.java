/*
 * Declares a JAX-WS service contract with two operations, each taking only a Context:
 * wakeupSecretary answers with a bare WsStatus, while isWorking answers with a
 * WsStatusWithStringValue, so its state reaches callers as a string rather than as a boolean.
 */
package pro.zentarel.mercury.ws.server.api.actions.business.lucene;

import javax.jws.WebParam;
import javax.jws.WebService;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.ws.server.api.actions.IActionRoot;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithStringValue;

/**
 * Сегмент API для управления Секретарем по индексации Дел в Lucene
 */ 
@WebService
public interface ICaseIndexSecretaryManagerAction extends IActionRoot {

    WsStatus wakeupSecretary(
	@WebParam(name = "context") Context context);
    
    WsStatusWithStringValue isWorking(
	@WebParam(name = "context") Context context);

}

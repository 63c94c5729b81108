/*
 * Serves InitStatus dictionary entries through BaseAction, keyed by their String code. Paged
 * results use the generic WsStatusWithPagedResult instead of a dedicated subclass.
 */
package pro.zentarel.mercury.ws.server.actions.dict;

import pro.zentarel.mercury.entities.dict.InitStatus;
import pro.zentarel.mercury.ws.server.actions.BaseAction;
import pro.zentarel.mercury.ws.server.actions.Store;
import pro.zentarel.mercury.ws.server.api.actions.dict.IInitStatusAction;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithPagedResult;
import pro.zentarel.mercury.ws.server.api.returns.dict.WsStatusWithInitStatusDto;
import pro.zentarel.mercury.ws.server.api.returns.dict.WsStatusWithInitStatusDtos;

public class InitStatusAction extends BaseAction<InitStatus, String, WsStatusWithInitStatusDto, WsStatusWithInitStatusDtos, WsStatusWithPagedResult<InitStatus>>
        implements IInitStatusAction {

    public InitStatusAction(Store store) {
        // Only the key getter is supplied, and the id setter and key transform are null, unlike in
        // the Long-keyed data actions.
        super(store, InitStatus::getCode, null, null);
    }
}

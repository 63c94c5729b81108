/*
 * Serves Role dictionary entries through BaseAction, keyed by their String code, and returns paged
 * results in the generic WsStatusWithPagedResult.
 */
package pro.zentarel.mercury.ws.server.actions.dict;

import pro.zentarel.mercury.entities.dict.Role;
import pro.zentarel.mercury.ws.server.actions.BaseAction;
import pro.zentarel.mercury.ws.server.actions.Store;
import pro.zentarel.mercury.ws.server.api.actions.dict.IRoleAction;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithPagedResult;
import pro.zentarel.mercury.ws.server.api.returns.dict.WsStatusWithRoleDto;
import pro.zentarel.mercury.ws.server.api.returns.dict.WsStatusWithRoleDtos;

public class RoleAction extends BaseAction<Role, String, WsStatusWithRoleDto, WsStatusWithRoleDtos, WsStatusWithPagedResult<Role>>
        implements IRoleAction {

    public RoleAction(Store store) {
        // Null is passed for the id setter and the key transform, so this class never assigns a
        // code itself.
        super(store, Role::getCode, null, null);
    }
}

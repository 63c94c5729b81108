/*
 * Serves TypeKind dictionary entries through BaseAction, keyed by their String code, and pages
 * them with the generic WsStatusWithPagedResult.
 */
package pro.zentarel.mercury.ws.server.actions.dict;

import pro.zentarel.mercury.entities.dict.TypeKind;
import pro.zentarel.mercury.ws.server.actions.BaseAction;
import pro.zentarel.mercury.ws.server.actions.Store;
import pro.zentarel.mercury.ws.server.api.actions.dict.ITypeKindAction;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithPagedResult;
import pro.zentarel.mercury.ws.server.api.returns.dict.WsStatusWithTypeKindDto;
import pro.zentarel.mercury.ws.server.api.returns.dict.WsStatusWithTypeKindDtos;

public class TypeKindAction extends BaseAction<TypeKind, String, WsStatusWithTypeKindDto, WsStatusWithTypeKindDtos, WsStatusWithPagedResult<TypeKind>>
        implements ITypeKindAction {

    public TypeKindAction(Store store) {
        // Only getCode is given, with null for the id setter and the key transform, so codes
        // arrive already set on each entry.
        super(store, TypeKind::getCode, null, null);
    }
}

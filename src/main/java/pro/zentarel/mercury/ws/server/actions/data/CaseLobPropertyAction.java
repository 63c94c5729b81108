package pro.zentarel.mercury.ws.server.actions.data;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.entities.data.CaseLobProperty;
import pro.zentarel.mercury.exceptions.MercuryException;
import pro.zentarel.mercury.ws.server.actions.BaseAction;
import pro.zentarel.mercury.ws.server.actions.Store;
import pro.zentarel.mercury.ws.server.api.actions.data.ICaseLobPropertyAction;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDto;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDtos;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithObjectValue;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithPagedResult;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithStringValue;

/**
 * The keys are Strings, typed Object here: this service's findByKey answers the bare value, so it
 * must stand beside the base's findByKey, not override it.
 */
public class CaseLobPropertyAction extends BaseAction<CaseLobProperty, Object, WsStatusWithDto<CaseLobProperty>, WsStatusWithDtos<CaseLobProperty>, WsStatusWithPagedResult<CaseLobProperty>>
        implements ICaseLobPropertyAction {

    public CaseLobPropertyAction(Store store) {
        super(store, CaseLobProperty::getId, (e, key) -> e.setId((String) key), String::valueOf);
    }

    public WsStatusWithObjectValue findByKey(Context context, String id) {
        CaseLobProperty found = load(id);
        return value(WsStatusWithObjectValue.class, found == null ? null : found.getValue());
    }

    /** Inserts a property without a known key, else updates it; answers the key. */
    public WsStatusWithStringValue save(Context context, CaseLobProperty entityObject) {
        try {
            write(entityObject, entityObject == null || entityObject.getId() == null || !table.containsKey(entityObject.getId()));
            return value(WsStatusWithStringValue.class, entityObject.getId());
        } catch (MercuryException e) {
            return error(WsStatusWithStringValue.class, e.getMessage());
        }
    }
}

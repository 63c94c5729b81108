/*
 * Serves Source dictionary entries through BaseAction, keyed by their String code, and pages them
 * with the generic WsStatusWithPagedResult.
 */
package pro.zentarel.mercury.ws.server.actions.dict;

import pro.zentarel.mercury.entities.dict.Source;
import pro.zentarel.mercury.ws.server.actions.BaseAction;
import pro.zentarel.mercury.ws.server.actions.Store;
import pro.zentarel.mercury.ws.server.api.actions.dict.ISourceAction;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithPagedResult;
import pro.zentarel.mercury.ws.server.api.returns.dict.WsStatusWithSourceDto;
import pro.zentarel.mercury.ws.server.api.returns.dict.WsStatusWithSourceDtos;

public class SourceAction extends BaseAction<Source, String, WsStatusWithSourceDto, WsStatusWithSourceDtos, WsStatusWithPagedResult<Source>>
        implements ISourceAction {

    public SourceAction(Store store) {
        // The key comes from getCode only, and the id setter and key transform are null, as in the
        // other dictionary actions.
        super(store, Source::getCode, null, null);
    }
}

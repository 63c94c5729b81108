/*
 * Serves KtmNumber records through BaseAction with a Long key, read by getId and written back by
 * setId.
 */
package pro.zentarel.mercury.ws.server.actions.data;

import pro.zentarel.mercury.entities.data.KtmNumber;
import pro.zentarel.mercury.ws.server.actions.BaseAction;
import pro.zentarel.mercury.ws.server.actions.Store;
import pro.zentarel.mercury.ws.server.api.actions.data.IKtmNumberAction;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithKtmNumberDto;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithKtmNumberDtos;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithKtmNumberPagedResult;

public class KtmNumberAction extends BaseAction<KtmNumber, Long, WsStatusWithKtmNumberDto, WsStatusWithKtmNumberDtos, WsStatusWithKtmNumberPagedResult>
        implements IKtmNumberAction {

    public KtmNumberAction(Store store) {
        // Wired like GroupCaseAction, with the key getter, the id setter and an identity transform
        // n -> n that returns each key unchanged.
        super(store, KtmNumber::getId, KtmNumber::setId, n -> n);
    }
}

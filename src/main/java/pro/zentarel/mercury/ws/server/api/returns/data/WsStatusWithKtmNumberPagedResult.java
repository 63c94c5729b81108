/*
 * One page of KtmNumber records plus the total match count and the status.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import pro.zentarel.mercury.entities.data.KtmNumber;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithPagedResult;

public class WsStatusWithKtmNumberPagedResult extends WsStatusWithPagedResult<KtmNumber> {
}

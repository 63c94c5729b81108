/*
 * One page of Case2Case records plus the total match count and the status.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import pro.zentarel.mercury.entities.data.Case2Case;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithPagedResult;

public class WsStatusWithCase2CasePagedResult extends WsStatusWithPagedResult<Case2Case> {
}

/*
 * One page of Case2SubCase records plus the total match count and the status.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import pro.zentarel.mercury.entities.data.Case2SubCase;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithPagedResult;

public class WsStatusWithCase2SubCasePagedResult extends WsStatusWithPagedResult<Case2SubCase> {
}

/*
 * One page of GroupCase records plus the total match count and the status.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import pro.zentarel.mercury.entities.data.GroupCase;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithPagedResult;

public class WsStatusWithGroupCasePagedResult extends WsStatusWithPagedResult<GroupCase> {
}

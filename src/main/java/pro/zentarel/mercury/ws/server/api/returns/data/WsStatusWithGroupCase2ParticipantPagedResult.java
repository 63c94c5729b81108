/*
 * One page of GroupCase2Participant link records plus the total match count and the status.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import pro.zentarel.mercury.entities.data.GroupCase2Participant;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithPagedResult;

public class WsStatusWithGroupCase2ParticipantPagedResult extends WsStatusWithPagedResult<GroupCase2Participant> {
}

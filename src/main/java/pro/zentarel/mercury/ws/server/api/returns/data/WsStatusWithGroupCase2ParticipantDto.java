/*
 * Returns one GroupCase2Participant link record together with the status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import pro.zentarel.mercury.entities.data.GroupCase2Participant;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDto;

public class WsStatusWithGroupCase2ParticipantDto extends WsStatusWithDto<GroupCase2Participant> {
}

/*
 * Returns a list of GroupCase2Participant link records together with the status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import pro.zentarel.mercury.entities.data.GroupCase2Participant;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDtos;

public class WsStatusWithGroupCase2ParticipantDtos extends WsStatusWithDtos<GroupCase2Participant> {
}

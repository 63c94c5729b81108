/*
 * Returns one GroupCase record together with the status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import pro.zentarel.mercury.entities.data.GroupCase;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDto;

public class WsStatusWithGroupCaseDto extends WsStatusWithDto<GroupCase> {
}

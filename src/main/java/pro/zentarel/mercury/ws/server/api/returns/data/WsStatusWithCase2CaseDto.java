/*
 * Returns one Case2Case record together with the status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import pro.zentarel.mercury.entities.data.Case2Case;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDto;

public class WsStatusWithCase2CaseDto extends WsStatusWithDto<Case2Case> {
}

/*
 * Returns one Case record together with the status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import pro.zentarel.mercury.entities.data.Case;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDto;

public class WsStatusWithCaseDto extends WsStatusWithDto<Case> {
}

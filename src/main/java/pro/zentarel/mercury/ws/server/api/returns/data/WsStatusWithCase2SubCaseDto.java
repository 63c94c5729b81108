/*
 * Returns one Case2SubCase record together with the status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import pro.zentarel.mercury.entities.data.Case2SubCase;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDto;

public class WsStatusWithCase2SubCaseDto extends WsStatusWithDto<Case2SubCase> {
}

/*
 * Returns a list of Case2Case records together with the status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import pro.zentarel.mercury.entities.data.Case2Case;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDtos;

public class WsStatusWithCase2CaseDtos extends WsStatusWithDtos<Case2Case> {
}

/*
 * Returns a list of InitStatus dictionary entries together with the status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns.dict;

import pro.zentarel.mercury.entities.dict.InitStatus;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDtos;

public class WsStatusWithInitStatusDtos extends WsStatusWithDtos<InitStatus> {
}

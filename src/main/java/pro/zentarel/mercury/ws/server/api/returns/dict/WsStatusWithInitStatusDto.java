/*
 * Returns one InitStatus dictionary entry together with the status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns.dict;

import pro.zentarel.mercury.entities.dict.InitStatus;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDto;

public class WsStatusWithInitStatusDto extends WsStatusWithDto<InitStatus> {
}

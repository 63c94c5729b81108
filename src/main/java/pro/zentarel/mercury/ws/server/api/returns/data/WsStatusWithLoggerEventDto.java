/*
 * Returns one LoggerEvent record together with the status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import pro.zentarel.mercury.entities.data.LoggerEvent;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDto;

public class WsStatusWithLoggerEventDto extends WsStatusWithDto<LoggerEvent> {
}

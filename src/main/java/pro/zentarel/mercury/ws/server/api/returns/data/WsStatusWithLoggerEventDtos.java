/*
 * Returns a list of LoggerEvent records together with the status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import pro.zentarel.mercury.entities.data.LoggerEvent;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDtos;

public class WsStatusWithLoggerEventDtos extends WsStatusWithDtos<LoggerEvent> {
}

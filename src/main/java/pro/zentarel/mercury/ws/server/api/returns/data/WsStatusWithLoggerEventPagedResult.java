/*
 * One page of LoggerEvent records plus the total match count and the status.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import pro.zentarel.mercury.entities.data.LoggerEvent;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithPagedResult;

public class WsStatusWithLoggerEventPagedResult extends WsStatusWithPagedResult<LoggerEvent> {
}

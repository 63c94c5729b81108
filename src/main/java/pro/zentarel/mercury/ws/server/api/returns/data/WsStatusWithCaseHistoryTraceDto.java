/*
 * Returns one CaseHistoryTrace record together with the inherited status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import pro.zentarel.mercury.entities.data.CaseHistoryTrace;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDto;

public class WsStatusWithCaseHistoryTraceDto extends WsStatusWithDto<CaseHistoryTrace> {
}

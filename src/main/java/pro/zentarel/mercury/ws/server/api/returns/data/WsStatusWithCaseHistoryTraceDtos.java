/*
 * Returns a list of CaseHistoryTrace records together with the inherited status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import pro.zentarel.mercury.entities.data.CaseHistoryTrace;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDtos;

public class WsStatusWithCaseHistoryTraceDtos extends WsStatusWithDtos<CaseHistoryTrace> {
}

/*
 * Returns a list of CaseHistoryStream records together with the inherited status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import pro.zentarel.mercury.entities.data.CaseHistoryStream;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDtos;

public class WsStatusWithCaseHistoryStreamDtos extends WsStatusWithDtos<CaseHistoryStream> {
}

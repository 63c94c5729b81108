/*
 * Returns a list of CaseDocument records together with the status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import pro.zentarel.mercury.entities.data.CaseDocument;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDtos;

public class WsStatusWithCaseDocumentDtos extends WsStatusWithDtos<CaseDocument> {
}

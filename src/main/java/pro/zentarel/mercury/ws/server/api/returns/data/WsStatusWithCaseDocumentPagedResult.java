/*
 * One page of CaseDocument records plus the total match count and the status.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import pro.zentarel.mercury.entities.data.CaseDocument;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithPagedResult;

public class WsStatusWithCaseDocumentPagedResult extends WsStatusWithPagedResult<CaseDocument> {
}

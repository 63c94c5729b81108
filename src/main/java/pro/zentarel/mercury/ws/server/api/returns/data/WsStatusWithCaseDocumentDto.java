/*
 * Returns one CaseDocument record together with the status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import pro.zentarel.mercury.entities.data.CaseDocument;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDto;

public class WsStatusWithCaseDocumentDto extends WsStatusWithDto<CaseDocument> {
}

/*
 * Serves the store's case history stream entries through the base action, keyed by their numeric
 * id, and adds one finder that selects the entries of a case.
 */
package pro.zentarel.mercury.ws.server.actions.data;

import java.util.Objects;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.entities.data.CaseHistoryStream;
import pro.zentarel.mercury.ws.server.actions.BaseAction;
import pro.zentarel.mercury.ws.server.actions.Store;
import pro.zentarel.mercury.ws.server.api.actions.data.ICaseHistoryStreamAction;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithPagedResult;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCaseHistoryStreamDto;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCaseHistoryStreamDtos;

public class CaseHistoryStreamAction extends BaseAction<CaseHistoryStream, Long, WsStatusWithCaseHistoryStreamDto, WsStatusWithCaseHistoryStreamDtos, WsStatusWithPagedResult<CaseHistoryStream>>
        implements ICaseHistoryStreamAction {

    public CaseHistoryStreamAction(Store store) {
        super(store, CaseHistoryStream::getId, CaseHistoryStream::setId, n -> n);
    }

    public WsStatusWithCaseHistoryStreamDtos findByCaseId(Context context, Long caseId) {
        // Objects.equals lets a null case id select entries that have no case id.
        return findWhere(e -> Objects.equals(caseId, e.getCaseId()));
    }
}

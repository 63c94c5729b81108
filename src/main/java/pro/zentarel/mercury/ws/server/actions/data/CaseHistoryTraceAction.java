/*
 * Serves the store's case history trace entries through the base action, keyed by their numeric
 * id, with one extra finder for the entries of a single case.
 */
package pro.zentarel.mercury.ws.server.actions.data;

import java.util.Objects;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.entities.data.CaseHistoryTrace;
import pro.zentarel.mercury.ws.server.actions.BaseAction;
import pro.zentarel.mercury.ws.server.actions.Store;
import pro.zentarel.mercury.ws.server.api.actions.data.ICaseHistoryTraceAction;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCaseHistoryTraceDto;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCaseHistoryTraceDtos;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCaseHistoryTracePagedResult;

public class CaseHistoryTraceAction extends BaseAction<CaseHistoryTrace, Long, WsStatusWithCaseHistoryTraceDto, WsStatusWithCaseHistoryTraceDtos, WsStatusWithCaseHistoryTracePagedResult>
        implements ICaseHistoryTraceAction {

    public CaseHistoryTraceAction(Store store) {
        super(store, CaseHistoryTrace::getId, CaseHistoryTrace::setId, n -> n);
    }

    public WsStatusWithCaseHistoryTraceDtos findByCaseId(Context context, Long caseId) {
        // A null case id selects entries whose case id is also null.
        return findWhere(e -> Objects.equals(caseId, e.getCaseId()));
    }
}

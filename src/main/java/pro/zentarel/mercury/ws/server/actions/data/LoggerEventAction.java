/*
 * Serves logger events through BaseAction under a Long id, and adds one lookup that filters events
 * by document id with the inherited findWhere.
 */
package pro.zentarel.mercury.ws.server.actions.data;

import java.util.Objects;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.entities.data.LoggerEvent;
import pro.zentarel.mercury.ws.server.actions.BaseAction;
import pro.zentarel.mercury.ws.server.actions.Store;
import pro.zentarel.mercury.ws.server.api.actions.data.ILoggerEventAction;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithLoggerEventDto;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithLoggerEventDtos;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithLoggerEventPagedResult;

public class LoggerEventAction extends BaseAction<LoggerEvent, Long, WsStatusWithLoggerEventDto, WsStatusWithLoggerEventDtos, WsStatusWithLoggerEventPagedResult>
        implements ILoggerEventAction {

    public LoggerEventAction(Store store) {
        super(store, LoggerEvent::getId, LoggerEvent::setId, n -> n);
    }

    public WsStatusWithLoggerEventDtos findByDocumentId(Context context, String documentId) {
        // Objects.equals also matches on null, so a null documentId selects the events whose
        // document id is unset instead of failing. The comparison is exact, with no trimming or
        // case folding.
        return findWhere(e -> Objects.equals(documentId, e.getDocumentId()));
    }
}

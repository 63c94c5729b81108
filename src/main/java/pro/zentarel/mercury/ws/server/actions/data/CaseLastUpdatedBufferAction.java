/*
 * Reads the per-case change times that case writes and deletes leave in the store's buffer table.
 */
package pro.zentarel.mercury.ws.server.actions.data;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.entities.data.CaseLastUpdatedBuffer;
import pro.zentarel.mercury.ws.server.actions.RootAction;
import pro.zentarel.mercury.ws.server.actions.Store;
import pro.zentarel.mercury.ws.server.api.actions.data.ICaseLastUpdatedBufferAction;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCaseLastUpdatedBufferDtos;

/**
 * Reads the buffer that case writes fill: when each case last changed.
 */
public class CaseLastUpdatedBufferAction extends RootAction implements ICaseLastUpdatedBufferAction {

    private final Map<Long, CaseLastUpdatedBuffer> buffer;

    public CaseLastUpdatedBufferAction(Store store) {
        // Holds the table the store returns, the same one CaseAction writes through touch when
        // both share a Store.
        this.buffer = store.table(CaseLastUpdatedBuffer.class);
    }

    public WsStatusWithCaseLastUpdatedBufferDtos findLastModifiedByCaseIds(Context context, List<Long> caseIds) {
        // Result order follows caseIds; ids without an entry are skipped, and a repeated id
        // repeats its entry.
        return dtos(WsStatusWithCaseLastUpdatedBufferDtos.class,
                caseIds.stream().map(buffer::get).filter(Objects::nonNull).collect(Collectors.toList()));
    }
}

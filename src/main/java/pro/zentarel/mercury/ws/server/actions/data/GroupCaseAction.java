/*
 * Serves group cases through BaseAction under their Long id, which getId reads and setId writes
 * back onto the entity.
 */
package pro.zentarel.mercury.ws.server.actions.data;

import pro.zentarel.mercury.entities.data.GroupCase;
import pro.zentarel.mercury.ws.server.actions.BaseAction;
import pro.zentarel.mercury.ws.server.actions.Store;
import pro.zentarel.mercury.ws.server.api.actions.data.IGroupCaseAction;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithGroupCaseDto;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithGroupCaseDtos;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithGroupCasePagedResult;

public class GroupCaseAction extends BaseAction<GroupCase, Long, WsStatusWithGroupCaseDto, WsStatusWithGroupCaseDtos, WsStatusWithGroupCasePagedResult>
        implements IGroupCaseAction {

    public GroupCaseAction(Store store) {
        // The final n -> n returns each key unchanged, the same transform that KtmNumberAction and
        // LoggerEventAction pass.
        super(store, GroupCase::getId, GroupCase::setId, n -> n);
    }
}

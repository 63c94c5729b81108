/*
 * Serves the group-case-to-participant link records through the shared BaseAction, keyed by a
 * composite of group case, participant and role ids. Unlike the Long-keyed data actions, it gives
 * BaseAction no id setter and no key transform, and passes null for both.
 */
package pro.zentarel.mercury.ws.server.actions.data;

import pro.zentarel.mercury.entities.data.GroupCase2Participant;
import pro.zentarel.mercury.entities.data.GroupCase2ParticipantPK;
import pro.zentarel.mercury.ws.server.actions.BaseAction;
import pro.zentarel.mercury.ws.server.actions.Store;
import pro.zentarel.mercury.ws.server.api.actions.data.IGroupCase2ParticipantAction;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithGroupCase2ParticipantDto;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithGroupCase2ParticipantDtos;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithGroupCase2ParticipantPagedResult;

public class GroupCase2ParticipantAction extends BaseAction<GroupCase2Participant, GroupCase2ParticipantPK, WsStatusWithGroupCase2ParticipantDto, WsStatusWithGroupCase2ParticipantDtos, WsStatusWithGroupCase2ParticipantPagedResult>
        implements IGroupCase2ParticipantAction {

    public GroupCase2ParticipantAction(Store store) {
        // The key stays null unless all three ids are set, so an entity with a participant and a
        // role but no group case gets no key.
        super(store, e -> e.getGroupCaseId() == null || e.getParticipantId() == null || e.getRoleId() == null ? null
                : new GroupCase2ParticipantPK(e.getGroupCaseId(), e.getParticipantId(), e.getRoleId()), null, null);
    }
}

/*
 * Serializable triple of a group case id, a participant id and a role id, with no other key.
 * GroupCase2ParticipantPK holds the same three values with equality and ordering, and BaseAction's
 * pair shows this record by its key text.
 */
package pro.zentarel.mercury.entities.data;

import java.io.Serializable;

public class GroupCase2Participant implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long groupCaseId;
    private String participantId;
    private String roleId;

    public Long getGroupCaseId() {
        return groupCaseId;
    }

    public void setGroupCaseId(Long groupCaseId) {
        this.groupCaseId = groupCaseId;
    }

    public String getParticipantId() {
        return participantId;
    }

    public void setParticipantId(String participantId) {
        this.participantId = participantId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}

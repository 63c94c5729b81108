/*
 * Serializable pair of a participant id and a role id, without the group case id that
 * GroupCase2Participant carries. It defines no equals or hashCode, so two instances with equal
 * values stay distinct in sets.
 */
package pro.zentarel.mercury.logic.api.data;

import java.io.Serializable;

public class GroupCase2ParticipantParticipant2Role implements Serializable {

    private static final long serialVersionUID = 1L;

    private String participantId;
    private String roleId;

    /**
     * Leaves both ids null for the setters.
     */
    public GroupCase2ParticipantParticipant2Role() {
    }

    public GroupCase2ParticipantParticipant2Role(String participantId, String roleId) {
        this.participantId = participantId;
        this.roleId = roleId;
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

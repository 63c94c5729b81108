/*
 * Three-part key of a group case id, a participant id and a role id. Equality, hash, ordering and
 * text form all use the same three fields in the same order, so a hash map and a sorted map keyed
 * by it agree on which keys are the same. Ordering compares groupCaseId, then participantId, then
 * roleId, and each later field only matters when all earlier ones are equal.
 */
package pro.zentarel.mercury.entities.data;

import java.io.Serializable;
import java.util.Objects;

import org.apache.commons.lang.builder.CompareToBuilder;

public class GroupCase2ParticipantPK implements Serializable, Comparable<GroupCase2ParticipantPK> {

    private static final long serialVersionUID = 1L;

    private Long groupCaseId;
    private String participantId;
    private String roleId;

    /**
     * All three fields start null, and equals still holds between two such keys.
     */
    public GroupCase2ParticipantPK() {
    }

    public GroupCase2ParticipantPK(Long groupCaseId, String participantId, String roleId) {
        this.groupCaseId = groupCaseId;
        this.participantId = participantId;
        this.roleId = roleId;
    }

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

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GroupCase2ParticipantPK)) {
            return false;
        }
        GroupCase2ParticipantPK o = (GroupCase2ParticipantPK) other;
        // Every field takes part, so one participant holding two roles in the same group gives two
        // distinct keys.
        return Objects.equals(groupCaseId, o.groupCaseId) && Objects.equals(participantId, o.participantId) && Objects.equals(roleId, o.roleId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(groupCaseId, participantId, roleId);
    }

    @Override
    public int compareTo(GroupCase2ParticipantPK other) {
        // Example: (1, p2, a) sorts before (2, p1, a) because groupCaseId decides, and (1, p1, a)
        // before (1, p1, b). A null field ranks below any value.
        return new CompareToBuilder().append(groupCaseId, other.groupCaseId).append(participantId, other.participantId).append(roleId, other.roleId).toComparison();
    }

    @Override
    public String toString() {
        // Gives 4/p1/r1 for those values, and null in place of any unset field.
        return groupCaseId + "/" + participantId + "/" + roleId;
    }
}

/*
 * Value of a case id and an object id whose equality, hash, ordering and text form all come from
 * those two fields, so it behaves the same as a key in hash maps and in sorted maps. Ordering
 * compares caseId first and only turns to objectId on a tie, and it returns 0 exactly when equals
 * is true.
 */
package pro.zentarel.mercury.entities.data;

import java.io.Serializable;
import java.util.Objects;

import org.apache.commons.lang.builder.CompareToBuilder;

public class CaseDocumentPK implements Serializable, Comparable<CaseDocumentPK> {

    private static final long serialVersionUID = 1L;

    private Long caseId;
    private String objectId;

    /**
     * Leaves both fields null; two such keys are still equal because Objects.equals treats two
     * nulls as equal.
     */
    public CaseDocumentPK() {
    }

    public CaseDocumentPK(Long caseId, String objectId) {
        this.caseId = caseId;
        this.objectId = objectId;
    }

    public Long getCaseId() {
        return caseId;
    }

    public void setCaseId(Long caseId) {
        this.caseId = caseId;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CaseDocumentPK)) {
            return false;
        }
        CaseDocumentPK o = (CaseDocumentPK) other;
        return Objects.equals(caseId, o.caseId) && Objects.equals(objectId, o.objectId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(caseId, objectId);
    }

    @Override
    public int compareTo(CaseDocumentPK other) {
        // CompareToBuilder ranks null below any value and skips later appends once one differs:
        // (null, a) sorts before (1, a), and (1, b) before (2, a).
        return new CompareToBuilder().append(caseId, other.caseId).append(objectId, other.objectId).toComparison();
    }

    @Override
    public String toString() {
        // Gives 7/doc for caseId 7 and objectId doc, and null/doc when caseId is unset.
        return caseId + "/" + objectId;
    }
}

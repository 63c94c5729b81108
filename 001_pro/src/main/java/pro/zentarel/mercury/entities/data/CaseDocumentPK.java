package pro.zentarel.mercury.entities.data;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

public class CaseDocumentPK implements Serializable, Comparable<CaseDocumentPK> {

    private static final long serialVersionUID = 1L;

    private Long caseId;
    private String objectId;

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
        return ORDER.compare(this, other);
    }

    private static final Comparator<CaseDocumentPK> ORDER = Comparator.comparing((CaseDocumentPK k) -> k.caseId)
            .thenComparing(k -> k.objectId);
}

/*
 * Serializable record of a case id, an object id, a version series id, a version and a name, with
 * no separate id field. CaseDocumentPK holds the same caseId and objectId pair with equality and
 * ordering over them, and BaseAction's pair would show name.
 */
package pro.zentarel.mercury.entities.data;

import java.io.Serializable;

public class CaseDocument implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long caseId;
    private String objectId;
    private String versionSeriesId;
    /**
     * An Integer, so an unset version stays null and a filter template ignores it.
     */
    private Integer version;
    private String name;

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

    public String getVersionSeriesId() {
        return versionSeriesId;
    }

    public void setVersionSeriesId(String versionSeriesId) {
        this.versionSeriesId = versionSeriesId;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Serializable pair of a case id and a last-updated date, with no separate id field. It has no
 * display field, so BaseAction's pair shows its key's text.
 */
package pro.zentarel.mercury.entities.data;

import java.io.Serializable;
import java.util.Date;

public class CaseLastUpdatedBuffer implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long caseId;
    private Date lastUpdated;

    public Long getCaseId() {
        return caseId;
    }

    public void setCaseId(Long caseId) {
        this.caseId = caseId;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }
}

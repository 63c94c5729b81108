/*
 * Serializable trace entry with the same shape as the history stream: a Long id, a case id, a
 * description and a date. BaseAction's pair uses description as the display name, or the key's
 * text when it is null.
 */
package pro.zentarel.mercury.entities.data;

import java.io.Serializable;
import java.util.Date;

public class CaseHistoryTrace implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long caseId;
    private String description;
    /**
     * The stored Date is shared with callers, not copied.
     */
    private Date date;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCaseId() {
        return caseId;
    }

    public void setCaseId(Long caseId) {
        this.caseId = caseId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}

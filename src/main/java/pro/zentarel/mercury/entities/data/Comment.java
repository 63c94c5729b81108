/*
 * Serializable comment made of a Long id, a case id and text. BaseAction's pair shows the text, or
 * the id's text when the text is null. A filter template with only caseId set selects the comments
 * of one case.
 */
package pro.zentarel.mercury.entities.data;

import java.io.Serializable;

public class Comment implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long caseId;
    private String text;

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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

/*
 * Serializable record of a Long id, a case id and a number. The number is kept as a String, so
 * leading zeros survive. BaseAction's pair shows the number.
 */
package pro.zentarel.mercury.entities.data;

import java.io.Serializable;

public class KtmNumber implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long caseId;
    private String number;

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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}

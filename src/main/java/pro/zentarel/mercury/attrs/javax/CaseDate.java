/*
 * A serializable holder of one Date, which can be built empty and filled later by the setter.
 */
package pro.zentarel.mercury.attrs.javax;

import java.io.Serializable;
import java.util.Date;

public class CaseDate implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date date;

    public CaseDate() {
    }

    public CaseDate(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}

/*
 * Serializable history entry for a file path: a Long id, the path, a description and a date.
 * BaseAction's pair picks description over path, because description is listed first.
 */
package pro.zentarel.mercury.entities.data;

import java.io.Serializable;
import java.util.Date;

public class FileIndexHistoryStream implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String path;
    private String description;
    /**
     * The stored Date is handed out as is.
     */
    private Date date;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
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

/*
 * Serializable log entry with a Long id, a document id, a level, a message, a user name and a
 * date. BaseAction's pair shows the message, or the id's text when the message is null.
 */
package pro.zentarel.mercury.entities.data;

import java.io.Serializable;
import java.util.Date;

public class LoggerEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String documentId;
    /**
     * A plain String, so nothing here limits it to a fixed set of values.
     */
    private String level;
    private String message;
    private String userName;
    /**
     * The getter returns the stored Date itself.
     */
    private Date date;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}

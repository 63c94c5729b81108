/*
 * A serializable value carrying one user name, passed first to every case search method; it may be
 * built empty and filled by the setter.
 */
package pro.zentarel.mercury.context;

import java.io.Serializable;

public class Context implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userName;

    public Context() {
    }

    public Context(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

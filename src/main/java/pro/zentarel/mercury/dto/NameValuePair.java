/*
 * A serializable pair of strings, name and value, which can be built whole or empty and filled by
 * setters; either may be null.
 */
package pro.zentarel.mercury.dto;

import java.io.Serializable;

public class NameValuePair implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String value;

    public NameValuePair() {
    }

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

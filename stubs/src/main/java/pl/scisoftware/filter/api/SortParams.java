/*
 * Stand-in: replaces an outside library that no registry serves. Only what this program calls.
 */
package pl.scisoftware.filter.api;

import java.io.Serializable;

/**
 * One sort key: a field and its direction.
 */
public class SortParams implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String field;
    private final boolean ascending;

    public SortParams(String field, boolean ascending) {
        this.field = field;
        this.ascending = ascending;
    }

    public String getField() {
        return field;
    }

    public boolean isAscending() {
        return ascending;
    }
}

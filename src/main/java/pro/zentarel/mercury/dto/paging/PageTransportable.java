/*
 * Serializable, mutable page request holding a page number and a page size, which
 * BaseAction.filterPaged takes with the filtered records.
 */
package pro.zentarel.mercury.dto.paging;

import java.io.Serializable;

public class PageTransportable implements Serializable {

    private static final long serialVersionUID = 1L;

    private int pageNumber;
    private int pageSize;

    /**
     * Leaves both values at 0 until the setters fill them.
     */
    public PageTransportable() {
    }

    public PageTransportable(int pageNumber, int pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}

/*
 * Immutable IPage: both values are final and set once by the constructor. There is no range check,
 * so any int passes through.
 */
package pro.zentarel.mercury.logic.paging;

public class Page implements IPage {

    private static final long serialVersionUID = 1L;

    private final int pageNumber;
    private final int pageSize;

    public Page(int pageNumber, int pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }
}

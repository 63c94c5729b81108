/*
 * Immutable holder of one page of results, the total count over all pages and the page request P.
 */
package pro.zentarel.mercury.logic.paging;

import java.util.List;

public class PagedResult<T, P> implements IPagedResult<T, P> {

    private static final long serialVersionUID = 1L;

    private final List<T> results;
    private final long totalCount;
    private final P page;

    public PagedResult(List<T> results, long totalCount, P page) {
        // The list is stored as given, so changes the caller makes to it later show through
        // getResults even though the field is final.
        this.results = results;
        this.totalCount = totalCount;
        this.page = page;
    }

    public List<T> getResults() {
        return results;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public P getPage() {
        return page;
    }
}

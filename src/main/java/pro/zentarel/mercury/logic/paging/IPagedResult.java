/*
 * Serializable answer holding one page's results, the total count and the page request of type P.
 */
package pro.zentarel.mercury.logic.paging;

import java.io.Serializable;
import java.util.List;

public interface IPagedResult<T, P> extends Serializable {

    List<T> getResults();

    long getTotalCount();

    P getPage();
}

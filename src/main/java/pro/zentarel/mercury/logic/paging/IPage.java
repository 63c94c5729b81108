/*
 * Read-only, Serializable view of a page number and a page size. Page implements it.
 */
package pro.zentarel.mercury.logic.paging;

import java.io.Serializable;

public interface IPage extends Serializable {

    int getPageNumber();

    int getPageSize();
}

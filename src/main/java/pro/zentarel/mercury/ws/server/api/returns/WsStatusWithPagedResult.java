package pro.zentarel.mercury.ws.server.api.returns;

/**
 * One page of records with the count of all that matched.
 */
public class WsStatusWithPagedResult<T> extends WsStatusWithDtos<T> {

    private long totalCount;

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }
}

/*
 * Gives each action an echo that returns its text unchanged, and static builders that make a
 * status of the requested class through its no-argument constructor. The builders then fill in an
 * error, a dto, a list, a value or one page of a list. paged and slice together cut a list into
 * pages numbered from zero.
 */
package pro.zentarel.mercury.ws.server.actions;

import java.util.ArrayList;
import java.util.List;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.dto.paging.PageTransportable;
import pro.zentarel.mercury.ws.server.api.actions.IActionRoot;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDto;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDtos;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithPagedResult;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithValue;

/**
 * What every action shares: echo and the making of its answers.
 */
public abstract class RootAction implements IActionRoot {

    public String echo(Context context, String someText) {
        return someText;
    }

    /**
     * The type needs an accessible no-argument constructor, and any reflective failure is rethrown
     * as IllegalStateException. The status keeps whatever that constructor sets.
     */
    protected static <W extends WsStatus> W ok(Class<W> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static <W extends WsStatus> W error(Class<W> type, String message) {
        W status = ok(type);
        status.setCode(WsStatus.ERROR);
        status.setMessage(message);
        return status;
    }

    protected static <T, W extends WsStatusWithDto<T>> W dto(Class<W> type, T dto) {
        W status = ok(type);
        status.setDto(dto);
        return status;
    }

    protected static <T, W extends WsStatusWithDtos<T>> W dtos(Class<W> type, List<T> dtos) {
        W status = ok(type);
        status.setDtos(dtos);
        return status;
    }

    protected static <T, W extends WsStatusWithValue<T>> W value(Class<W> type, T value) {
        W status = ok(type);
        status.setValue(value);
        return status;
    }

    /** The page's slice of all, with the count of all; a null page means all rows. */
    protected static <T, W extends WsStatusWithPagedResult<T>> W paged(Class<W> type, List<T> all, PageTransportable page) {
        W status = dtos(type, slice(all, page));
        // The total is the size of the whole list, not of the page.
        status.setTotalCount(all.size());
        return status;
    }

    public static <T> List<T> slice(List<T> all, PageTransportable page) {
        if (page == null) {
            return all;
        }
        // Pages are counted from zero. The product is taken as a long so that a large page number
        // times the size cannot overflow an int, and from is capped at the list size. With 25 rows
        // and size 10, page 2 gives from 20 and to 25, and page 3 gives from 25 and an empty list.
        int from = (int) Math.min(all.size(), (long) page.getPageNumber() * page.getPageSize());
        int to = Math.min(all.size(), from + page.getPageSize());
        return new ArrayList<>(all.subList(from, to));
    }
}

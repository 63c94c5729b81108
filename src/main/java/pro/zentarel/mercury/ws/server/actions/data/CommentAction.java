/*
 * Exposes the store's comment table only through the base action's operations, keyed by the
 * comment's numeric id, and adds no finder of its own.
 */
package pro.zentarel.mercury.ws.server.actions.data;

import pro.zentarel.mercury.entities.data.Comment;
import pro.zentarel.mercury.ws.server.actions.BaseAction;
import pro.zentarel.mercury.ws.server.actions.Store;
import pro.zentarel.mercury.ws.server.api.actions.data.ICommentAction;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCommentDto;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCommentDtos;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCommentPagedResult;

public class CommentAction extends BaseAction<Comment, Long, WsStatusWithCommentDto, WsStatusWithCommentDtos, WsStatusWithCommentPagedResult>
        implements ICommentAction {

    public CommentAction(Store store) {
        super(store, Comment::getId, Comment::setId, n -> n);
    }
}

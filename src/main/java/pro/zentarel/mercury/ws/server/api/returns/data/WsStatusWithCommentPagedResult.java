/*
 * One page of Comment records plus the total match count and status.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import pro.zentarel.mercury.entities.data.Comment;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithPagedResult;

public class WsStatusWithCommentPagedResult extends WsStatusWithPagedResult<Comment> {
}

/*
 * One page of FileIndex entries plus the total match count and the status.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import pro.zentarel.mercury.entities.data.FileIndex;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithPagedResult;

public class WsStatusWithFileIndexPagedResult extends WsStatusWithPagedResult<FileIndex> {
}

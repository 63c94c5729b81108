/*
 * Returns a list of FileIndex entries together with the status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import pro.zentarel.mercury.entities.data.FileIndex;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDtos;

public class WsStatusWithFileIndexDtos extends WsStatusWithDtos<FileIndex> {
}

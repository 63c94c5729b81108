/*
 * Returns one FileIndex entry together with the status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import pro.zentarel.mercury.entities.data.FileIndex;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDto;

public class WsStatusWithFileIndexDto extends WsStatusWithDto<FileIndex> {
}

/*
 * Returns one Source dictionary entry with the status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns.dict;

import pro.zentarel.mercury.entities.dict.Source;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDto;

public class WsStatusWithSourceDto extends WsStatusWithDto<Source> {
}

/*
 * Returns a list of Source dictionary entries with the status and message.
 */
package pro.zentarel.mercury.ws.server.api.returns.dict;

import pro.zentarel.mercury.entities.dict.Source;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDtos;

public class WsStatusWithSourceDtos extends WsStatusWithDtos<Source> {
}

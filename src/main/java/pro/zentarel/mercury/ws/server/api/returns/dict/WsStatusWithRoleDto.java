/*
 * Returns one Role dictionary entry with the status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns.dict;

import pro.zentarel.mercury.entities.dict.Role;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDto;

public class WsStatusWithRoleDto extends WsStatusWithDto<Role> {
}

/*
 * Returns a list of TypeKind dictionary entries together with the status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns.dict;

import pro.zentarel.mercury.entities.dict.TypeKind;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDtos;

public class WsStatusWithTypeKindDtos extends WsStatusWithDtos<TypeKind> {
}

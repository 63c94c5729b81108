/*
 * One page of String values with the total match count and status.
 */
package pro.zentarel.mercury.ws.server.api.returns;

public class WsStatusWithStringsPagedResult extends WsStatusWithPagedResult<String> {
}

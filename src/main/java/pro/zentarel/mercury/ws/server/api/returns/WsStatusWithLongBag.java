/*
 * Returns a list of Long values with the status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns;

public class WsStatusWithLongBag extends WsStatusWithDtos<Long> {
}

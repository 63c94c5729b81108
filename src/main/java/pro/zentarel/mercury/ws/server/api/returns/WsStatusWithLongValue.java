/*
 * Returns a single Long value together with the status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns;

public class WsStatusWithLongValue extends WsStatusWithValue<Long> {
}

/*
 * Returns a single value of any type with the status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns;

public class WsStatusWithObjectValue extends WsStatusWithValue<Object> {
}

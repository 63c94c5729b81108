/*
 * Returns a single String value with the status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns;

public class WsStatusWithStringValue extends WsStatusWithValue<String> {
}

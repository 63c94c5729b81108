/*
 * Carries one typed value beside the inherited status code and message.
 */
package pro.zentarel.mercury.ws.server.api.returns;

public class WsStatusWithValue<T> extends WsStatus {

    private T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}

package pro.zentarel.mercury.ws.server.api.returns;

public class WsStatusWithObjectValue extends WsStatusWithValue<Object> {

    private static final long serialVersionUID = 1L;
}

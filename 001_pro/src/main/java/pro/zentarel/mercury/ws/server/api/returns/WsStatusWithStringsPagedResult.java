package pro.zentarel.mercury.ws.server.api.returns;

public class WsStatusWithStringsPagedResult extends WsStatusWithPagedResult<String> {

    private static final long serialVersionUID = 1L;
}

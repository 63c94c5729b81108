package pro.zentarel.mercury.ws.server.api.returns;

public class WsStatusWithLongBag extends WsStatusWithDtos<Long> {

    private static final long serialVersionUID = 1L;
}

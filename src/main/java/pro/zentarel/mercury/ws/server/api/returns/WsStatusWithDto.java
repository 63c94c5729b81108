/*
 * Carries one typed record beside the status code and message inherited from WsStatus.
 */
package pro.zentarel.mercury.ws.server.api.returns;

public class WsStatusWithDto<T> extends WsStatus {

    private T dto;

    public T getDto() {
        return dto;
    }

    public void setDto(T dto) {
        this.dto = dto;
    }
}

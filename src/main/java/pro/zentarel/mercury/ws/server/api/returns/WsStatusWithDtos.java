/*
 * Carries a list of typed records with the inherited status code and message, and the list stays
 * null until it is set.
 */
package pro.zentarel.mercury.ws.server.api.returns;

import java.util.List;

public class WsStatusWithDtos<T> extends WsStatus {

    private List<T> dtos;

    public List<T> getDtos() {
        return dtos;
    }

    public void setDtos(List<T> dtos) {
        this.dtos = dtos;
    }
}

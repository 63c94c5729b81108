/*
 * Returns a String-to-String HashMap keyed by name, alongside the status code and message. The map
 * stays null until setSearchableFieldByNameMap is called.
 */
package pro.zentarel.mercury.ws.server.api.returns;

import java.util.HashMap;

public class WsStatusWithSearchableFieldByNameMap extends WsStatus {

    private HashMap<String, String> searchableFieldByNameMap;

    public HashMap<String, String> getSearchableFieldByNameMap() {
        return searchableFieldByNameMap;
    }

    public void setSearchableFieldByNameMap(HashMap<String, String> searchableFieldByNameMap) {
        this.searchableFieldByNameMap = searchableFieldByNameMap;
    }
}

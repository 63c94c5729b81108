package pro.zentarel.mercury.business.data.api;

import java.util.HashMap;

/**
 * A record of named values.
 */
public class MrcObject extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;
}

/*
 * Resolves the RMI server port from the Mercury configuration and caches it in a static field
 * after the first lookup.
 */
package org.melsaro.rmi.server.api.actions;

import org.apache.commons.lang.StringUtils;

import pro.zentarel.mercury.config.MercuryConfig;

public class ServerRmiProperties {

    public static final String RMI_PROTOCOL = "rmi://";

    public static final String SERVER_PORT = "mercury.rmi.server.port";

    public static final int DEFAULT_SERVER_PORT = 1099;

    private static Integer port;

    private ServerRmiProperties() {
    }

    public static int getPort() {
        // A missing or blank value yields 1099. A non-numeric value throws NumberFormatException
        // and leaves port null, so the next call reads the configuration again.
        if (port == null) {
            String propValue = MercuryConfig.getInstance().get(SERVER_PORT);
            if (StringUtils.isBlank(propValue)) {
                port = DEFAULT_SERVER_PORT;
            } else {
                port = Integer.parseInt(propValue);
            }
        }
        return port;
    }
}

/*
 * Checks that ServerRmiProperties.getPort parses the port system property and, after a non-numeric
 * value throws, reads the property afresh on the next call. The private static port field is
 * cleared by reflection first, and the finally block restores both that field and the property so
 * later tests in the JVM see them unchanged.
 */
package org.melsaro.rmi.server.api.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;

import org.junit.Test;

public class ServerRmiPropertiesTest {

    @Test
    public void readsThePortAndRereadsAfterABadValue() throws Exception {
        Field cached = ServerRmiProperties.class.getDeclaredField("port");
        cached.setAccessible(true);
        Object before = cached.get(null);
        String property = System.getProperty(ServerRmiProperties.SERVER_PORT);
        try {
            // Without this, a value cached earlier would be returned and neither parse would run.
            cached.set(null, null);
            System.setProperty(ServerRmiProperties.SERVER_PORT, "not-a-port");
            try {
                ServerRmiProperties.getPort();
                fail("a non-numeric port must throw");
            } catch (NumberFormatException expected) {
            }
            System.setProperty(ServerRmiProperties.SERVER_PORT, "12345");
            assertEquals(12345, ServerRmiProperties.getPort());
        } finally {
            cached.set(null, before);
            if (property == null) {
                System.clearProperty(ServerRmiProperties.SERVER_PORT);
            } else {
                System.setProperty(ServerRmiProperties.SERVER_PORT, property);
            }
        }
    }
}

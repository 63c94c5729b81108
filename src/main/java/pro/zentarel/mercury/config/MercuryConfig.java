/*
 * Settings are read from Java system properties at each call, so later changes are seen; unset
 * keys give null.
 */
package pro.zentarel.mercury.config;

/**
 * The program's settings: Java system properties.
 */
public class MercuryConfig {

    private static final MercuryConfig INSTANCE = new MercuryConfig();

    public static MercuryConfig getInstance() {
        return INSTANCE;
    }

    public String get(String key) {
        return System.getProperty(key);
    }
}

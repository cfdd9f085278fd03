/*
 * Maps each Wi-Fi security kind to a key string and finds the kind from that string. The static
 * valueOfKeyName hands off to a single Companion holder instance.
 */
package org.milevik.qrcopier.wifi;

public enum WifiSecurityType {
    None("nonekey"),
    Wep("WEP"),
    Wpa("WPA"),
    ;

    private final String keyName;

    WifiSecurityType(String keyName) {
        this.keyName = keyName;
    }

    public final String getKeyName() {
        return keyName;
    }

    public static final class Companion {
        private Companion() { }
        public final WifiSecurityType valueOfKeyName(String key) {
            // Scans in declaration order for an exact, case-sensitive match, so "wpa" finds
            // nothing and null is returned.
            for (WifiSecurityType value : values()) {
                if (value.getKeyName().equals(key)) {
                    return value;
                }
            }
            return null;
        }
    }
    public static final Companion Companion = new Companion();

    public static WifiSecurityType valueOfKeyName(String key) {
        return Companion.valueOfKeyName(key);
    }

}

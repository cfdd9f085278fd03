/*
 * Holds two private string constants: an enable-Wi-Fi action name and a QR extra key.
 */
package org.milevik.qrcopier.wifi;

public final class WifiServiceKt {
    private static final String ACTION_ENABLE_WIFI = "org.milevik.qrcopier.wifi.action.ENABLE_WIFI";

    private static final String EXTRA_QR = "org.milevik.qrcopier.wifi.extra.qr";

}

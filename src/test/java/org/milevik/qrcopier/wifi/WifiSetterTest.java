/*
 * Checks the WifiConfiguration that WifiSetter.addWifi stores for a parsed WIFI string, read back
 * from Robolectric's WifiManager.
 */
package org.milevik.qrcopier.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.milevik.qrcopier.barcode.QrFormat;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WifiSetterTest {

    private static WifiConfiguration add(String value) {
        Application application = RuntimeEnvironment.getApplication();
        new WifiSetter().addWifi(application, (QrFormat.Wifi) QrFormat.createQr("t", value));
        WifiManager wifi = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
        // Reads the first configured network, which is expected to be the one just added.
        return wifi.getConfiguredNetworks().get(0);
    }

    @Test
    public void wepHexKeyIsUnquoted() {
        WifiConfiguration conf = add("WIFI:S:cafe;T:WEP;P:0123456789;;");
        // The SSID is stored wrapped in double quotes.
        assertEquals("\"cafe\"", conf.SSID);
        // Ten hex digits are stored as given, without quotes.
        assertEquals("0123456789", conf.wepKeys[0]);
        // A WEP network uses KeyMgmt NONE.
        assertTrue(conf.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
    }

    @Test
    public void wepPassphraseIsQuoted() {
        // Ten characters, but not hex.
        assertEquals("\"abcdefghij\"", add("WIFI:S:cafe;T:WEP;P:abcdefghij;;").wepKeys[0]);
    }

    @Test
    public void openNetworkHasNoKeyManagement() {
        // A string with type nonekey and no password gives KeyMgmt NONE.
        assertTrue(add("WIFI:S:cafe;T:nonekey;;").allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
    }
}

/*
 * Checks how QrFormat.createQr classifies a value: http and https become Url while ftp stays Text,
 * and a WIFI string becomes Wifi only when it has both S and T fields, falling back to Text
 * otherwise.
 */
package org.milevik.qrcopier.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QrFormatTest {

    @Test
    public void httpAndHttpsAreUrls() {
        assertTrue(QrFormat.createQr("a", "http://x.org") instanceof QrFormat.Url);
        assertTrue(QrFormat.createQr("a", "https://x.org") instanceof QrFormat.Url);
        assertTrue(QrFormat.createQr("a", "ftp://x.org") instanceof QrFormat.Text);
    }

    @Test
    public void wifiStringIsReadAndOneWithoutSsidOrTypeIsText() {
        QrFormat.Wifi wifi = (QrFormat.Wifi) QrFormat.createQr("a", "WIFI:S:net;T:WPA;P:pw;;");
        assertEquals("net", wifi.getSsid());
        assertEquals("WPA", wifi.getSecurity());
        assertEquals("pw", wifi.getPassword());
        // A Wifi value shows its SSID, not the raw string.
        assertEquals("net", wifi.visibleValue());
        assertTrue(QrFormat.createQr("a", "WIFI:T:WPA;P:pw;;") instanceof QrFormat.Text);
        assertTrue(QrFormat.createQr("a", "WIFI:S:net;P:pw;;") instanceof QrFormat.Text);
    }
}

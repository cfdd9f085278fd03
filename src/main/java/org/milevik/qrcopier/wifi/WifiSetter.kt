package org.milevik.qrcopier.wifi

import android.app.Application
import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import org.milevik.qrcopier.barcode.QrFormat

class WifiSetter {
    /**
     * Limits connectWifi to one attempt to turn Wi-Fi on per instance. WifiService creates a new
     * instance for every request.
     */
    private var firstRequest = true

    fun addWifi(context: Application, qr: QrFormat.Wifi): Int {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val conf = WifiConfiguration()
        // Any other security value is an open network.
        when (WifiSecurityType.valueOfKeyName(qr.security)) {
            WifiSecurityType.Wpa -> {
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                conf.preSharedKey = "\"" + qr.password + "\""
            }
            WifiSecurityType.Wep -> {
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                var isHexKey = false
                // A hex WEP key has 4 bits per digit, so 10 digits give 40 bits and 26 digits give
                // 104 bits.
                if (qr.password.length == 10 || qr.password.length == 26 || qr.password.length == 58) {
                    // lengths of 10, 26 and 58 might be a hex key
                    if (qr.password.matches(Regex("[0-9A-Fa-f]*"))) {
                        // only if the passphrase is actually a hex key should it be set w/o quotes
                        isHexKey = true
                        conf.wepKeys[0] = qr.password
                    }
                }
                if (!isHexKey) {
                    // set it as an ASCII passphrase (with quotes)
                    conf.wepKeys[0] = "\"" + qr.password + "\""
                }
            }
            else -> {
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            }
        }

        // As with ASCII keys, WifiConfiguration expects the SSID in double quotes.
        conf.SSID = "\"" + qr.ssid + "\""
        val id = wifiManager.addNetwork(conf)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            wifiManager.saveConfiguration() // deprecated in android 8
        }

        return id
    }

    fun connectWifi(context: Application, networkId: Int) {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // When Wi-Fi is off, this only requests turning it on and returns without enabling the
        // network.
        if (!wifiManager.isWifiEnabled) {
            // try to enable wifi only on the first request
            if (firstRequest) {
                wifiManager.isWifiEnabled = true
                firstRequest = false
            }

            return
        }

        for (i in wifiManager.configuredNetworks) {
            if (i.networkId == networkId) {
                break
            }
        }
        // Passing true disables the other configured networks so the device tries this one.
        wifiManager.enableNetwork(networkId, true)
    }
}

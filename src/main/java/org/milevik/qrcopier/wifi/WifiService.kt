package org.milevik.qrcopier.wifi

import android.app.IntentService
import android.content.Context
import android.content.Intent
import org.milevik.qrcopier.barcode.QrFormat

/**
 * An {@link IntentService} that adds and connects to a Wi-Fi network read from a QR code.
 */
public class WifiService : IntentService("WifiService") {

    override fun onHandleIntent(intent: Intent?) {
        // A null intent or any other action is ignored.
        when (intent?.action) {
            ACTION_ENABLE_WIFI -> {
                // The cast throws if the extra is missing or of another type, because the result
                // is non-null.
                val qr: QrFormat.Wifi = intent.getSerializableExtra(EXTRA_QR) as QrFormat.Wifi
                handleActionEnableWifi(qr)
            }
        }
    }

    /**
     * Adds the network described by the QR code and connects to it.
     */
    private fun handleActionEnableWifi(qr: QrFormat.Wifi) {
        val setter = WifiSetter()
        // connectWifi enables the id that addWifi returns.
        val id = setter.addWifi(application, qr)
        setter.connectWifi(application, id)
    }

    companion object {
        private val ACTION_ENABLE_WIFI = "org.milevik.qrcopier.wifi.action.ENABLE_WIFI"

        private val EXTRA_QR = "org.milevik.qrcopier.wifi.extra.qr"


        /**
         * Starts this service to add and connect to the given Wi-Fi network. If
         * the service is already performing a task this action will be queued.
         *
         * @see WifiSetter
         */
        @JvmStatic
        fun startActionEnableWifi(context: Context, wifiQr: QrFormat.Wifi) {
            val intent = Intent(context, WifiService::class.java).apply {
                action = ACTION_ENABLE_WIFI
                putExtra(EXTRA_QR, wifiQr)
            }
            // IntentService handles queued intents one at a time on a worker thread.
            context.startService(intent)
        }
    }
}

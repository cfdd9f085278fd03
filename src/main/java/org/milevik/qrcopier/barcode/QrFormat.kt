/*
 * Sorts a scanned QR payload into plain text, a web link or a Wi-Fi network, and gives each kind
 * its own tap action, displayed value and label resource. createQr picks the subtype from the
 * payload's shape. Wifi parses its fields in its constructor and throws when they are incomplete,
 * and createQr catches that to fall back to text.
 */
package org.milevik.qrcopier.barcode

import android.content.Context
import android.widget.Toast

import java.io.Serializable

import org.milevik.qrcopier.R
import org.milevik.qrcopier.qrService.ClipboardService
import org.milevik.qrcopier.qrService.WebService
import org.milevik.qrcopier.wifi.WifiService

sealed class QrFormat(
    val title: String,
    val value: String
) : Serializable {
    companion object {
        @JvmStatic
        fun createQr(title: String, value: String): QrFormat {
            return if (value.startsWith("http://") ||
                value.startsWith("https://")) {
                QrFormat.Url(title, value)
            } else if(value.matches("^WIFI:.*;.*;;".toRegex())) {
                try {
                    QrFormat.Wifi(title, value)
                } catch (e: IllegalArgumentException) {
                    QrFormat.Text(title, value)
                }
            } else {
                QrFormat.Text(title, value)
            }
        }
    }
    abstract fun actionQr(context: Context)
    abstract fun visibleValue(): String
    abstract fun getLabelId(): Int

    class Text(title: String, value: String) : QrFormat(title, value) {

        override fun actionQr(context: Context) {
            ClipboardService.copyTo(context, this@Text)
            Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show()
        }
        override fun visibleValue(): String {
            return value
        }
        override fun getLabelId() = R.string.action_clipboard
    }

    class Url(title: String, value: String) : QrFormat(title, value) {

        override fun actionQr(context: Context) {
            WebService.openBrowser(context, this@Url)
        }
        override fun visibleValue(): String {
            return value
        }
        override fun getLabelId() = R.string.action_open_browser
    }

    class Wifi(title: String, value: String) : QrFormat(title, value){
        val ssid: String
        val security: String
        val password: String

        init {
            var cssid: String? = null
            var csecurity: String? = null
            var cpassword: String? = null

            // Fields after the "WIFI:" prefix, as KEY:VALUE pairs separated by ';'
            val body = this.value.substring(5)
            body.split(";").forEach { sub ->

                val item = sub.split(':')
                // Empty pieces from the trailing ";;" and pieces with more than one ':' are
                // skipped; "P:a:b" gives three parts, so the password stays empty.
                if (item.size != 2)
                    return@forEach

                // Unknown keys are ignored, and when a key repeats its last value wins.
                when (item[0]) {
                    "S" -> cssid = item[1]
                    "T" -> csecurity = item[1]
                    "P" -> cpassword = item[1]
                }
            }

            // Only the password is optional and defaults to an empty string.
            if (cssid == null || csecurity == null)
                throw IllegalArgumentException()

            ssid = cssid ?: ""
            security = csecurity ?: ""
            password = cpassword ?: ""
        }

        override fun actionQr(context: Context) {
            WifiService.startActionEnableWifi(context, this)
            Toast.makeText(context, R.string.added_wifi, Toast.LENGTH_SHORT).show()
        }
        override fun visibleValue(): String {
            // Shows the network name rather than the raw payload, which would include the
            // password.
            return ssid
        }
        override fun getLabelId() = R.string.action_add_wifi
    }
}

package org.milevik.qrcopier.qrService

import android.content.Context
import android.content.Intent
import android.net.Uri

import org.milevik.qrcopier.barcode.QrFormat

object WebService {
    /**
     * Opens the URL of the code in the browser.
     */
    fun openBrowser(context: Context, url: QrFormat.Url) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.value)))
    }
}

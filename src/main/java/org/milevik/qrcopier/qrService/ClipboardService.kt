package org.milevik.qrcopier.qrService

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import org.milevik.qrcopier.barcode.QrFormat

object ClipboardService {
    /**
     * Puts the value of the code on the clipboard, labelled with its title.
     */
    fun copyTo(context: Context, qr: QrFormat) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText(qr.title, qr.value))
    }
}

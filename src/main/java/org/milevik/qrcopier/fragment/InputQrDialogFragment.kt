/*
 * Lets the user type a title and a plain text, URL or Wi-Fi value for a QrItem, prefilled from the
 * item's JSON in the arguments. onCreateDialog picks the radio button from how QrFormat classifies
 * the stored value, and showFields shows only that type's fields, on every later change too. save
 * checks the fields with required, builds the value, writes it into the same QrItem and passes it
 * to the Listener set in onAttach before dismissing.
 */
package org.milevik.qrcopier.fragment

import android.app.Dialog
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatDialogFragment
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import com.google.gson.Gson

import org.milevik.qrcopier.R
import org.milevik.qrcopier.adapter.SsidAdapter
import org.milevik.qrcopier.barcode.QrFormat
import org.milevik.qrcopier.bind.QrItem
import org.milevik.qrcopier.databinding.FragmentInputQrDialogBinding
import org.milevik.qrcopier.wifi.WifiSecurityType

/**
 * Types in a new code, or edits a given one, and hands it to the host to be stored.
 */
class InputQrDialogFragment : AppCompatDialogFragment() {
    private var listener: Listener? = null
    private lateinit var binding: FragmentInputQrDialogBinding
    /**
     * The item being edited; save writes only name and value into it, so its id and other fields
     * reach the listener as they came in.
     */
    private lateinit var mQrItem: QrItem

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host must implement Listener. Otherwise this cast throws on attach.
        listener = context as Listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context ?: throw NullPointerException()
        // Gson returns null for a null string, which is what newInstance stores for a null item,
        // so a new entry starts from an empty QrItem.
        mQrItem = Gson().fromJson(arguments?.getString(KEY_QR), QrItem::class.java) ?: QrItem()
        binding = FragmentInputQrDialogBinding.inflate(LayoutInflater.from(context))
        binding.fragment = this
        binding.type.setOnCheckedChangeListener { _, checkedId -> showFields(checkedId) }
        binding.titleEdit.setText(mQrItem.name)
        val value = mQrItem.value
        // Only a stored value is classified, with an empty title when the name is missing; a null
        // value skips QrFormat and ends in the text branch with an empty field.
        val qr = if (value == null) null else QrFormat.createQr(mQrItem.name ?: "", value)
        when (qr) {
            is QrFormat.Url -> {
                binding.rdoUrl.isChecked = true
                binding.urlEdit.setText(qr.value)
            }
            is QrFormat.Wifi -> {
                binding.rdoWiFi.isChecked = true
                binding.ssidEdit.setText(qr.ssid)
                binding.securityEdit.setText(qr.security)
                binding.passwordEdit.setText(qr.password)
            }
            else -> {
                binding.rdoText.isChecked = true
                binding.valueEdit.setText(qr?.value)
            }
        }
        showFields(binding.type.checkedRadioButtonId)

        val ssidAdapter = SsidAdapter()
        // Configured SSIDs come wrapped in double quotes; they are removed, so a quoted office
        // becomes office in the field.
        ssidAdapter.setClickListener { conf -> binding.ssidEdit.setText(conf.SSID.replace("\"", "")) }
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        ssidAdapter.setList(wifiManager.configuredNetworks ?: emptyList())
        binding.ssidList.adapter = ssidAdapter
        // Each type button writes its key name into the security field, which save copies into the
        // T: part of the value.
        binding.typeNone.setOnClickListener { binding.securityEdit.setText(WifiSecurityType.None.keyName) }
        binding.typeWep.setOnClickListener { binding.securityEdit.setText(WifiSecurityType.Wep.keyName) }
        binding.typeWpa.setOnClickListener { binding.securityEdit.setText(WifiSecurityType.Wpa.keyName) }

        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .setPositiveButton(R.string.save, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        // Set on show so that a refused field keeps the dialog open.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { save() }
        }
        return dialog
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Exactly one group becomes visible when the id is one of the three buttons; any other id
     * hides all three groups, while the title stays visible.
     */
    private fun showFields(checkedId: Int) {
        val text = if (checkedId == R.id.rdoText) View.VISIBLE else View.GONE
        val url = if (checkedId == R.id.rdoUrl) View.VISIBLE else View.GONE
        val wifi = if (checkedId == R.id.rdoWiFi) View.VISIBLE else View.GONE
        binding.value.visibility = text
        binding.url.visibility = url
        listOf(binding.ssid, binding.ssidList, binding.password, binding.security,
            binding.typeNone, binding.typeWep, binding.typeWpa).forEach { it.visibility = wifi }
    }

    /**
     * Returns the trimmed text, or null with an error on its layout when it is empty.
     */
    private fun required(layout: TextInputLayout, edit: EditText): String? {
        val text = edit.text.toString().trim()
        layout.error = if (text.isEmpty()) getString(R.string.error_required) else null
        return if (text.isEmpty()) null else text
    }

    private fun save() {
        val title = required(binding.title, binding.titleEdit)
        val value = when (binding.type.checkedRadioButtonId) {
            R.id.rdoUrl -> required(binding.url, binding.urlEdit)
            // Only the SSID is required; security and password go in as typed, even when empty.
            // SSID office, the WPA button and password pw give WIFI:S:office;T:WPA;P:pw;;.
            R.id.rdoWiFi -> required(binding.ssid, binding.ssidEdit)?.let {
                "WIFI:S:" + it + ";T:" + binding.securityEdit.text + ";P:" + binding.passwordEdit.text + ";;"
            }
            else -> required(binding.value, binding.valueEdit)
        }
        // With either field missing the dialog stays open with its errors shown and nothing
        // reaches the listener.
        if (title == null || value == null) {
            return
        }
        mQrItem.name = title
        mQrItem.value = value
        listener?.onSaveQr(mQrItem)
        dismiss()
    }

    interface Listener {
        fun onSaveQr(item: QrItem)
    }

    companion object {
        const val TAG = "input"
        private const val KEY_QR = "qr"

        /**
         * A null item, or one with id 0, is saved as a new item.
         */
        @JvmStatic
        fun newInstance(qrItem: QrItem?): InputQrDialogFragment {
            val fragment = InputQrDialogFragment()
            val args = Bundle()
            // The item travels as a JSON string, so onCreateDialog works on a new object decoded
            // from it rather than the caller's instance.
            args.putString(KEY_QR, if (qrItem == null) null else Gson().toJson(qrItem))
            fragment.arguments = args
            return fragment
        }
    }
}

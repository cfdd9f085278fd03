package org.milevik.qrcopier.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatDialogFragment
import android.view.LayoutInflater
import android.view.View

import org.milevik.qrcopier.R
import org.milevik.qrcopier.activity.MobileActivity
import org.milevik.qrcopier.databinding.FragmentAddQrDialogBinding

/**
 * Asks how a new code is added: by the camera, by typing, or from a picture in the gallery.
 */
class AddQrDialogFragment : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context ?: throw NullPointerException()
        val binding = FragmentAddQrDialogBinding.inflate(LayoutInflater.from(context))
        binding.fragment = this
        return AlertDialog.Builder(context)
            .setTitle(R.string.add)
            .setView(binding.root)
            .create()
    }

    fun onClickCamera(v: View) {
        (activity as MobileActivity).onClickCamera(v)
        dismiss()
    }

    fun onClickInput(v: View) {
        InputQrDialogFragment.newInstance(null).show(fragmentManager, InputQrDialogFragment.TAG)
        dismiss()
    }

    /**
     * The host reads the picked image in its onActivityResult.
     */
    fun onClickGallery(v: View) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        activity?.startActivityForResult(intent, MobileActivity.REQUEST_GALLERY)
        dismiss()
    }
}

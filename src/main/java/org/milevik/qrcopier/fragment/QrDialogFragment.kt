/*
 * Shows one saved QR item as a back-stack fragment: its rendered code, its name, and buttons for
 * edit, delete, share, a format-specific action and posting the code as a notification. The item
 * travels as Gson JSON in the fragment arguments; newInstance writes it and onCreateView decodes
 * it. Edit, delete and share are forwarded to the host through OnFragmentInteractionListener,
 * which onAttach captures and onDetach clears. After forwarding, the fragment pops itself off the
 * back stack. The action and notification buttons are handled here and leave the fragment shown.
 */
package org.milevik.qrcopier.fragment

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.NotificationCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.google.gson.Gson
import com.google.zxing.WriterException

import org.milevik.qrcopier.R
import org.milevik.qrcopier.bind.QrItem
import org.milevik.qrcopier.databinding.FragmentQrDialogBinding
import org.milevik.qrcopier.util.QrEngine

class QrDialogFragment : Fragment() {
    /**
     * Decoded from the arguments in each onCreateView; every click handler reads it.
     */
    private lateinit var mQrItem: QrItem
    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var binding: FragmentQrDialogBinding

    /**
     * Closes the view by popping the top entry of the fragment manager's back stack; does nothing
     * when the fragment has no manager.
     */
    private fun dismiss() {
        val manager: FragmentManager? = fragmentManager
        manager?.popBackStack()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            // A host that does not implement the interface is rejected at attach time, with a
            // message naming that host.
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val args = arguments ?: throw NullPointerException()

        val gson = Gson()
        // Reverses the JSON written by newInstance; the key must match KEY_QR.
        mQrItem = gson.fromJson(args.getString(KEY_QR), QrItem::class.java)
        binding = FragmentQrDialogBinding.inflate(LayoutInflater.from(activity))

        val tool = QrEngine()
        try {
            // First render, using the view's current size. Before layout that size can still be
            // zero, and the layout listener below redraws the image. If encoding throws
            // WriterException, the error is printed and no image is set by this call.
            binding.qr.setImageBitmap(tool.convertQrCode(mQrItem.value, binding.qr.width, binding.qr.height))
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        binding.fragment = this
        // Redraw the code once the view has its final size
        binding.qr.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                    // Width is passed for both dimensions, so the bitmap is square. The listener
                    // is never removed, so this re-encodes on every layout pass of the tree.
                    binding.qr.setImageBitmap(tool.convertQrCode(mQrItem.value, binding.qr.width, binding.qr.width))
                } catch (e: WriterException) {
                    e.printStackTrace()
                }
            }
        })

        binding.name.text = mQrItem.name
        binding.edit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mListener?.onClickEdit(mQrItem)
                this@QrDialogFragment.dismiss()
            }
        })
        binding.delete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mListener?.onClickDelete(mQrItem)
                this@QrDialogFragment.dismiss()
            }
        })
        binding.share.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mListener?.onClickShare(mQrItem)
                this@QrDialogFragment.dismiss()
            }
        })
        val qrFormat = mQrItem.qrFormat
        // The item's format supplies both the label resource and what the action button does with
        // the context.
        binding.actionLabel.setText(qrFormat.getLabelId())
        binding.action.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Skipped if the fragment is already detached when the click arrives.
                context?.let {
                    qrFormat.actionQr(it)
                }
            }
        })
        binding.notification.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                context?.let {
                    val notificationManager = it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    // All items share one channel id, while the channel name comes from the item
                    // being shown. On Android 8.0 and later, creating a channel whose id already
                    // exists updates its name and description rather than adding a second channel.
                    val channelId = "show_qr"
                    val channelName = mQrItem.name

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                        channel.description = it.getString(R.string.notification)
                        notificationManager.createNotificationChannel(channel)
                    }

                    try {
                        // Renders a fixed 1024 by 400 bitmap for the expanded big-picture style,
                        // regardless of the on-screen view size.
                        val qr = tool.convertQrCode(mQrItem.value, 1024, 400)
                        val builder = NotificationCompat.Builder(it, channelId)
                        // The small icon depends on the API level: the foreground drawable from
                        // 8.0 on, the launcher mipmap before it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            builder.setSmallIcon(R.drawable.ic_launcher_foreground)
                        } else {
                            builder.setSmallIcon(R.mipmap.ic_launcher)
                        }
                        builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(qr))
                        builder.setContentText(mQrItem.value)
                        builder.setContentTitle(mQrItem.name)
                        // The constant id 1 means each press replaces the previously posted QR
                        // notification instead of adding another one.
                        notificationManager.notify(1, builder.build())
                    } catch (e: WriterException) {
                        e.printStackTrace()
                    }
                }
            }
        })

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    interface OnFragmentInteractionListener {
        fun onClickDelete(item: QrItem)
        fun onClickEdit(item: QrItem)
        fun onClickShare(item: QrItem)
    }

    companion object {
        private const val KEY_QR = "qr"
        /**
         * Serializes the item to JSON so it is restored with the fragment's arguments when the
         * fragment is re-created.
         */
        fun newInstance(qrItem: QrItem): QrDialogFragment {
            val fragment = QrDialogFragment()
            val args = Bundle()
            args.putString(KEY_QR, Gson().toJson(qrItem))
            fragment.arguments = args
            return fragment
        }
    }
}

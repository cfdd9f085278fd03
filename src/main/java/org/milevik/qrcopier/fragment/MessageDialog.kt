/*
 * Shows a configurable alert dialog and reports which button was pressed, tagged with a
 * caller-chosen request id. newInstance packs the title, message, button labels, cancelability and
 * an extra bundle into the fragment arguments. Each text is given either as a literal string or as
 * a string resource id. onCreateDialog reads these back and builds an AlertDialog. A result goes
 * to the parent fragment's onActivityResult when the dialog sits inside a fragment, and otherwise
 * to the host Listener, which onAttach captures and onDetach clears; only the Listener path
 * receives the extra bundle.
 */
package org.milevik.qrcopier.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatDialogFragment

class MessageDialog : AppCompatDialogFragment() {
    /**
     * Set from the host in onAttach and cleared in onDetach; the button callbacks use it only when
     * there is no parent fragment.
     */
    var listener: Listener? = null

    /**
     * Resolves one text argument. A literal string stored under key wins; otherwise the int under
     * idKey is looked up as a string resource if it is not negative. With the newInstance
     * defaults, an omitted text keeps id -1, so null comes back and that part of the dialog is
     * skipped. Also returns null when the fragment has no context.
     */
    private fun getStringArgs(bundle: Bundle, key: String, idKey: String): String? {
        var msg = bundle.getString(key)
        if (msg != null)
            return msg
        val id = bundle.getInt(idKey)
        if (id >= 0) {
            msg = context?.getString(id)
        }
        return msg
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host must implement Listener; any other context makes this cast throw
        // ClassCastException.
        listener = context as Listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = getContext()
                ?: throw NullPointerException()
        val args = arguments
                ?: throw NullPointerException()

        val builder = AlertDialog.Builder(context)
        // Passed back unchanged with every result, so one receiver can tell several dialogs apart.
        val requestId = args.getInt(ARGS_REQUEST_ID)
        getStringArgs(args, ARGS_TITLE, ARGS_TITLE_ID)?.let {
            builder.setTitle(it)
        }
        getStringArgs(args, ARGS_MESSAGE, ARGS_MESSAGE_ID)?.let {
            builder.setMessage(it)
        }
        val innerBundle = args.getBundle(ARGS_BUNDLE)
        // A button is added only if its label resolves, so passing neither a label nor an id
        // leaves that button out.
        getStringArgs(args, ARGS_POSITIVE, ARGS_POSITIVE_ID)?.let {
            builder.setPositiveButton(it) { _, _ ->
                if (parentFragment != null) {
                    parentFragment?.onActivityResult(requestId, Activity.RESULT_OK, null)
                } else {
                    listener?.onResult(requestId, Activity.RESULT_OK, innerBundle)
                }
            }
        }
        getStringArgs(args, ARGS_NEGATIVE, ARGS_NEGATIVE_ID)?.let {
            builder.setNegativeButton(it) { _, _ ->
                if (parentFragment != null) {
                    parentFragment?.onActivityResult(requestId, Activity.RESULT_CANCELED, null)
                } else {
                    listener?.onResult(requestId, Activity.RESULT_CANCELED, innerBundle)
                }
            }
        }

        // The cancel listener is installed only when the dialog is built cancelable, and it
        // reports RESULT_CANCELED the same way the negative button does.
        val cancelable = args.getBoolean(ARGS_CANCELABLE)
        builder.setCancelable(cancelable)
        if (cancelable) {
            builder.setOnCancelListener {
                if (parentFragment != null) {
                    parentFragment?.onActivityResult(requestId, Activity.RESULT_CANCELED, null)
                } else {
                    listener?.onResult(requestId, Activity.RESULT_CANCELED, innerBundle)
                }
            }
        }

        return builder.create()
    }

    override fun onDetach() {
        super.onDetach()
        // Leaves the fragment holding no reference to the host it was detached from.
        listener = null
    }

    interface Listener {
        fun onResult(requestId: Int, resultCode: Int, data: Bundle?)
    }

    companion object {
        private const val ARGS_REQUEST_ID = "requestId"
        private const val ARGS_TITLE = "title"
        private const val ARGS_TITLE_ID = "titleID"
        private const val ARGS_MESSAGE = "message"
        private const val ARGS_MESSAGE_ID = "messageId"
        private const val ARGS_POSITIVE = "positive"
        private const val ARGS_POSITIVE_ID = "positiveId"
        private const val ARGS_NEGATIVE = "negative"
        private const val ARGS_NEGATIVE_ID = "negativeId"
        private const val ARGS_BUNDLE = "bundle"
        private const val ARGS_CANCELABLE = "cancelable"

        /**
         * For each text, pass either the string or its resource id and leave the other at its
         * default; if both are given, the string takes precedence. For example, titleId =
         * R.string.x with title null shows the resource text. cancelable has no default and must
         * always be given.
         */
        fun newInstance(
            requestId: Int,
            title: String? = null,
            @StringRes titleId: Int = -1,
            message: String? = null,
            @StringRes messageId: Int = -1,
            positive: String? = null,
            @StringRes positiveId: Int = -1,
            negative: String? = null,
            @StringRes negativeId: Int = -1,
            cancelable: Boolean,
            bundle: Bundle? = null
        ): MessageDialog {
            val args = Bundle()
            args.putInt(ARGS_REQUEST_ID, requestId)
            args.putString(ARGS_TITLE, title)
            args.putString(ARGS_MESSAGE, message)
            args.putString(ARGS_POSITIVE, positive)
            args.putString(ARGS_NEGATIVE, negative)
            // Ids are stored even when they are -1, so getStringArgs can tell an absent text from
            // a resource id.
            args.putInt(ARGS_TITLE_ID, titleId)
            args.putInt(ARGS_MESSAGE_ID, messageId)
            args.putInt(ARGS_POSITIVE_ID, positiveId)
            args.putInt(ARGS_NEGATIVE_ID, negativeId)
            args.putBoolean(ARGS_CANCELABLE, cancelable)
            args.putBundle(ARGS_BUNDLE, bundle)
            val fragment = MessageDialog()
            fragment.arguments = args
            return fragment
        }
    }
}

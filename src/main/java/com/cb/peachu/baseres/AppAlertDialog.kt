/*
 * Builds and shows an alert Dialog from a Bundle and keeps the last one it showed. The companion's
 * handlers take the owning AppAlertDialog. Confirm dismisses the dialog and then calls the
 * listener; cancel only dismisses.
 */
package com.cb.peachu.baseres

import app.click.CallAndDialogClickListener
import app.click.MultiClickListener
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cb.peachu.callkit.R

/**
 * A confirm dialog: the bundle's "message", and its "cancelText" and "confirmText" on the two
 * buttons (an empty text keeps the button's own). Confirm dismisses and tells the listener; cancel
 * only dismisses.
 */
class AppAlertDialog {
    fun interface OnButtonClickListener {
        fun onConfirmClick()
    }

    /**
     * Null means confirm only dismisses the dialog.
     */
    private var listener: OnButtonClickListener? = null
    var dialog: Dialog? = null
        private set

    fun setOnButtonClickListener(listener: OnButtonClickListener?) {
        this.listener = listener
    }

    /**
     * Each call builds a new Dialog and replaces the stored one, without dismissing a dialog shown
     * earlier.
     */
    fun showDialog(context: Context, bundle: Bundle) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_app_alert)
        dialog.findViewById<TextView>(R.id.tvAlertMessage).text = bundle.getString("message")
        dialog.findViewById<TextView>(R.id.tvAlertCancel).apply {
            // A missing or empty text leaves the button with the text from its layout.
            bundle.getString("cancelText").takeUnless { it.isNullOrEmpty() }?.let { text = it }
            setOnClickListener(CallAndDialogClickListener(this@AppAlertDialog, 0))
        }
        dialog.findViewById<TextView>(R.id.tvAlertConfirm).apply {
            bundle.getString("confirmText").takeUnless { it.isNullOrEmpty() }?.let { text = it }
            setOnClickListener(MultiClickListener(this@AppAlertDialog, 0))
        }
        // The dialog is stored before it is shown, so the companion handlers can reach it.
        this.dialog = dialog
        dialog.show()
    }

    companion object {
        @JvmStatic
        fun onConfirmClick(dialog: AppAlertDialog, v: View?) {
            // The dismiss happens before the listener runs. If showDialog was never called, dialog
            // is null and only the listener is called.
            dialog.dialog?.dismiss()
            dialog.listener?.onConfirmClick()
        }

        @JvmStatic
        fun onCancelClick(dialog: AppAlertDialog, v: View?) {
            dialog.dialog?.dismiss()
        }
    }
}

/*
 * Shows a message resource in a two-button dialog and reports an integer back to the caller.
 * showWithValue stores the value before showing the dialog. OK dismisses the dialog and then
 * passes that stored value to callback, while cancel runs the optional onCancel hook and then
 * dismisses. The cancelable flag controls both back-press and outside-touch dismissal.
 */
package com.chinamobile.iot.easiercharger.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.chinamobile.iot.easiercharger.R

class ConfirmDialog(
    ctx: Context,
    private val message: Int,
    private val cancelable: Boolean,
    private val callback: (Int) -> Unit
) : Dialog(ctx, R.style.CustomDialog) {

    /**
     * Stays 0, or keeps the last stored value, when the dialog is opened with plain show() instead
     * of showWithValue.
     */
    private var pendingValue: Int = 0
    var onCancel: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_bind_acc)
        setupViews()
    }

    private fun setupViews() {
        findViewById<TextView>(R.id.tv_msg).setText(message)
        val okBtn = findViewById<TextView>(R.id.ok)
        okBtn.setOnClickListener { clickOk(it) }
        findViewById<TextView>(R.id.cancel).setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }
        setCanceledOnTouchOutside(cancelable)
        setCancelable(cancelable)
    }

    fun showWithValue(value: Int) {
        pendingValue = value
        show()
    }

    private fun clickOk(v: View) {
        dismiss()
        callback(pendingValue)
    }
}

package net.galrevo.booking.server

import android.app.Dialog
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import org.json.JSONObject

/**
 * Shows a server error to the user. A screen fills in the dialog to show it in, the error text
 * (the server's JSON error body, or a plain message) and a listener, then calls build() or
 * translateError(owner). The text is read under the names the screens use for it: text, message,
 * error, errorBody, errorResponse and responseState are one field, and callback is the listener.
 */
class ErrorResponseHandlerBuilder @Inject constructor() {
    @JvmField
    var dialog: Dialog? = null

    @JvmField
    var text: String? = null

    @JvmField
    var listener: ErrorResponseHandlerListener? = null

    var message: String?
        get() = text
        set(value) { text = value }
    var error: String?
        get() = text
        set(value) { text = value }
    var errorBody: String?
        get() = text
        set(value) { text = value }
    var errorResponse: String?
        get() = text
        set(value) { text = value }
    var responseState: String?
        get() = text
        set(value) { text = value }
    var callback: ErrorResponseHandlerListener?
        get() = listener
        set(value) { listener = value }

    /** A copy of another builder's dialog, text and listener. */
    constructor(builder: ErrorResponseHandlerBuilder) : this() {
        dialog = builder.dialog
        text = builder.text
        listener = builder.listener
    }

    fun setDialog(dialog: Dialog?): ErrorResponseHandlerBuilder = apply { this.dialog = dialog }

    fun setText(text: String?): ErrorResponseHandlerBuilder = apply { this.text = text }

    fun setListener(listener: ErrorResponseHandlerListener?): ErrorResponseHandlerBuilder =
        apply { this.listener = listener }

    /** Shows the error now; the dialog stays until the user closes it. */
    fun build(): ErrorResponseHandlerBuilder = apply { show(null) }

    /** Shows the error; the dialog is closed when owner is destroyed. */
    fun translateError(owner: LifecycleOwner) {
        show(owner)
    }

    /**
     * The text to show: the "message" of a JSON error body, else its "error", else the text itself
     * when it is not JSON; null when there is no text.
     */
    fun translateErrorMessage(): String? {
        val body = text?.takeIf { it.isNotBlank() } ?: return null
        val json = parse(body) ?: return body
        return json.optString("message").ifBlank { json.optString("error") }.ifBlank { null }
    }

    private fun parse(body: String): JSONObject? =
        try { JSONObject(body) } catch (e: Exception) { null }

    private fun show(owner: LifecycleOwner?) {
        val json = text?.let { parse(it) }
        val code = json?.let { it.optInt("statusCode", it.optInt("code")) } ?: 0
        val message = translateErrorMessage() ?: GENERIC_ERROR
        listener?.errorListener(code, json?.optString("error").orEmpty(), message, json?.optString("detail").orEmpty())
        val dialog = dialog ?: return
        val context = dialog.context
        val retry = listener is IErrorDialog
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 24)
            addView(TextView(context).apply { text = message })
            addView(Button(context).apply {
                text = if (retry) RETRY else OK
                setOnClickListener {
                    dialog.dismiss()
                    listener?.onAskPromptApprove()
                }
            }, LinearLayout.LayoutParams(-2, -2).apply { gravity = Gravity.END })
        }
        dialog.setContentView(content)
        dialog.setOnCancelListener { listener?.onAskPromptReject() }
        owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss()
        })
        dialog.show()
    }

    /** Told of each error shown, and of the user's answer to its dialog. */
    interface ErrorResponseHandlerListener {
        fun errorListener(code: Int, error: String, message: String, detail: String) {}
        fun onAskPromptApprove() {}
        fun onAskPromptReject() {}
    }

    /** A listener whose dialog offers to try again (approve) or to leave the page (cancel). */
    interface IErrorDialog : ErrorResponseHandlerListener {
        fun onRetry()
        fun onExitPage()
        override fun onAskPromptApprove() = onRetry()
        override fun onAskPromptReject() = onExitPage()
    }

    private companion object {
        const val GENERIC_ERROR = "خطایی رخ داده است"
        const val OK = "متوجه شدم"
        const val RETRY = "تلاش مجدد"
    }
}

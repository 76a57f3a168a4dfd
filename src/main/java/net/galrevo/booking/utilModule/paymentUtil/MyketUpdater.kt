/*
 * Checks through a helper whether a newer version of packageName exists and, if so, shows a dialog
 * whose buttons open the store's details or download page for that package. connectService shows
 * the optional loading view and starts the helper's setup. When setup reports error type 0, it
 * asks for the update state, and mCheckAppUpdateListener hides the loading view and opens the
 * dialog. Call setLoadingView before connectService if a loading view should appear; onDestroy
 * releases the helper.
 */
package net.galrevo.booking.utilModule.paymentUtil

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible

import unnamed.AppUpdateHelper
import unnamed.UpdateListener

class MyketUpdater(private val context: Context, private val packageName: String) {
    private val TAG = "MyketUpdater"

    /**
     * Shows a one-button plain-text dialog whose detail button, relabelled with the commit string,
     * only dismisses it; the download button is INVISIBLE, so it still keeps its layout space.
     */
    private fun alert(message: String) {
        val dialog = AlertDialog.Builder(context).create()
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.dialog_myket_alert_layout, null) as LinearLayout
        val tvBody = dialogView.findViewById<View>(R.id.tvBody) as TextView
        val btnAppDetail = dialogView.findViewById<View>(R.id.btnAppDetail) as Button
        val btnAppDownload = dialogView.findViewById<View>(R.id.btnAppDownload) as Button

        tvBody.text = message
        btnAppDetail.text = context.getString(R.string.commit)
        btnAppDetail.setOnClickListener {
            dismissAlert(dialog)
        }
        btnAppDownload.visibility = View.INVISIBLE

        dialog.setView(dialogView)
        dialog.show()
    }

    private fun openMyketAppDetail() {
        openIntent("myket://details?id=$packageName")
    }

    private fun openMyketAppDetailAndDownload() {
        openIntent("myket://download/$packageName")
    }

    /**
     * FLAG_ACTIVITY_NO_HISTORY keeps the opened screen off the back stack once the user leaves it.
     */
    private fun openIntent(intentUrl: String) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.data = Uri.parse(intentUrl)
        context.startActivity(intent)
    }

    private fun dismissAlert(dialog: AlertDialog) {
        dialog.dismiss()
    }

    private var loadingView: View?
    private var mMyketHelper: AppUpdateHelper?

    private val mCheckAppUpdateListener = UpdateListener { errorInfo, result ->
        showLoading(false)

        // 0 is the success code
        if (errorInfo.errorType == 0 && result.isNewUpdateVersionAvailable)
            updateAlert(result.updateDescription)
    }

    /**
     * Returns this so it can be chained onto the constructor.
     */
    fun setLoadingView(loadingView: View): MyketUpdater {
        this.loadingView = loadingView
        return this
    }

    init {
        mMyketHelper = AppUpdateHelper(context)
        loadingView = null

    }

    fun connectService() {
        showLoading(true)
        // On success the loading view stays visible until mCheckAppUpdateListener hides it, so
        // return@startSetup skips the hide below.
        mMyketHelper?.startSetup { result ->
            // 0 is the success code
            if (result.errorType == 0) {
                mMyketHelper?.checkAppUpdateState(mCheckAppUpdateListener)
                return@startSetup
            }
            showLoading(false)
        }
    }

    fun onDestroy() {
        mMyketHelper?.destroy()
        // Once it is null, the safe calls make later connectService calls skip setup.
        mMyketHelper = null
    }

    /**
     * A null loadingView makes this a no-op; false uses gone, which also frees the view's layout
     * space.
     */
    private fun showLoading(v: Boolean) {
        loadingView
            ?.also { if (v) it.visible() else it.gone() }
    }

    private fun updateAlert(message: String) {
        val dialog = AlertDialog.Builder(context).create()
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.dialog_myket_alert_layout, null) as LinearLayout
        val tvBody = dialogView.findViewById<View>(R.id.tvBody) as TextView
        val btnAppDetail = dialogView.findViewById<View>(R.id.btnAppDetail) as Button
        val btnAppDownload = dialogView.findViewById<View>(R.id.btnAppDownload) as Button

        // Neither button dismisses the dialog; each builds its URI from packageName, e.g.
        // "com.example" gives details?id=com.example or download/com.example.
        btnAppDetail.apply {
            this.setOnClickListener { openMyketAppDetail() }
        }

        btnAppDownload.apply {
            this.setOnClickListener { openMyketAppDetailAndDownload() }
        }
        // The update description is rendered as HTML, so its tags become formatting.
        tvBody.text = Html.fromHtml(message)

        dialog.setView(dialogView)
        dialog.show()
    }
}

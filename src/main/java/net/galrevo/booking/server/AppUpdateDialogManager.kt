/*
 * Turns an update state into an InfoBanner and dialogs, and finally into either a direct download
 * or a store page. analyzeStateAndShowBanner and analyzeStateAndShowDialog read the banner and
 * dialog parts of UiAppUpdateState. They lead to showChangeLog, showDownloadAppDialog or
 * showForceDialog, and all of these end in downloadApp. Most paths pass openMarket as the negation
 * of isGooglePlay. The Google Play dialog path passes false, so its download button downloads
 * directly after the change log.
 */
package net.galrevo.booking.server

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import java.util.Locale
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.InfoBanner
import net.galrevo.booking.ui.view.dialog.BottomSheetChangeLog
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.showAsToast
import timber.log.Timber
import unnamed.AvailableUpdates
import unnamed.ChangeLogItem
import unnamed.ChangeLogListener
import unnamed.ForceUpdateState
import unnamed.NeedUpdateState
import unnamed.UiAppUpdateState

/**
 * All dialogs and intents use this activity, so it must still be alive when a banner or button
 * callback fires.
 */
class AppUpdateDialogManager(private val activity: FragmentActivity) {
    private val TAG = "AppUpdateDialogManager"


    /**
     * With openMarket false, the app is downloaded directly. With it true, flavor "bpay" opens
     * Bazaar and "mpay" opens Myket, falling back to ActivityUtils.openMarket when the store app
     * is missing. Any other flavor also downloads directly.
     */
    fun downloadApp(
        openMarket: Boolean,
        flavor: String,
    ) {
        // The outer catch covers startActivity failures in the store branches, which the inner
        // catches do not wrap. It shows a fixed toast and logs the message.
        try {
            if (!openMarket) {
                try {
                    ActivityUtils.downloadLatestVersion(activity)
                } catch (e: Exception) {
                    // Only the exception message is shown, and that message may be null.
                    e.message.showAsToast(activity)
                }
            } else {
                if (flavor.equals("bpay")) {

                    if (ActivityUtils.isPackageExists(activity, "com.farsitel.bazaar")) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = "bazaar://details?id=net.galrevo.booking".toUri()
                        // Restricting the intent to the store package keeps the details page in
                        // that store, not in another app handling the scheme.
                        intent.setPackage("com.farsitel.bazaar")
                        activity.startActivity(intent)
                    } else {
                        ActivityUtils.openMarket(activity)
                    }


                } else if (flavor.equals("mpay")) {

                    if (ActivityUtils.isPackageExists(activity, "ir.mservices.market")) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = "myket://details?id=net.galrevo.booking".toUri()
                        intent.setPackage("ir.mservices.market")
                        activity.startActivity(intent)
                    } else {
                        ActivityUtils.openMarket(activity)
                    }


                } else {
                    try {
                        ActivityUtils.downloadLatestVersion(activity)
                    } catch (e: Exception) {
                        e.message.showAsToast(activity)
                    }
                }
            }
        } catch (exception: Exception) {
            "خطا در دانلود آخرین نسخه".showAsToast(activity)
            Timber.d(exception.message)
        }
    }


    /**
     * Copies the window's current attributes, widens the dialog to full screen width with height
     * fitted to content, then shows it. The window must exist, or the non-null assertion throws.
     */
    private fun resizeDialog(dialog: Dialog) {
        val lp: WindowManager.LayoutParams = android.view.WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT // Height adjusts to content
        // Apply the layout parameters to the dialog
        dialog.window!!.attributes = lp
        dialog.show() // Show the dialog to apply changes
    }


    fun showChangeLog(
        openMarket: Boolean,
        flavor: String?,
        items: List<ChangeLogItem>
    ) {
        // The install-again button downloads only when a flavor is known; hiding the sheet just
        // logs.
        BottomSheetChangeLog.Builder()
            .setItems(items)
            .setListener(object : ChangeLogListener {
                override fun onClickInstallAgain() {
                    if (flavor!=null)
                    downloadApp(openMarket, flavor)
                }

                override fun onHideDialog() {
                    Timber.tag(TAG).d("onInsideApp: clicked")
                }
            })
            .build()
            .show(activity.supportFragmentManager, null)
    }
    fun analyzeStateAndShowBanner(uiState: UiAppUpdateState,banner: InfoBanner){
        when(val b = uiState.bannerState){
            is AvailableUpdates ->{
                banner.setInfoVisible(true)
                banner.setInfoStatus(InfoBanner.InfoBannerStatus.INFO)
                banner.setInfoText(activity.getString(R.string.galrevo_update_dialog_body_text))
                // The banner tap opens the change log rather than downloading, with openMarket
                // derived from the banner state.
                banner.setListener { showChangeLog(!b.isGooglePlay,b.flavor,b.items) }
            }
            is NeedUpdateState->{
                // Locale.US keeps the day count in Latin digits whatever the device locale is.
                val message = String.format(
                    Locale.US,
                    activity.getString(R.string.galrevo_update_dialog_need_update_body_text),
                    b.daysLeft
                )
                banner.setInfoVisible(true)
                banner.setInfoStatus(InfoBanner.InfoBannerStatus.ERROR)
                banner.setInfoText(message)
                // Tapping reuses the same days-left message in the download dialog.
                banner.setListener { showDownloadAppDialog(!b.isGooglePlay, b.flavor, message) }
            }
            else->{
                // Any other banner state hides the banner.
                banner.setInfoVisible(false)
            }
        }
    }
    fun analyzeStateAndShowDialog(uiState: UiAppUpdateState
                                            ,showMarketUpdate:(flavor: String,isGooglePlay: Boolean)->Unit
                                            ){

        when(val s = uiState.dialogState){
            is AvailableUpdates ->{
                // On Google Play the download dialog gets the items, so OK shows the change log
                // before downloading. Other sources are left to the caller through
                // showMarketUpdate.
                if (s.isGooglePlay){
                    showDownloadAppDialog(
                        false,
                        s.flavor,
                        items = s.items
                    )
                }else{
                    showMarketUpdate(s.flavor,s.isGooglePlay)
                }
            }
            is NeedUpdateState->{
                val message = String.format(
                    Locale.US,
                    activity.getString(R.string.galrevo_update_dialog_need_update_body_text),
                    s.daysLeft
                )
                showDownloadAppDialog(
                    !s.isGooglePlay,
                    s.flavor,
                    message
                )

            }
            is ForceUpdateState ->{
                // A forced update shows a non-cancelable dialog whose buttons both close the app.
                showForceDialog(
                    !s.isGooglePlay,
                    s.flavor,
                )
            }
            else->{}
        }
    }

    /**
     * Builds a non-cancelable dialog on the dialog_no_credit layout, reusing its
     * deposit-confirmation button ids. The message defaults to the general update text and the
     * items default to an empty list.
     */
    fun showDownloadAppDialog(
        openMarket: Boolean,
        flavor: String,
        message:String=activity.getString(R.string.galrevo_update_dialog_body_text),
        items: List<ChangeLogItem> = emptyList()
    ) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_no_credit)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val title: TextView
        val messageInside: TextView
        val cancelButton: TextView
        val okButton: TextView
        title = dialog.findViewById(R.id.title) as TextView
        messageInside = dialog.findViewById(R.id.tv_currency_dialog_title) as TextView
        cancelButton = dialog.findViewById(R.id.cancel_button_in_deposit_confirmation)
        okButton = dialog.findViewById(R.id.ok_button_in_deposit_confirmation)
        okButton.text = activity.resources.getString(R.string.download)
        okButton.setTypeface(okButton.getTypeface(), Typeface.BOLD)
        cancelButton.text =
            activity.resources.getString(R.string.galrevo_update_in_dialog_cancel_button)
        title.text = activity.resources.getString(R.string.galrevo_update_in_dialog_title)
        messageInside.text = message


        okButton.setOnClickListener{
            // With no items, OK downloads at once. Otherwise it opens the change log, whose
            // install button performs the download.
            if (items.isEmpty()){
                downloadApp(openMarket, flavor)
            }else{
                showChangeLog(openMarket,flavor,items)
            }
            dialog.dismiss()
        }
        cancelButton.setOnClickListener { dialog.dismiss() }

        // Attributes are copied before show and applied after it, so the shown window takes the
        // full width with wrap-content height.
        val lp: WindowManager.LayoutParams = android.view.WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT // Height adjusts to content
        dialog.show()
        // Apply the layout parameters to the dialog
        dialog.window!!.attributes = lp
    }

    private fun showForceDialog(
        openMarket: Boolean,
        flavor: String,
    ) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_ask)
        // Not cancelable, so back and outside touches cannot close it. Only the two buttons can,
        // and each closes the app.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        val tvMessage = dialog.findViewById<TextView>(R.id.tv_message)
        val tvApprove = dialog.findViewById<TextView>(R.id.tv_approve)
        val tvReject = dialog.findViewById<TextView>(R.id.tv_reject)
        tvApprove.text = "بروزرسانی"
        tvReject.text = "خروج"
        tvTitle.text = "نسخه جدید آوا"
        tvMessage.text = "نسخه فعلی آوا غیر قابل استفاده است. برای ادامه استفاده از آوا نسخه جدید را نصب کنید"

        tvApprove.setOnClickListener {
            downloadApp(
                openMarket,
                flavor,
            )
            dialog.dismiss()
            // finishAffinity closes every activity in the task right after the download or store
            // intent is started, so the old version cannot keep being used.
            activity.finishAffinity()
        }
        tvReject.setOnClickListener {
            dialog.dismiss()
            activity.finishAffinity()
        }

        // resizeDialog also calls show, so the force dialog has no separate show call.
        resizeDialog(dialog) // Resize the dialog
    }

}

/*
 * Decides, once per construction, whether to ask the user for a store review and, on a yes, opens
 * the app's comment page in the Bazaar or Myket store app. The init block runs the whole check, so
 * building this object can show a bottom sheet on the given activity's fragment manager. The check
 * reads shared preferences for a done flag, a show switch, the subscription expiry and the session
 * count. PmfAskListener receives this manager and both availability flags, and each store route
 * sets the done flag only after its activity starts without throwing.
 */
package net.galrevo.booking.server

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.ReviewManagerFactory
import javax.inject.Inject
import javax.inject.Singleton
import net.galrevo.booking.R
import net.galrevo.booking.feature.chatwoot.presentation.SupportNavigator
import net.galrevo.booking.ui.view.dialog.BottomSheetAsk
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.general.captureBySentry
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import timber.log.Timber
import unnamed.PmfAskListener

@Singleton
class AppReviewManager constructor(
    @Deprecated("this activity should not be passed in here") val activity: FragmentActivity
) {

    private val TAG = "AppReviewManager"

    @Inject
    lateinit var supportNavigator: SupportNavigator

    init {
        // Runs during construction, so the activity must already be able to host a fragment
        // transaction when this object is created.
        inAppReview()
    }

    private fun inAppReview() {
        // Stops early once a review has been recorded as done, or when showing reviews is switched
        // off in settings.
        if (SharedPreferencesSettingFile.isInAppReviewDone(activity) ||
            !SharedPreferencesSettingFile.getShowReview()
        ) {
            return
        }

        val bazaarPackageName = "com.farsitel.bazaar"
        val myketPackageName = "ir.mservices.market"
        // Both flags are kept and handed to the listener, so the store chosen later matches what
        // was installed when the sheet was built.
        val isBazaarAvailable =
            ActivityUtils.isPackageExists(activity, bazaarPackageName)
        val isMyketAvailable =
            ActivityUtils.isPackageExists(activity, myketPackageName)

        // Check if any market app is available
        if (!isBazaarAvailable && !isMyketAvailable) {
            return
        }

        // The stored expiry in seconds is multiplied into milliseconds to compare with
        // currentTimeMillis. The map entry must be a non-null Long, or the cast throws.
        val expireTimeInSeconds =
            (SharedPreferencesSettingFile.getSubscriptionStatus(activity)["expirationDateInSeconds"] as Long) * 1000
        val currentTimeInMillis = System.currentTimeMillis()

        val timeDifferenceInMillis = expireTimeInSeconds - currentTimeInMillis

        // Check if the difference is greater than or equal to 15 days
        val isFifteenDaysOrMore = timeDifferenceInMillis >= (15 * 24 * 60 * 60 * 1000)

        // Divisor for the session counter; debug and stage builds ask five times less often.
        val sendPmfFlag = if (DevelopMentUtils.isDebug() || DevelopMentUtils.isStage()) {
            5000
        } else {
            1000
        }
        // Show in-app review dialog based on session count and time condition
        if (SharedPreferencesSettingFile.getSessionNumber(activity) % sendPmfFlag == 0 && isFifteenDaysOrMore) {
            BottomSheetAsk.Builder()
                .setTitle("")
                .setDescription(activity.getString(R.string.pmf_dialog_title))
                .setOkButtonText(activity.getString(R.string.yes))
                .setCancelButtonText(activity.getString(R.string.no))
                .setListener(PmfAskListener(this, isBazaarAvailable, isMyketAvailable))
                .build()
                .show(activity.supportFragmentManager, null)
        }
    }

    fun openMarketInAppReview(isBazaarAvailable: Boolean, isMyketAvailable: Boolean) {
        Timber.d("isBazaarAvailable:${isBazaarAvailable}, isMyketAvailable:${isMyketAvailable}")
        // Bazaar wins when both stores are present; whenever the Bazaar flag is false the Myket
        // route is taken.
        if (isBazaarAvailable) showBazaarReviewDialog() else showMyketReviewDialog()
    }



    /**
     * Targets the Bazaar package explicitly with ACTION_EDIT. Only ActivityNotFoundException is
     * caught, and the done flag is then left unset, so a later qualifying session can ask again.
     */
    private fun showBazaarReviewDialog() {
        val intent = Intent(Intent.ACTION_EDIT)
        intent.data = "bazaar://details?id=net.galrevo.booking".toUri()
        intent.setPackage("com.farsitel.bazaar")
        try {
            activity.startActivity(intent)
            SharedPreferencesSettingFile.setIsInAppReviewDone(activity, true)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * No package is set, so any app handling the myket scheme may open it. Any exception goes to
     * captureBySentry and leaves the done flag unset.
     */
    private fun showMyketReviewDialog() {
        val intent = Intent()
        // this means to get action view of one application
        intent.setAction(Intent.ACTION_VIEW)
        // actual myket comment activity of your app
        // can be turn into string template for having dynamic package-name/activity
        intent.setData("myket://comment?id=net.galrevo.booking".toUri())
        try {
            activity.startActivity(intent)
            SharedPreferencesSettingFile.setIsInAppReviewDone(activity, true)
        } catch (e: java.lang.Exception) {
            e.captureBySentry()
        }
    }

    private fun showPlayReviewDialog() {
        // In play store, show in-app review dialog
        var context: Context? = activity.applicationContext
        if (context == null) {
            context = activity
        }
        val reviewManager = ReviewManagerFactory.create(context)
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { taskInner ->
            if (taskInner.isSuccessful) {
                val reviewInfo = taskInner.result
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { taskInnerInner ->
                    Timber.d("Review flow completed\nTask: $taskInnerInner")
                    SharedPreferencesSettingFile.setIsInAppReviewDone(activity, true)
                }
            }
        }
    }
}

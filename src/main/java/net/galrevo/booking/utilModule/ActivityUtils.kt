/*
 * Collects app-wide helpers that turn stored settings and arguments into intents for browsers, app
 * stores, the dialer, SMS and messaging apps, plus analytics calls and small UI helpers. Many
 * helpers read values such as the user's phone, links, support numbers and language from
 * SharedPreferencesSettingFile and reach the application through App.get(). Support contact goes
 * to WhatsApp when either of two WhatsApp packages is installed and to SMS otherwise. Logout uses
 * the shared isLoggingOut flag and an IO coroutine scope. It resets the chat session, wipes
 * preferences and the session manager, drops the database in the background and restarts the task
 * on the welcome screen.
 */
package net.galrevo.booking.utilModule

import android.app.Activity
import android.app.ActivityOptions
import android.app.Application
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.navigation.NavController

import com.google.firebase.analytics.FirebaseAnalytics

import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent

import java.io.File
import java.net.URLEncoder
import java.util.HashMap
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.LoginRegisterActivity
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.activities.ProofViewerActivity
import net.galrevo.booking.ui.view.activities.WelcomeActivity
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.general.captureBySentry
import net.galrevo.booking.utilModule.general.toValidPhoneNo
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

import dagger.hilt.android.EntryPointAccessors
import unnamed.SessionEntryPoint
import com.google.android.material.snackbar.Snackbar
import unnamed.ToastUtils

object ActivityUtils {

    private val TAG = "ActivityUtils"
    const val MYKET_PACKAGE_NAME: String = "ir.mservices.market"
    const val BAZAAR_PACKAGE_NAME: String = "com.farsitel.bazaar"
    var upSellTrack: String = ""
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Volatile so that a write from one thread is seen at once by logOutLocally running on
     * another.
     */
    @Volatile
    var isLoggingOut: Boolean = false

    /**
     * Both preference files are emptied with apply(), so the disk write happens asynchronously
     * while the in-memory values are cleared at once.
     */
    private fun removeData() {
        SharedPreferencesSettingFile.getSharedPreferencesSetting(App.get()!!).edit().clear().apply()
        SharedPreferencesSettingFile.getSharedPreferencesSMSTemplates(App.get()!!).edit().clear().apply()
        App.get()!!.clearSessionManager()
    }

    fun contactEitaa(context: Context, bodyText: String? = null) {
        val url = "https://eitaa.ir/exampleapp"
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = url.toUri()
        }
        context.startActivity(intent)
    }

    fun contactRubika(context: Context) {
        val url = "https://rubika.ir/exampleapp"
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = url.toUri()
        }
        context.startActivity(intent)
    }

    @JvmStatic
    fun trackEvent(eventName: String, context: Context) {
        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent(eventName, null)
    }


    /**
     * Checks whether a package is installed. The answer comes from whether getPackageInfo throws:
     * NameNotFoundException means the package is missing, and the returned info itself is never
     * read.
     */
    fun isPackageExists(context: Context?, targetPackage: String?): Boolean {
        val pm: PackageManager? = context?.packageManager
        var info: PackageInfo? = null

        try {
            info = pm?.getPackageInfo(targetPackage!!, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        } catch (e: NullPointerException) {
            e.captureBySentry()
            return false
        }

        return true
    }

    fun contactSupport(context: Context, phone: String, userMessage: String = "") {

        // The stored phone is normalised with toValidPhoneNo before it goes into the default
        // message.
        val userPhone = SharedPreferencesSettingFile.getphone(context)?.toValidPhoneNo()

        // A blank userMessage, including only whitespace, is replaced by a fixed default text that
        // embeds userPhone.
        val message = if (userMessage.isBlank())
            "پشتیبانی نمونه سلام\nمن با شماره نمونه $userPhone به کمک شما نیاز دارم.\n"
        else userMessage

        // Either the consumer or the business WhatsApp package is enough to take the wa.me route.
        // Each route logs its own Firebase event before the intent starts.
        if (isPackageExists(context, "com.whatsapp") || isPackageExists(
                context, "com.whatsapp.w4b"
            )) {
            trackEvent("support_whatsapp", context)
            val smsNumber = phone
            // The message is URL-encoded as UTF-8, so spaces become "+" and newlines "%0A"; for
            // example "Hi there\nok" becomes "Hi+there%0Aok".
            val url = "https://wa.me/$smsNumber?text=${URLEncoder.encode(message, "UTF-8")}"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = url.toUri()
            context.startActivity(i)

        } else {
            trackEvent("support_sms", context)
            sendSms(context, phone, message)

        }


    }


    @Deprecated("use another library, it is awful")
    @JvmStatic
    fun showSnakbarDownServer(
        message: String?, size: Int, view: View?, context: Context
    ) {
        if (view != null) {
            // Snackbar duration 0 is Snackbar.LENGTH_LONG. A null message is shown as an empty
            // string.
            Snackbar.make(
                view, message ?: "", 0
            ).show()
        } else {
            // Without a view to anchor a Snackbar, a short Toast is shown instead.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }


    fun sendTelegramMessage(context: Context, username: String, message: String) {

        // The fallback only replaces newlines with "%0A" and leaves every other character
        // unencoded.
        val message1 = try {
            URLEncoder.encode(
                message, "UTF-8"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            message.replace("\n", "%0A")
        }

        val parse = "https://t.me/$username?text=$message1".toUri()
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = parse

        context.startActivity(intent)
    }

    fun sendWhatsappMessage(context: Context, phone: String, message: String) {

        val message1 = try {
            URLEncoder.encode(
                message, "UTF-8"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            message.replace("\n", "%0A")
        }

        if (isPackageExists(context, "com.whatsapp") || isPackageExists(
                context, "com.whatsapp.w4b"
            )) {
            trackEvent("support_whatsapp", context)
            val smsNumber = phone
            val url = "https://wa.me/$smsNumber?text=$message1"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = url.toUri()
            context.startActivity(i)
        } else {
            // The SMS fallback gets the raw message, not message1, because sms_body is an intent
            // extra rather than part of a URL.
            trackEvent("support_sms", context)
            sendSms(context, phone, message)

        }


    }

    /**
     * An Activity argument selects the openLinkInBrowser overload that accepts only http or https
     * links.
     */
    fun downloadLatestVersion(activity: Activity) {
        val link = SharedPreferencesSettingFile.getDownloadLink(activity)
        openLinkInBrowser(activity, link)
    }


    /**
     * Returns true when there is an active network that is connected or still connecting, and
     * false when no network is active.
     */
    fun isConnected(): Boolean {
        val connectivityManager: ConnectivityManager =
            App.get()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }


    fun hideKeyboard(activity: Activity) {
        // When nothing has focus, a new View created for this activity stands in, so the call
        // always has a view to read a token from.
        val view: View = activity.currentFocus ?: View(activity)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun logOutLocally() {
        // Once set, any further call returns at once until something resets the flag, so a second
        // logout cannot run while one is under way.
        if (isLoggingOut) return
        isLoggingOut = true

        // The chat session is reset synchronously here, before preferences are cleared, and is
        // reset once more inside the coroutine below.
        App.get()?.applicationContext?.let { context ->
            val entryPoint = EntryPointAccessors.fromApplication(context, SessionEntryPoint::class.java)
            entryPoint.chatwootSessionManager().reset()
        }

        SharedPreferencesSettingFile.shouldSeeIntro = true
        removeData()

        // launch returns at once, so the welcome screen is started before the database drop has
        // finished.
        scope.launch {
            // Room goes with the session, as the preferences did above.
            App.get()?.dropDatabaseAsync()
            try {
                val context = App.get()!!.applicationContext
                EntryPointAccessors.fromApplication(context, SessionEntryPoint::class.java)
                    .chatwootSessionManager().reset()
            } catch (e: IllegalStateException) {
                // The entry point may be unavailable; logging out goes on without it.
            }
        }
        trackInMetrix(App.get()?.applicationContext?.getString(R.string.metrix_event_logout) ?: "logout")

        val intent = Intent(
            App.get(), WelcomeActivity::class.java
        )

        // CLEAR_TASK with NEW_TASK removes every activity in the task and makes WelcomeActivity
        // its only screen. NEW_TASK is required because the start comes from the application
        // context.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        App.get()?.startActivity(intent)
    }

    /**
     * A guest whose phone is registered already logs in with it: the guest's session, settings and
     * Room go, and the login screen opens above the welcome screen with the phone.
     */
    fun letGuestUserToLoginScreen(phone: String) {
        // If a logout is already under way, logOutLocally returns early, but the login screen is
        // still started with the phone extra.
        logOutLocally()
        App.get()?.startActivity(Intent(App.get(), LoginRegisterActivity::class.java).putExtra("phone", phone).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun showPmfDialog(application: MainActivity) {
        DevelopMentUtils.isDebug()
        val dialog = Dialog(application)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_no_credit)
        // The transparent window background lets the layout's own shape and colours show, without
        // the default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        // With both cancel paths disabled, the dialog closes only through its two buttons.
        dialog.setCancelable(false)
        val tv_title =
            dialog.findViewById<TextView>(R.id.title)
        val tv_currency_name =
            dialog.findViewById<TextView>(R.id.tv_currency_dialog_title)
        val cancel_button = dialog.findViewById<TextView>(
            R.id.cancel_button_in_deposit_confirmation
        )
        cancel_button.setText(R.string.pmf_dialog_negative_button_label)
        val ok_button = dialog.findViewById<TextView>(
            R.id.ok_button_in_deposit_confirmation
        )
        ok_button.setText(application.getString(R.string.pmf_dialog_positive_button_label))

        tv_title.text = application.getString(R.string.pmf_dialog_title)
        tv_currency_name.text = application.getString(
            R.string.pmf_dialog_text
        )

        ok_button.setOnClickListener {
            // The seen flag is stored before the link opens. application.application selects the
            // openLinkInBrowser(Application, …) overload.
            SharedPreferencesSettingFile.setUserHasSeenPmf()
            openLinkInBrowser(application.application, application.getString(R.string.pmf_url))
            dialog.dismiss()
        }


        cancel_button.setOnClickListener {
            dialog.dismiss()
        }
        // The current window attributes are copied and only the size is changed. They are written
        // back after show(), when the dialog window is in place.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.show()
        dialog.window!!.attributes = layoutParams

    }

    fun getCatalogLink(context: Context): String {

        val link = SharedPreferencesSettingFile.getVitrineLink()
        var phone: String? = SharedPreferencesSettingFile.getphone(context)
        phone = phone!!.replaceFirst("+", "")

        if (link == null) {
            return "https://shop.example/vitrine?phone=$phone"
        }
        return "$link$phone"
    }


    @Deprecated("use another library, it is awful")
    fun show_snakbar(
        messange: String?, size_text: Int, view: View?
    ) {
        if (view != null) {
            Snackbar.make(
                view, messange ?: "", 0
            ).show()
        }
    }

    /**
     * Gives a view a visible press without a click. A DOWN event at the view's centre is followed
     * 300 ms later by a CANCEL, which ends the gesture without the UP that would trigger onClick.
     */
    fun simulateButtonPress(view: View?) {
        if (view == null) {
            return
        }

        val uptimeMillis = SystemClock.uptimeMillis()
        val downEvent = MotionEvent.obtain(
            uptimeMillis, uptimeMillis, MotionEvent.ACTION_DOWN,
            (view.width / 2).toFloat(), (view.height / 2).toFloat(), 0
        )
        view.dispatchTouchEvent(downEvent)
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val cancelTime = SystemClock.uptimeMillis()
            val cancelEvent = MotionEvent.obtain(
                cancelTime, cancelTime, MotionEvent.ACTION_CANCEL,
                (view.width / 2).toFloat(), (view.height / 2).toFloat(), 0
            )
            view.dispatchTouchEvent(cancelEvent)
        }, 300)
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in. It does not place the call, so
     * no call permission is needed.
     */
    fun callCallCenter(activity: Activity) {
        val callCenterPhoneNumber = SharedPreferencesSettingFile.getCallCenterPhoneNumber(
            activity
        )
        activity.startActivity(
            Intent(
                Intent.ACTION_DIAL, Uri.parse("tel:" + callCenterPhoneNumber)
            )
        )
    }

    /**
     * Dials the stored WhatsApp support number in the phone dialer, not in WhatsApp.
     */
    fun callSupport(activity: Activity) {
        val whatsappPhoneNumber = SharedPreferencesSettingFile.getWhatsappPhoneNumber(
            activity
        )
        activity.startActivity(
            Intent(
                Intent.ACTION_DIAL, Uri.parse("tel:" + whatsappPhoneNumber)
            )
        )
    }

    /**
     * navigate(Uri) throws IllegalArgumentException when no deep link in the navigation graph
     * matches. The URL is then handed to any app that can view it, and if that also fails the
     * error is dropped silently.
     */
    fun openLink(context: Context, navController: NavController, url: String) {
        val uri = url.toUri()
        try {
            navController.navigate(uri)
        } catch (e: IllegalArgumentException) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)
            } catch (_: Exception) {
            }
        }
    }

    fun openLinkInBrowser(activity: Activity, link: String?) {
        if (!link.isNullOrEmpty() && (link.startsWith("http://") || link.startsWith("https://"))) {
            try {
                val openMarket = Intent(Intent.ACTION_VIEW)
                openMarket.data = link.toUri()
                openMarket.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(openMarket)
            } catch (e: ActivityNotFoundException) {
                ToastUtils.showToast(activity.getString(R.string.please_install_browser))
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showToast("Error opening link!")
            }
        } else {
            ToastUtils.showToast("Invalid link")
        }
    }

    /**
     * Unlike the Activity overload, this one does no scheme check. A null link gives an intent
     * with no data, and any failure ends in a long Toast.
     */
    fun openLinkInBrowser(context: Context, link: String?) {
        try {
            val openMarket = Intent(Intent.ACTION_VIEW)
            openMarket.data = if (link != null) link.toUri() else null
            openMarket.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(openMarket)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context, R.string.please_install_browser, Toast.LENGTH_LONG
            ).show()
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "خطا", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Picked for Application arguments. Any exception from parsing or starting is caught and shown
     * as a long Toast through the application context.
     */
    fun openLinkInBrowser(application: Application, link: String?) {
        try {
            val openMarket = Intent(Intent.ACTION_VIEW)
            openMarket.data = Uri.parse(link)
            openMarket.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            application.startActivity(openMarket)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                application.applicationContext, R.string.please_install_browser, Toast.LENGTH_LONG
            ).show()
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(application.applicationContext, "خطا", Toast.LENGTH_LONG).show()
        }
    }

    fun openMarket(activity: Activity) {
        val packageName = activity.packageName
        val goToMarket = Intent(Intent.ACTION_VIEW)
        goToMarket.data = "market://details?id=$packageName".toUri()
        activity.startActivity(goToMarket)
    }

    @Deprecated("not used anymore")
    fun trackInMetrix(eventName: String, vararg parameters: Pair<*, *>) {
        val map: MutableMap<Any?, Any?> = HashMap()
        for (pair in parameters) {
            map[pair.first] = pair.second
        }
    }

    @Deprecated("not used anymore")
    fun trackInMetrix(eventName: String) {
    }

    @Deprecated("not used anymore")
    fun trackInMetrix(resId: Int, vararg parameters: Pair<*, *>) {
        val context = App.get()?.context
        if (context != null) {
            val eventName = context.getString(resId)
            val map: MutableMap<Any?, Any?> = HashMap()
            for (pair in parameters) {
                map.put(pair.first, pair.second)
            }
        }
    }

    @Deprecated("not used anymore")
    fun trackInMetrix(resId: Int) {
        val context = App.get()?.context
        if (context != null) {
            val eventName = context.getString(resId)
        }
    }

    fun adtraceTrackEvent(eventName: String) {
        val event = AdTraceEvent(eventName)
        AdTrace.trackEvent(event)
    }


    /**
     * smsto: with an sms_body extra opens a messaging app with the number and text filled in. A
     * null body leaves the text empty, and any start failure shows a short Toast.
     */
    fun sendSms(context: Context, phone: String, smsBody: String?) {
        val uri: Uri = "smsto:$phone".toUri()
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        if (smsBody != null) {
            intent.putExtra("sms_body", smsBody)
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(
                context, "برنامه ای برای ارسال پیامک ندارید", Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Preconditions: context must be an Activity and sharedElement must be non-null, or the cast
     * or the !! throws. The viewer gets the file's absolute path under "photoUri" and white as
     * "bg_color". The element animates under the transition name "transImg".
     */
    fun showFullScreenPicture(context: Context, photoFile: File, sharedElement: View?) {
        val intent = Intent(context, ProofViewerActivity::class.java)
        intent.putExtra("photoUri", photoFile.absolutePath)
        intent.putExtra("bg_color", ContextCompat.getColor(context, R.color.white))
        val activity = context as Activity
        activity.startActivity(
            intent,
            ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement!!, "transImg").toBundle()
        )
    }

    fun updateLangIfNecessary(context: Context) {
        DevelopMentUtils.isDebug()
        // An empty language leaves the configuration untouched.
        if (SharedPreferencesSettingFile.getLanguage().length > 0) {
            // "en", in any case, selects English. Every other non-empty value, such as "de", falls
            // through to Persian.
            val locSettings = if (SharedPreferencesSettingFile.getLanguage().equals(
                    "en", ignoreCase = true
                )
            ) Locale("en")
            else if (SharedPreferencesSettingFile.getLanguage().equals(
                    "fa", ignoreCase = true
                )
            ) Locale("fa")
            else Locale("fa")
            val res = context.getResources()
            val dm = res.getDisplayMetrics()
            val conf = res.getConfiguration()
            // Setting the layout direction from the locale makes "fa" lay screens out right to
            // left. The configuration object is changed in place and then pushed back to the
            // resources.
            conf.setLayoutDirection(locSettings)
            conf.locale = locSettings
            res.updateConfiguration(
                conf, dm
            )
        }
    }

    fun vibrateDevice(context: Context?) {
        if (context == null) return
        // A single 100 ms pulse at the device's default strength. A missing Vibrator service is
        // skipped through the safe call.
        val effect = VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE)
        ContextCompat.getSystemService(context, Vibrator::class.java)?.vibrate(effect)
    }

    /**
     * Uses the application as the Toast context, so this can be called without an activity.
     */
    fun showLongToast(stringResource: Int) {
        Toast.makeText(
            App.get(),
            stringResource, Toast.LENGTH_LONG
        ).show()
    }
}

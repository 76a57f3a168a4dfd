/*
 * Serves as the common parent for the app's activities: it turns on edge-to-edge drawing, applies
 * window insets as padding or margins, sets system bar icon appearance, and offers toast,
 * connectivity, dialog and navigation helpers. On creation, a VIEW intent sends the user to
 * LockScreenActivity when SharedPreferencesSettingFile.getActivePinCode returns true, with a flag
 * that blocks a second launch until the lock screen returns RESULT_OK. Each setContentView
 * overload sets the content, registers one applyDisplayCutouts listener for a non-null view, then
 * sets icon colors and navigation bar contrast. As a CoroutineLoadable it supplies an exception
 * handler that stops loading and passes the error message to onNetworkError.
 */
package net.galrevo.booking.ui.view.activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.findNavController

import kotlin.coroutines.CoroutineContext

import net.galrevo.booking.R
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.general.safeNavigate
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import unnamed.CoroutineLoadable

abstract class BaseActivity : AppCompatActivity() ,CoroutineLoadable{
    /**
     * Evaluated per instance from the runtime class, so each subclass gets its own simple name
     * rather than BaseActivity.
     */
    val TAG: String = this::class.java.simpleName
    /**
     * Set to this activity in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Activity
    /**
     * Set just before the lock screen is launched and cleared only when it returns RESULT_OK;
     * while true, handleIntent launches nothing.
     */
    private var isNavigatingToScreenLock = false

    val isZpay = true
    var isMpay = false
        private set
    var isBpay = false
        private set
    /**
     * Read once when the activity is constructed; debugToast checks this stored value.
     */
    val isDebug = DevelopMentUtils.isDebug()

    /**
     * Registered in a property initializer, which runs during construction and so before the
     * activity reaches STARTED, as the Activity Result API requires.
     */
    private val screenLockLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                isNavigatingToScreenLock = false
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge lets content draw behind the system bars, which is why the
        // applyDisplayCutouts listeners add the inset padding back themselves.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        ActivityUtils.updateLangIfNecessary(this)
        context = this
        val intent = intent
        // Called only here, so only the intent that created the activity is checked.
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        if (intent.action == Intent.ACTION_VIEW) {
            val data = intent.data
            data.toString()
            if(!isNavigatingToScreenLock) {
                // Only VIEW intents reach this point; the "continueApp" status extra travels with
                // the launch to LockScreenActivity.
                if (SharedPreferencesSettingFile.getActivePinCode(baseContext)) {
                    isNavigatingToScreenLock = true
                    val intentMain = Intent(this, LockScreenActivity::class.java)
                    intentMain.putExtra("status", "continueApp")
                    screenLockLauncher.launch(intentMain)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // lifecycle trace text, built but not logged
        "█████▓▓▓▓▒▒▒░░+++onStart: ${javaClass.simpleName}"
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        "█████▓▓▓▓▒▒▒░░+++onPause: ${javaClass.simpleName}"
    }

    override fun onStop() {
        super.onStop()
        "█████▓▓▓▓▒▒▒░░+++onStop: ${javaClass.simpleName}"

    }

    override fun onDestroy() {
        super.onDestroy()
        "█████▓▓▓▓▒▒▒░░+++onDestroy: ${javaClass.simpleName}"
    }

    /**
     * Copies the window's current attributes so only width and height change, giving a full-width
     * dialog as tall as its content.
     */
    private fun resizeDialog(request: Dialog) {
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(request.window!!.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        request.show()
        request.window!!.attributes = lp
    }

    fun debugToast(string: String) {
        if (isDebug)
            Toast.makeText(this,string,Toast.LENGTH_SHORT).show()
    }

    /**
     * True while the active network is connected or connecting; false when there is no active
     * network.
     */
    fun isConnected(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        "█████▓▓▓▓▒▒▒░░+++onDetachedFromWindow: ${javaClass.simpleName}"
    }

    /**
     * Looks up the controller of the view with id nav_host_fragment; only IllegalArgumentException
     * is caught and printed, so any other exception reaches the caller.
     */
    fun safeNavigate(destinationId: Int, args: Bundle? = null) {
        try {
            val navController = findNavController(R.id.nav_host_fragment)
            navController.safeNavigate(destinationId, args)
        } catch (e: IllegalArgumentException) {
            // Log the exception for debugging purposes
            e.printStackTrace()
        }
    }

    /**
     * Pads the container left, right and bottom but not on top, and gives the app bar the status
     * bar height as top padding instead. Returning CONSUMED stops these insets from reaching child
     * views. Example: system insets of 0, 80, 0, 48 give the container padding 0, 0, 0, 48, and a
     * status bar inset of 80 gives the app bar top padding 80.
     */
    fun applyDisplayCutouts(container: View, appBar: View) {
        ViewCompat.setOnApplyWindowInsetsListener(container) { view, insets ->
            // 647: system bars and display cutout
            val systemInsets = insets.getInsets(647)
            view.setPadding(systemInsets.left, 0, systemInsets.right, systemInsets.bottom)
            // 1: status bars
            val statusBarInsets = insets.getInsets(1)
            appBar.setPadding(0, statusBarInsets.top, 0, 0)
            WindowInsetsCompat.CONSUMED
        }
    }
    /**
     * Pads one view on all four sides, for layouts without a separate app bar;
     * setContentView(View) uses this form.
     */
    fun applyDisplayCutouts(container: View) {

        ViewCompat.setOnApplyWindowInsetsListener(container) { view, insets ->
            // 647: system bars and display cutout
            val systemInsets = insets.getInsets(647)
            view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
            WindowInsetsCompat.CONSUMED
        }
    }
    /**
     * Moves the insets into the view's margins instead of its padding; the view's layout params
     * must be MarginLayoutParams or the cast throws. Reassigning layoutParams makes the new
     * margins take effect.
     */
    fun applyDisplayCutoutsForFab(fab: View) {

        ViewCompat.setOnApplyWindowInsetsListener(fab) { view, insets ->
            // 519: system bars
            val systemBarInsets = insets.getInsets(519)
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = systemBarInsets.top
            params.rightMargin = systemBarInsets.right
            params.leftMargin = systemBarInsets.left
            params.bottomMargin = systemBarInsets.bottom
            view.layoutParams = params
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Same as the two-view form, except the nav host also gets the top system inset as its top
     * padding.
     */
    fun applyDisplayCutouts(container: View, appBar: View ,navHost: View) {
        ViewCompat.setOnApplyWindowInsetsListener(container) { view, insets ->
            // 647: system bars and display cutout
            val systemInsets = insets.getInsets(647)
            view.setPadding(systemInsets.left, 0, systemInsets.right, systemInsets.bottom)
            navHost.setPadding(0, systemInsets.top, 0, 0)
            // 1: status bars
            val statusBarInsets = insets.getInsets(1)
            appBar.setPadding(0, statusBarInsets.top, 0, 0)
            WindowInsetsCompat.CONSUMED
        }
    }




    /**
     * A null view still gets the icon colors and contrast setting; only the insets listener is
     * skipped.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)
        // check if the view is null ( didn't inflate at all)

        view?.let {
            applyDisplayCutouts(it)
        }

        setSystemBarIconColors()
        removeTranslucentNavigationBackground()
    }

    /**
     * For layouts whose app bar should take the status bar height as its top padding.
     */
    fun setContentView(view: View?, appBar: View) {
        super.setContentView(view)
        // check if the view is null ( didn't inflate at all)
        view?.let {
            applyDisplayCutouts(it,appBar)
        }
        setSystemBarIconColors()
        removeTranslucentNavigationBackground()
    }

    /**
     * Adds the nav host to the insets handling of the app bar form.
     */
    fun setContentView(view: View?, appBar: View, navHost: View) {
        super.setContentView(view)
        // check if the view is null ( didn't inflate at all)
        view?.let {
            applyDisplayCutouts(it,appBar, navHost)
        }
        setSystemBarIconColors()
        removeTranslucentNavigationBackground()
    }

    /**
     * With the default false the status bar gets light icons and the navigation bar dark ones;
     * true swaps both. Every setContentView overload calls it with the default.
     */
    fun setSystemBarIconColors(isLight: Boolean = false) {
        // Status bar icon appearance
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLight

        // Navigation bar icons get the opposite appearance
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = !isLight
    }

    fun showToast(message: String?, shortTime: Boolean = true) {
        // Duration defaults to LENGTH_SHORT; passing false selects LENGTH_LONG.
        val toastMode = if (shortTime) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
        val toast = Toast.makeText(this, message, toastMode)
        toast.show()
    }

    fun shortToast(string: String){
        Toast.makeText(this,string,Toast.LENGTH_SHORT).show()
    }
    // Function to remove translucent background for navigation bar contrast
    fun removeTranslucentNavigationBackground() {
        // isNavigationBarContrastEnforced exists only from API 29, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
    }

    fun showDialogCheckConnection() {
        val dialog = Dialog(this)
        // The no-title feature has to be requested before setContentView adds content to the
        // window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_check_connection)
        // Both ids must exist in dialog_check_connection; the non-null TextView types make a
        // missing view throw.
        val tv_mobile: TextView = dialog.findViewById(R.id.tv_mobile)
        val tv_wifi: TextView = dialog.findViewById(R.id.tvWifi)
        tv_mobile.setOnClickListener {
            val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
            // Each button opens a system settings screen in a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        tv_wifi.setOnClickListener {
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        // resizeDialog also shows the dialog, so no separate show call is made.
        resizeDialog(dialog)
    }

    /**
     * Loading is stopped before the error is reported. "Unknown Error" is used when the exception
     * has no message.
     */
    // CoroutineLoadable is a Java interface, so its getter is overridden as a function
    override fun getCoroutine() = coroutine
    /**
     * Being both a context element under the CoroutineExceptionHandler key and the handler itself
     * lets the value from getCoroutine be added to a coroutine context, where it receives uncaught
     * exceptions from coroutines started with it.
     */
    private val coroutine: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context : CoroutineContext, exception: Throwable) {
            onStopLoading()
            onNetworkError(exception.message ?: "Unknown Error")
        }
    }

    override fun onStartLoading() {
        TODO("Not yet implemented")
    }

    override fun onStopLoading() {
        TODO("Not yet implemented")
    }

    /**
     * Open so subclasses can override how the message from the coroutine handler is shown.
     */
    open fun onNetworkError(error: String) {
        TODO("Not yet implemented")
    }
}

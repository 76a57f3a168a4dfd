/*
 * Hosts the app's main navigation screen. It inflates the layout and ties the bottom navigation
 * and action bar to one NavController. On each destination change it toggles the book-name header,
 * the bottom bar with its FAB, and a back callback used only on home. onCreate reads launch extras
 * and deep links, shows a stored one-time in-app message, asks for notification permission, sends
 * the FCM token and opens the book picker when no active book key is stored. Update checks use the
 * Play in-app update manager or a bound store service, both held in the companion object so
 * onResume and releaseService can reach them; support-chat unread counts raise a dialog only when
 * the count grows.
 */
package net.galrevo.booking.ui.view.activities

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.IHub
import io.sentry.Sentry
import io.sentry.SentryLevel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.feature.chatwoot.presentation.ChatwootSentryReporter
import net.galrevo.booking.feature.chatwoot.presentation.ChatwootSessionManager
import net.galrevo.booking.feature.chatwoot.presentation.SupportNavigator
import net.galrevo.booking.server.AppReviewManager
import net.galrevo.booking.server.AppUpdateDialogManager
import net.galrevo.booking.ui.catalog.ActivityCatalog
import net.galrevo.booking.ui.view.CustomNavHostFragment
import net.galrevo.booking.ui.view.dialog.BottomSheetAsk
import net.galrevo.booking.ui.view.dialog.BottomSheetQuadrupleButtons
import net.galrevo.booking.ui.viewModel.GalrevoViewModel
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.hideViewAnimated
import net.galrevo.booking.utilModule.general.logD
import net.galrevo.booking.utilModule.general.logI
import net.galrevo.booking.utilModule.general.showViewAnimated
import net.galrevo.booking.utilModule.general.visible
import hivatec.ir.hivatectools.helper.KeyboardHelper
import net.galrevo.booking.utilModule.paymentUtil.MyketUpdater
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.AidlInterface
import unnamed.AnimationEndListener
import unnamed.BazaarServiceConnection
import unnamed.BillCreationNavigator
import unnamed.ConnectionManager
import net.galrevo.booking.databinding.DialogChatwootUnreadBinding
import unnamed.HostConfigResolver
import unnamed.InAppImageLoadListener
import net.galrevo.booking.databinding.InAppMessageDialogBinding
import unnamed.MainActivityBinding
import unnamed.MainActivityCallbacks
import unnamed.PagingListBookBuilder
import unnamed.SupportNavigatorDeps
import unnamed.UserSafeOnBackPressedCallback
import unnamed.DialogHelper as PromptHelper

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Backing field for the view binding, set in onCreate and cleared in onDestroy, so
     * mainActivityBinding throws if read before inflation or after destruction.
     */
    private var _binding: MainActivityBinding? = null
    private val mainActivityBinding: MainActivityBinding
        get() = _binding!!
    @Inject
    lateinit var connectionManager: ConnectionManager
    private lateinit var navController: NavController
    /**
     * Kept so the FAB click listener can tell whether a sheet is already attached instead of
     * stacking another one.
     */
    private var quadrupleButtons: BottomSheetQuadrupleButtons? = null
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Activity-scoped view model, also reached from the companion functions to send the FCM token.
     */
    val viewModel: GalrevoViewModel by viewModels()

    @Inject
    lateinit var supportNavigator: SupportNavigator
    @Inject
    lateinit var prepareChatwootSessionUsecase: SupportNavigatorDeps
    @Inject
    lateinit var resolveChatwootConfigUseCase: HostConfigResolver
    @Inject
    lateinit var chatwootSessionManager: ChatwootSessionManager
    @Inject
    lateinit var chatwootSentryReporter: ChatwootSentryReporter
    /**
     * At most one unread-support dialog is held here; showChatwootUnreadDialog dismisses the
     * previous one and onDestroy dismisses the last.
     */
    private var chatwootUnreadDialog: AlertDialog? = null
    val appUpdateDialogManager = AppUpdateDialogManager(this)
    var doubleBackToExitPressedOnce = false
    /**
     * Guards initChatwoot so the unread listener is assigned only once per activity instance.
     */
    var chatwootListenerRegistered = false
    /**
     * Last unread count seen by the listener; a dialog appears only when a new count exceeds it.
     */
    var chatwootLastUnreadCount = 0
    @Inject
    lateinit var promptHelper: PromptHelper
    /**
     * Enabled and registered only while the home destination is shown; the destination listener
     * removes it on every other screen.
     */
    private val callback: OnBackPressedCallback = UserSafeOnBackPressedCallback(this)

    var myketUpdater: MyketUpdater? = null
    /**
     * Registered in a property initializer because activity result launchers must be registered
     * before the activity reaches STARTED; the result is only logged in onUpdateFlowResult.
     */
    private val requestUpdateInGPlayLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            onUpdateFlowResult(result)
        }

    /**
     * Forwards every legacy activity result to each child fragment of the primary navigation
     * fragment, so fragments that started activities through the old API still get results; the !!
     * throws if no primary navigation fragment is set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val navHostFragment =
            supportFragmentManager.primaryNavigationFragment!!
        navHostFragment.childFragmentManager.fragments.let {
            for (fragment in it) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Only logs the outcome of the immediate update flow; a non-OK result such as a cancel leaves
     * the app running and nothing retries.
     */
    private fun onUpdateFlowResult(result: ActivityResult) {
        TAG.logI()
        ("result code OK? " + ((if (result.resultCode == RESULT_OK) "YES" else "NO"))).logD()
        if (result.resultCode != RESULT_OK) {
            TAG.logI()
            ("Update canceled. Update flow failed! Result code: ${result.resultCode}").logD()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A present extras bundle always passes a value to the view model, false when the
        // showSubscriptionDialog key is missing; with no extras the view model is left untouched.
        intent.extras?.let { extras ->
            val value = extras.getBoolean("showSubscriptionDialog",false)
            viewModel.setShowOnboardingDialog(value)
        }
        // Runs before the binding exists because it only builds a dialog; its link button reads
        // navController, which is assigned below before any click can happen.
        showInAppMessagePopup()
        _binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(mainActivityBinding.root, mainActivityBinding.appbarMain, mainActivityBinding.navHostFragment)
        // Resets the global logging-out flag each time the main screen is created.
        ActivityUtils.isLoggingOut = false

        // The cast assumes the nav_host_fragment container holds a CustomNavHostFragment; any
        // other fragment there throws ClassCastException.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as CustomNavHostFragment).navController
        NavigationUI.setupWithNavController(mainActivityBinding.bottomNavigationView, navController)
        // A null tint list keeps menu icons in their own colours instead of the default tint.
        mainActivityBinding.bottomNavigationView.itemIconTintList = null

        viewModel.getRemoteConfig()

        checkUpdate()
        setListenerForBookName()
        setBookName()
        // Must run before setupActionBarWithNavController further down, which needs the support
        // action bar this call installs.
        setToolbar()

        askNotificationPermission()

        val extras = intent.extras
        if (extras != null) {
            TAG.logI()
            for (name in extras.keySet()) {
                TAG.logI()
                extras[name].toString().logI()
            }
            val destination = extras.getString("destination")
            // Only the destination value catalog is acted on; sellerPhone may be null and is
            // passed on as is.
            if (destination != null && destination == "catalog") {
                //should go to catalog tab
                val phoneNumber = extras.getString("sellerPhone")
                ActivityCatalog.start(this, phoneNumber)
            }
        }
        mainActivityBinding.appbarMain.visible()
        // The subscription update result is only logged; error and success are the two values
        // checked and any other value is ignored.
        viewModel.updateSubscriptionCompletion.observe(this) {
            if (it == "error") {
                TAG.logI()
            } else if (it == "success") {
                TAG.logI()
            }
        }
        viewModel.updateSubscription(TAG!!)
        viewModel.updateLocalProfileInBackground()

        // These five destinations are top-level: the action bar shows no Up arrow on them and
        // onSupportNavigateUp cannot go up from them.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.homeFragment,
                R.id.ProductsFragment,
                R.id.bankAccountsFragment,
                R.id.chequeListFragment,
                R.id.incomeExpenseFragment
            )
        )
        setupActionBarWithNavController(navController, appBarConfiguration)

        // Runs on every navigation, including the first destination, so the header, bottom bar and
        // back handling always match the current screen.
        navController.addOnDestinationChangedListener { controller: NavController, destination: NavDestination, _: Bundle? ->
            TAG.logI()
            destination.id.toString().logI()
            destination.displayName.logI()
            //Disable default on backpress in home tag
            if (destination.id == R.id.homeFragment) {
                // The same callback instance was removed on earlier visits, so it is enabled and
                // added again here; removing it elsewhere lets default back handling run.
                callback.isEnabled = true
                onBackPressedDispatcher.addCallback(callback)
            } else {
                callback.remove()
            }
            // The book-name header shows on home and on the book-list sheet destination only.
            if (listOf(R.id.homeFragment, R.id.bottomSheetListBook).contains(destination.id))
                bookNameVisibility(true)
            else
                bookNameVisibility(false)

            // Same five top-level destinations as appBarConfiguration; on them the bottom bar
            // slides in and the FAB shows, elsewhere both go away.
            if (listOf(
                    R.id.homeFragment,
                    R.id.ProductsFragment,
                    R.id.bankAccountsFragment,
                    R.id.chequeListFragment,
                    R.id.incomeExpenseFragment
                ).contains(destination.id)
            ) {
                slideUp(mainActivityBinding.bottomAppBar)
                mainActivityBinding.fab.visible()
            } else {
                slideDown(mainActivityBinding.bottomAppBar)
                mainActivityBinding.fab.gone()
            }

            if (destination.id == R.id.nav_settings) {
                // Overrides the label at runtime so the action bar title for settings is this
                // Persian text.
                destination.label = "مشخصات کاربری"
            }
        }

        // Every twentieth session, e.g. session 20, 40 or 60, turns the
        // ask-notification-permission flag back on; session 0 also matches.
        if (SharedPreferencesSettingFile.getSessionNumber(this) % 20 == 0) {
            SharedPreferencesSettingFile.setAskNotificationPermission(true)
        }

        // Launch extra that opens the SMS screen directly once setup is done.
        if (intent.getBooleanExtra("should_go_to_sms_panel", false)) {
            safeNavigate(R.id.smsFragment)
        }

        val br = BillCreationNavigator(this)
        mainActivityBinding.fab.setOnClickListener {
            // A new sheet is built only when none exists or the previous one is no longer
            // attached, so taps while it is open do nothing.
            if (quadrupleButtons == null || !quadrupleButtons!!.isAdded) {
                quadrupleButtons =
                    BottomSheetQuadrupleButtons.Builder()
                        .setQuadrupleButtonsListener(br).build()
                quadrupleButtons?.show(supportFragmentManager, "bottomSheet")
            }
        }
        // The token arrives asynchronously; onFcmTokenReceived hands it to the view model only
        // when the task succeeds.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task -> onFcmTokenReceived(this, task) }
        openBookSelectionIfThereIsNoActiveBook2()
        // Only the launch intent is checked for book-list links here; onNewIntent does not route
        // them.
        bookListDeepLink(intent)
        getSmsTemplates()
        AppReviewManager(this)
        // Needs the injected managers, which Hilt has set by the time super.onCreate returns.
        initChatwoot()



    }



    private fun getSmsTemplates() {
        viewModel.getSmsTemplateAndSaveToPref()
    }

    /**
     * Moves the view from its own height below up to its place, e.g. a 56 px bar starts 56 px
     * lower and rises over 300 ms; views already visible are skipped.
     */
    private fun slideUp(view: View, duration: Int = 300) {
        if (view.visibility == View.VISIBLE) return

        val animate = TranslateAnimation(0f, 0f, view.height.toFloat(), 0f).apply {
            this.duration = duration.toLong()
            setAnimationListener(AnimationEndListener(1,view))
        }
        view.startAnimation(animate)
    }

    /**
     * Mirror of slideUp, moving the view down by its height; views already gone are skipped, so
     * moving between two non-top screens does not replay it.
     */
    private fun slideDown(view: View, duration: Int = 300) {
        if (view.visibility == View.GONE) return

        val animate = TranslateAnimation(0f, 0f, 0f, view.height.toFloat()).apply {
            this.duration = duration.toLong()
            setAnimationListener(AnimationEndListener(0,view))
        }
        view.startAnimation(animate)
    }

    /**
     * Matches only the exact paths /books and /books/, so /books/12 is ignored.
     */
    private fun bookListDeepLink(intent: Intent?) {
        if (intent != null) {
            val data = intent.data
            if (data != null) {
                TAG.logI()
                "bookListDeepLink: ${data.path}".logI()
                if (data.path == "/books" || data.path == "/books/") {
                    openBookListBottomSheet()
                }
            }
        }
    }

    /**
     * Shows the book-name layout with a 1.1 second fade-in played once and hides the default
     * toolbar, then finds that same toolbar by id, makes it visible again and installs it as the
     * support action bar.
     */
    private fun setToolbar() {
        mainActivityBinding.layoutNameBook.visible()
        mainActivityBinding.toolbarDefaultOnMainActivity.gone()

        val animation = YoYo.with(Techniques.FadeInDown)
        animation.duration(1100).repeat(0).playOn(mainActivityBinding.layoutNameBook)

        val toolbar = this.findViewById<Toolbar>(R.id.toolbar_default_on_main_activity)
        toolbar.visibility = View.VISIBLE
        this.setSupportActionBar(toolbar)
    }

    private fun setBookName() {
        // Observes the active book for the life of the activity; the currency symbol is looked up
        // by the book's hex id and shown in parentheses, e.g. X becomes (X).
        viewModel.getActiveBook(this).asLiveData().observe(this) { book ->
            TAG.logI()
            if (book?.name != null) {
                val bk = book.name
                val currency =
                    SharedPreferencesSettingFile.getCurrncySymbolOfBook(
                        book.bookId.toHexString(),
                        this
                    )
                mainActivityBinding.tvNameBook.text = bk
                mainActivityBinding.tvCurrency.text = "($currency)"
            } else {
                // A book without a name clears the stored active key, so later getActiveBookKey
                // reads find no active book.
                SharedPreferencesSettingFile.setActiveBookKey(null)
            }
        }
    }

    private fun setListenerForBookName() {
        mainActivityBinding.ivBookEdit.setOnClickListener {
            onBookEditClicked(this, it)
        }
        mainActivityBinding.layoutNameBook.setOnClickListener {
            onBookNameLayoutClicked(this, it)
        }
    }

    /**
     * Public so other code can toggle the header; the destination listener also calls it on each
     * navigation.
     */
    fun bookNameVisibility(visible: Boolean) {
        if (visible) {
            mainActivityBinding.layoutNameBook.showViewAnimated()
        } else {
            mainActivityBinding.layoutNameBook.hideViewAnimated()
        }
    }

    // Hide the keyboard when the user touches outside the focused EditText
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so a drag that starts inside the field keeps focus.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val focusedView = currentFocus
            if (focusedView is EditText) {
                val rect = Rect()
                // The global visible rect is in screen coordinates, matching rawX and rawY rather
                // than the view-local x and y.
                focusedView.getGlobalVisibleRect(rect)
                if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    focusedView.clearFocus()
                    KeyboardHelper.CloseKeyBorad(focusedView)
                }
            }
        }
        // The event is always passed on, so the touch still reaches its target after the keyboard
        // closes.
        return super.dispatchTouchEvent(event)
    }

    /**
     * Sets the stored user hash as the transaction and screen on the Sentry scope and records the
     * no-book message; nothing is sent when no hash is stored.
     */
    fun reportSentry() {
        Sentry.configureScope { scope ->
            val userHashKey = SharedPreferencesSettingFile.getUserHash(this@MainActivity)
            if (!userHashKey.isNullOrEmpty()) {
                //report To Sentry
                scope.setTransaction(userHashKey)
                scope.setScreen(userHashKey)
                scope.setLevel(SentryLevel.FATAL)
                val capture = "user has no book at all"
                val sentryHub: IHub = Sentry.getCurrentHub()
                sentryHub.captureMessage(capture, SentryLevel.INFO)
            }
        }
    }

    /**
     * On Android 13 and up the runtime permission is requested when missing; below that only the
     * system notification setting is checked.
     */
    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // FCM SDK (and your app) can post notifications.
                checkIfNotificationIsEnabled()
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else checkIfNotificationIsEnabled()
    }

    /**
     * Declared as a property so it is registered before the activity starts, as result launchers
     * require.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onPermissionResult(isGranted) }

    /**
     * Both outcomes lead to checkIfNotificationIsEnabled, so a denial still brings the settings
     * prompt when notifications are off.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // FCM SDK (and your app) can post notifications.
            TAG.logI()
            checkIfNotificationIsEnabled()
        } else {
            TAG.logI()
            checkIfNotificationIsEnabled()
        }
    }

    /**
     * Asks the system whether notifications are enabled for the app and, if not, shows a bottom
     * sheet whose buttons are handled by MainActivityCallbacks.
     */
    private fun checkIfNotificationIsEnabled() {
        val notificationManagerCompat = NotificationManagerCompat.from(
            context
        )
        val enabled = notificationManagerCompat.areNotificationsEnabled()
        TAG.logI()
        if (!enabled) {

            BottomSheetAsk.Builder().setTitle("دریافت اعلان")
                .setDescription("برای عملکرد بهتر برنامه و استفاده از همه قابلیت‌ها، باید اجازه دسترسی به اعلان‌ها را از تنظیمات موبایل بدهید").setOkButtonText("تنظیمات")
                .setCancelButtonText("انصراف").setListener(MainActivityCallbacks(this)).build()
                .show(supportFragmentManager, "askPermission")
        }
    }

    private fun checkUpdate() {
        lifecycle.coroutineScope.launch {
        }
    }

    companion object {
        const val MY_REQUEST_CODE = 1
        /**
         * Companion fields are shared by all activity instances and outlive each one;
         * releaseService clears the connection on destroy.
         */
        var serviceBazaar: AidlInterface? = null
        private var connectionBazaar: BazaarServiceConnection? = null
        /**
         * Set only by checkUpdateInPlay, so onResume does nothing until that has run.
         */
        private var playAppUpdateManager: AppUpdateManager? = null

        /**
         * A failed token task is logged and dropped with no retry here; a successful one is sent
         * through the activity's view model.
         */
        private fun onFcmTokenReceived(
            activity: MainActivity,
            token: Task<String>
        ) {
            if (!token.isSuccessful) {
                activity.TAG.logI()
                return
            }
            val tokenResult = token.result
            activity.TAG.logI()
            "[FCM] Registration Token received".logD()
            activity.viewModel.sendFcmId(tokenResult)
        }

        /**
         * Called from onResume; if an immediate update started earlier is still in progress, the
         * flow is launched again so the user returns to it. The log line only tells
         * UPDATE_AVAILABLE apart from every other state.
         */
        private fun onResumeUpdateAvailability(
            activity: MainActivity,
            appUpdateManager: AppUpdateManager,
            appUpdateInfo: AppUpdateInfo
        ) {
            activity.TAG.logI()
            ("updateAvailability(onResume): " + (if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) "Update Available" else "No Update Available")).logD()
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    activity.requestUpdateInGPlayLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            }
        }
    }

    /**
     * Without a network nothing is registered or started, and only a new onCreate calls this
     * again.
     */
    private fun initChatwoot() {
        if (!connectionManager.isNetworkAvailable()) {
            TAG.logI()
            return
        }
        if (!chatwootListenerRegistered) {
            chatwootListenerRegistered = true
            // Shows the dialog only on rises: with a last count of 2, a count of 3 shows it,
            // another 3 does not, and a drop to 0 followed by 1 shows it again. The count is
            // stored even when no dialog appears.
            chatwootSessionManager.unreadListener = { count ->
                if (count > 0 && count > chatwootLastUnreadCount) showChatwootUnreadDialog(count)
                chatwootLastUnreadCount = count
            }
        }
        // Launched on the lifecycle scope so it is cancelled on destroy; start runs only after the
        // config resolver call returns.
        lifecycle.coroutineScope.launch {
            resolveChatwootConfigUseCase()
            chatwootSessionManager.start(this@MainActivity)
        }
    }

    /**
     * True only for the exact path /chat; a null intent, missing data or /chat/ gives false.
     */
    fun isChatDeepLink(intent: Intent?): Boolean {
        val data = intent?.data?.path ?: return false
        return data == "/chat"
    }

    /**
     * Exposes the home back callback so other code can enable or disable it.
     */
    fun getCallback(): OnBackPressedCallback = callback

    /**
     * Subscription actions match by substring, so any action containing ACTION_OPEN_SUBSCRIPTION
     * opens the plans screen, and chat links open support. The activity's stored intent is not
     * replaced here.
     */
    override fun onNewIntent(intent: Intent) {
        TAG.logI()
        intent.action?.let {
            TAG.logI()
            intent.action.logI()
            if (intent.action!!.contains("ACTION_OPEN_SUBSCRIPTION")) {
                TAG.logI()
                safeNavigate(R.id.subscription_plans)
            }
        }
        if (isChatDeepLink(intent)) {
            supportNavigator.openSupport(this)
        }
        super.onNewIntent(intent)
    }

    /**
     * Resumes an in-progress immediate update each time the screen returns, once checkUpdateInPlay
     * has created the manager.
     */
    override fun onResume() {
        super.onResume()
        playAppUpdateManager?.let { appUpdateManager ->
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                onResumeUpdateAvailability(this, appUpdateManager, appUpdateInfo)
            }
        }
    }

    /**
     * Opens the book picker when the stored active book key is null or empty.
     */
    private fun openBookSelectionIfThereIsNoActiveBook2() {
        lifecycle.coroutineScope.launch {
            "Checking for active book...".logD()
            if (SharedPreferencesSettingFile.getActiveBookKey().isNullOrEmpty()) {
                openBookListBottomSheet()
            }
        }
    }


    /**
     * Dismissing the unread dialog avoids a leaked window; clearing the binding makes later
     * mainActivityBinding reads throw, so callbacks must not touch views after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        myketUpdater?.onDestroy()
        chatwootUnreadDialog?.dismiss()
        chatwootUnreadDialog = null
        chatwootSessionManager.stop()
        _binding = null
        //Unbind service on destroy
        releaseService()
    }

    /**
     * Falls back to the default only when the NavController cannot go up, e.g. on a top-level
     * destination.
     */
    override fun onSupportNavigateUp(): Boolean {
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * Creates the Play update manager and stores it for onResume; an immediate update starts only
     * when one is available and the immediate type is allowed, so updates allowed only as flexible
     * are ignored.
     */
    fun checkUpdateInPlay() {
        TAG.logI()
        TAG.logI()
        packageName.logD()
        playAppUpdateManager = AppUpdateManagerFactory.create(context)

        playAppUpdateManager?.let { appUpdateManager ->
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                TAG.logI()
                ("updateAvailability: " + (if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) "Update Available" else "No Update Available")).logD()
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        requestUpdateInGPlayLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                }
            }
        }
    }

    /**
     * Builds the paged book-list sheet with this activity's callbacks and the current active key,
     * which may be null.
     */
    fun openBookListBottomSheet(selectedPartner: Boolean = false) {
        val activeBookKey = SharedPreferencesSettingFile.getActiveBookKey()
        val title = resources.getString(R.string.choose_active_book)

        val bottomSheetFragment = PagingListBookBuilder().apply {
            this.selectMostPartner = selectedPartner
            this.listener = MainActivityCallbacks(this@MainActivity)
            this.titleText = title
            this.activeBookId = activeBookKey
        }.build()

        bottomSheetFragment.show(supportFragmentManager, "choose_book")
    }

    /**
     * unbindService throws IllegalArgumentException when the connection is not bound, e.g. after a
     * failed bind; that case is only printed, and the field is cleared either way.
     */
    private fun releaseService() {
        try {
            connectionBazaar?.let {
                unbindService(it)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        connectionBazaar = null
    }

    /**
     * An empty access token gives false. A limited user with 3 bills left gets true, and one with
     * 0 left is sent to the subscription plans and gets false. Unlimited users always get true.
     */
    fun userCanCreateBill(): Boolean {
        if (App.getInstance().accessToken == "") {
            return false
        } else
            if (SharedPreferencesSettingFile.getIsLimited(this)) {
                SharedPreferencesSettingFile.getNumberOfRemainingLimitedBills(this)
                if (SharedPreferencesSettingFile.getNumberOfRemainingLimitedBills(this) > 0) {
                    return true
                } else {
                    safeNavigate(R.id.subscription_plans)
                    return false
                }
            } else {
                return true
            }
    }


    /**
     * Binds to the store's update-check service when its package is installed; onConnectionFailure
     * runs when the package is missing or bindService returns false. The connection object stays
     * set even when binding fails, for releaseService.
     */
    fun initBazaarService(onConnectionFailure: () -> Unit) {
        TAG.logI()
        if (ActivityUtils.isPackageExists(baseContext, "com.farsitel.bazaar")) {
            connectionBazaar = BazaarServiceConnection(this)
            val intent = Intent("com.farsitel.bazaar.service.UpdateCheckService.BIND")
            intent.setPackage("com.farsitel.bazaar")
            val connection = connectionBazaar
            if (connection != null && !bindService(intent, connection, BIND_AUTO_CREATE)) {
                onConnectionFailure()
            }
        } else {
            onConnectionFailure()
        }
    }


    /**
     * A dialog that cannot be cancelled by back or outside touches, reusing the no-credit layout
     * with update texts; OK opens this app's page in the store app by its package name.
     */
    fun showBazaarIntentDialog() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setContentView(R.layout.dialog_no_credit)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val title = dialog.findViewById<TextView>(R.id.title)
        val dialogTitle = dialog.findViewById<TextView>(R.id.tv_currency_dialog_title)
        val buttonNo = dialog.findViewById<TextView>(R.id.cancel_button_in_deposit_confirmation)
        val buttonOk = dialog.findViewById<TextView>(R.id.ok_button_in_deposit_confirmation)
        buttonOk.text = resources.getString(R.string.galrevo_update_dialog_ok_button)
        buttonOk.setTypeface(buttonOk.typeface, Typeface.BOLD)
        buttonNo.text = resources.getString(R.string.galrevo_update_in_dialog_cancel_button)
        title.text = resources.getString(R.string.galrevo_update_in_dialog_title)
        dialogTitle.text = getText(R.string.galrevo_update_dialog_body_text).toString()

        buttonOk.setOnClickListener {
            dialog.dismiss()
            val uri = Uri.parse("bazaar://details?id=" + packageName)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            goToMarket.setPackage("com.farsitel.bazaar")
            startActivity(goToMarket)

        }
        buttonNo.setOnClickListener {
            dialog.dismiss()
        }

        // Copies the window's current attributes so only width and height change, giving a
        // full-width dialog.
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialog.show()
        dialog.window!!.attributes = lp
    }

    /**
     * Runs on the main dispatcher; with no stored active_book value a Persian toast is shown
     * instead of navigating.
     */
    private fun onBookEditClicked(activity: MainActivity, view: View) {
        // The launched body is unnamed/SuspendActionLambda's case 13 (receiver MainActivity): the
        // active book opens in the edit-book screen.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val bookId = SharedPreferencesSettingFile.getSharedPreferencesSetting(activity).getString("active_book", "")
            if (bookId.isNullOrEmpty()) {
                activity.shortToast("ابتدا دفتر فعال را انتخاب کنید")
            } else {
                val bundle = Bundle()
                bundle.putString("bookId", bookId)
                activity.safeNavigate(R.id.editBookFragment4, bundle)
            }
        }
    }

    /**
     * Logs the tap as an analytics event before opening the book picker.
     */
    private fun onBookNameLayoutClicked(activity: MainActivity, view: View) {
        ActivityUtils.trackEvent("home_book_selector", activity)
        activity.openBookListBottomSheet()
    }

    /**
     * Dropped when the activity is not resumed; the listener has already stored the count, so that
     * same count will not raise a dialog later.
     */
    fun showChatwootUnreadDialog(unreadCount: Int) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }

        chatwootUnreadDialog?.dismiss()
        chatwootUnreadDialog = null

        val binding = DialogChatwootUnreadBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setView(binding.root)
            .setCancelable(true)
            .create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The count sits between two fixed Persian parts, e.g. 3 gives the first part, then 3,
        // then the second part.
        val message = buildString {
            append("شما ")
            append(unreadCount)
            append(" پیام خوانده نشده از پشتیبانی دارید.")
        }
        binding.tvMessage.text = message

        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
            chatwootUnreadDialog = null
        }
        binding.tvOpen.setOnClickListener {
            dialog.dismiss()
            chatwootUnreadDialog = null
            supportNavigator.openSupport(this)
        }

        chatwootUnreadDialog = dialog
        dialog.show()
    }

    /**
     * Shows the message stored under inAppMessageData only when type equals in-app-message
     * exactly; the store is cleared after showing, so each message appears once.
     */
    private fun showInAppMessagePopup() {
        val prefs = getSharedPreferences("inAppMessageData", MODE_PRIVATE)
        val type = prefs.getString("type", null)
        if (!("in-app-message".equals(type))) return
        val message = prefs.getString("body", null)
        val title = prefs.getString("title", null)
        val url = prefs.getString("imageUrl", null)
        val link = prefs.getString("link", null)
        val buttonLabel = prefs.getString("buttonLabel", null)
        val binding = InAppMessageDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setView(binding.root)
            .setCancelable(true)
            .create()

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.tvTitle.text = title
        binding.tvBody.text = message
        binding.btnOpenLink.text = buttonLabel

        binding.closeDialog.setOnClickListener {
            dialog.dismiss()
        }

        // The button is hidden when either the link or its label is missing or empty.
        if (link.isNullOrEmpty() || buttonLabel.isNullOrEmpty()) {
            binding.btnOpenLink.visibility = View.GONE
        }
        if (message.isNullOrEmpty()) {
            binding.tvBody.visibility = View.GONE
        }
        binding.btnOpenLink.setOnClickListener {
            if (!link.isNullOrEmpty()) {
                ActivityUtils.openLink(context, navController, link)
            }
            dialog.dismiss()
        }

        if (url.isNullOrEmpty()) {
            binding.imageContainer.visibility = View.GONE
        } else {
            // 8 dp in pixels, e.g. density 2.75 gives 22 px and 1.5 gives 12 px.
            val cornerRadiusPx = (8 * resources.displayMetrics.density).toInt()
            binding.imageContainer.visibility = View.VISIBLE
            // Disk caching is off, so each popup fetches the image again; the request times out
            // after 20000 ms and shows the app logo until loaded.
            Glide.with(this)
                .asDrawable()
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .circleCrop()
                .transform(
                    CenterCrop(),
                    RoundedCorners(cornerRadiusPx)
                )
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.galrevo_logo)
                        .timeout(20000)
                )
                .listener(InAppImageLoadListener(binding))
                .into(binding.imageDialog)
        }

        dialog.show()
        // Cleared right after show, before any button is pressed.
        clearInAppMessageSharedPreferences()
    }

    private fun clearInAppMessageSharedPreferences() {
        getSharedPreferences("inAppMessageData", MODE_PRIVATE)
            .edit {
                clear()
                apply()
            }
    }

    /** Set by the older bill and invoice forms as they leave after making one. */
    var billJustCreated = false
    var invoiceJustCreated = false

    /** Set by the older bill and invoice forms while their first-bill onboarding runs. */
    val isOnBoarding = androidx.lifecycle.MutableLiveData(false)
}

/*
 * Holds the system splash screen until a start route is chosen, then leaves for the next activity.
 * On an IO coroutine it pulls the subscriptions list from the view model, and for each value that
 * flow emits it runs donextWork. donextWork reads the stored login/register style and the App
 * access token to choose the welcome, login/register, onboarding, lock-screen, sync or main
 * screen. Every route sets isDataReady to true before it starts the next activity, which lets the
 * splash go. Exceptions go to handler, whose error dialog calls back into onErrorBackClicked or
 * onErrorRetryClicked.
 */
package net.galrevo.booking.ui.view.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.coroutineScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.server.SyncManager
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.view.dialog.DialogShowError
import net.galrevo.booking.ui.view.fragments.book.ActivitySync
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.ArrayCopier
import unnamed.ErrorDialogListener
import unnamed.SplashScreenBinding
import unnamed.SubscriptionViewModelFactory

@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity(), ErrorDialogListener {
    private val loggerX = ArrayCopier()
    var isDataReady = false
    lateinit var binding: SplashScreenBinding
    val viewModel: SubscriptionViewModelFactory by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // install the splash screen before super.onCreate
        val splashScreen = installSplashScreen()
        // The splash stays on screen while isDataReady is false; each route sets it before leaving.
        splashScreen.setKeepOnScreenCondition { !isDataReady }

        super.onCreate(savedInstanceState)


        TAG
        // The work runs off the main thread, and anything it throws reaches handler.
        // lifecycle.coroutineScope cancels the job when the activity is destroyed.
        lifecycle.coroutineScope.launch(Dispatchers.IO + handler) {
            startTheApp()

        }


    }

    suspend fun startTheApp() {
        // handle checking subscriptions list
        val subscriptions = viewModel.pullSubscriptionsList()

        // flowOn affects only the upstream flow. The emitted value is ignored, so each emission
        // runs the routing in donextWork once more.
        subscriptions.flowOn(Dispatchers.IO).collect {
            donextWork()
        }


    }

    suspend fun donextWork() {
        TAG
        val styleLoginRegister =
            SharedPreferencesSettingFile.getCurrentStyleLoginRegister(this)
        "donextWork!,${styleLoginRegister}"

        // The user counts as logged in only with a non-null, non-empty token: a null token or ""
        // both leave this false.
        var isUserLogined = false
        val loginUserModle: App? = App.instance
        val accessToken = loginUserModle?.accessToken

        if (accessToken != null) {
            if (accessToken.isNotEmpty()) {
                isUserLogined = true
            }
        }

        // 0 opens the welcome screen, 1–3 open login/register, and 4 opens onboarding. Any other
        // value, for example 5, syncs when logged in and otherwise shows welcome. The session
        // counter is raised on every route except welcome.
        when (SharedPreferencesSettingFile.getCurrentStyleLoginRegister(this)) {
            0 -> {

                TAG
                showIntroScreen()
            }
            1, 2, 3 -> {
                TAG

                SharedPreferencesSettingFile.increaseSessionNumberByOne(this)
                goToLoginActivity()
            }
            4 -> {
                TAG

                SharedPreferencesSettingFile.increaseSessionNumberByOne(this)

                goToOnBoarding()

            }

            else -> {
                TAG

                if (isUserLogined) {
                    TAG

                    SharedPreferencesSettingFile.increaseSessionNumberByOne(this)

                    syncAndGotoMainScreen()
                } else {

                    showIntroScreen()
                }
            }
        }

    }

    /**
     * startActivity and finish run on Main. withContext suspends donextWork until they return, and
     * finish closes only this activity.
     */
    private suspend fun goToLoginActivity() {
        withContext(Dispatchers.Main) {
            val intent = Intent(this@SplashScreenActivity, LoginRegisterActivity::class.java)
            isDataReady = true
            startActivity(intent)
            finish()
        }
    }

    private suspend fun showIntroScreen() {
        withContext(Dispatchers.Main) {
            val intent = Intent(this@SplashScreenActivity, WelcomeActivity::class.java)
            isDataReady = true
            startActivity(intent)
            // finishAffinity also closes the activities below this one in the task, so back cannot
            // return to them.
            finishAffinity()

        }
    }

    /**
     * This is not suspending: runOnUiThread only posts the block, so donextWork returns before the
     * activity starts.
     */
    private fun goToOnBoarding() {
        runOnUiThread {
            isDataReady = true
            val intent = Intent(applicationContext, BillInvoiceActivity::class.java)
            intent.putExtra("showOnBoarding",true)
            startActivity(intent)
            finish()
        }
    }

    suspend fun syncAndGotoMainScreen() {
        TAG

        // go to pin activity
        val activePinCodeSave =
            SharedPreferencesSettingFile.getActivePinCode(baseContext)
        // show the pin screen when a pin code is active
        if (activePinCodeSave) {


            withContext(Dispatchers.Main) {
                val intent = Intent(this@SplashScreenActivity, LockScreenActivity::class.java)
                // The launch extras go on through the lock screen, as on the route without a PIN.
                intent.putExtras(this@SplashScreenActivity.intent)
                // Because this is set after the launch extras are copied, it replaces any "status"
                // extra they carry.
                intent.putExtra("status", "startApp")
                isDataReady = true
                startActivity(intent)
                finishAffinity()

            }
        } else {
            // The first login or an update syncs first; otherwise the main screen opens.
            val isFirstLoginOrIsAfterUpdate: Boolean = SyncManager.isFirstLoginOrAfterUpdate()
            loggerX.copyStrings("isFirstLoginOrIsAfterUpdate $isFirstLoginOrIsAfterUpdate")
            withContext(Dispatchers.Main) {


                // A true flag opens ActivitySync and a false one opens MainActivity; both get the
                // same extras and clear the task.
                val intent = Intent(this@SplashScreenActivity, if (isFirstLoginOrIsAfterUpdate) ActivitySync::class.java else MainActivity::class.java)
                // The launch extras (e.g. should_go_to_sms_panel of the bank-SMS notification) go on to the main screen.
                intent.putExtras(this@SplashScreenActivity.intent)
                isDataReady = true
                startActivity(intent)
                finishAffinity()

            }

        }
    }


    /**
     * The handler can run on the IO thread where the failure happened, so the dialog is posted to
     * the UI thread. Its message is the throwable's toString, only one button is shown, and the
     * dialog's callbacks come back to this activity.
     */
    val handler = CoroutineExceptionHandler { _, throwable ->
        runOnUiThread {
            val dialog = DialogShowError(
                R.drawable.ic_no_wifi,
                "اشکال در اتصال به اینترنت",
                "$throwable",
                showsSecondButton = false
            )

            dialog.listenr = this@SplashScreenActivity
            dialog.show(supportFragmentManager, dialog.tag)
        }
        throwable.printStackTrace()


    }

    override fun onErrorBackClicked() {
        finish()
    }

    /**
     * Retry runs donextWork again without pulling the subscriptions list. It uses the same
     * handler, so a repeat failure shows the dialog again.
     */
    override fun onErrorRetryClicked() {
        lifecycle.coroutineScope.launch(Dispatchers.IO + handler) {
            donextWork()
        }
    }


}

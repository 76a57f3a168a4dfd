package net.galrevo.booking.ui.view.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.gms.auth.api.phone.SmsRetriever
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.galrevo.booking.R
import net.galrevo.booking.databinding.ActivityLoginRegisterBinding
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.server.SyncManager
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetSupport
import net.galrevo.booking.ui.view.fragments.book.ActivitySync
import net.galrevo.booking.ui.viewModel.LoginRegisterViewModel
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.ApiResult
import unnamed.DialogHelper
import unnamed.JsonPayload
import unnamed.LoginClickListener
import unnamed.LoginRegisterInvoker
import unnamed.OnBoardingStatus
import unnamed.PictureDownloadError

/**
 * Login and registration by phone: the phone number asks the server for a code (users/code), the
 * code arrives by SMS (read by MySMSBroadcastReceiver through the SMS Retriever) or is typed, and
 * logs in or registers (users/login or users/register, as the code answer's "next" says).
 */
@AndroidEntryPoint
class LoginRegisterActivity : Hilt_LoginRegisterActivity() {
    lateinit var binding: ActivityLoginRegisterBinding
    val viewModel: LoginRegisterViewModel by viewModels()

    @Inject
    lateinit var promptHelper: DialogHelper

    @Inject
    lateinit var syncManager: SyncManager

    // MySMSBroadcastReceiver hands the code of the SMS on as "verificationCode"
    private val smsCodeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.getStringExtra("code")?.let { handleOtpStatus(this@LoginRegisterActivity, it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.actionButton.setOnClickListener(LoginClickListener(this, 7))
        binding.resendView.setOnClickListener(LoginClickListener(this, 6))
        binding.codeLabel.setOnClickListener(LoginClickListener(this, 9))
        binding.supportText.setOnClickListener(LoginClickListener(this, 3))

        viewModel.codeResult.observe(this) { handleProgressState(this, it) }
        viewModel.loginResult.observe(this) { LoginRegisterInvoker(this, 5).invoke(it) }
        viewModel.onBoardingStatus.observe(this) { LoginRegisterInvoker(this, 0).invoke(it) }
        viewModel.phoneState.observe(this) { LoginRegisterInvoker(this, 3).invoke(it) }

        ContextCompat.registerReceiver(this, smsCodeReceiver, IntentFilter("verificationCode"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        unregisterReceiver(smsCodeReceiver)
        super.onDestroy()
    }

    /**
     * After a login the launcher takes the logged-in route: any style above 4.
     */
    fun nextStyle() {
        SharedPreferencesSettingFile.setCurrentStyleLoginRegister(5)
    }

    private fun showCodeStep(show: Boolean) {
        binding.phoneInput.isVisible = !show
        binding.codeLabel.isVisible = show
        binding.codeInput.isVisible = show
        binding.resendView.isVisible = show
        binding.supportText.isVisible = false
    }

    private fun showError(message: String?) {
        binding.supportText.isVisible = true
        binding.supportText.text = message
    }

    companion object {
        @JvmStatic
        fun onContinueClick(activity: LoginRegisterActivity, view: View?) {
            val binding = activity.binding
            if (!binding.codeInput.isVisible) {
                val phone = binding.phoneInput.text.toString().trim()
                if (phone.length < 10) {
                    activity.showError(activity.getString(R.string.invalid_phone))
                    return
                }
                activity.viewModel.requestCode(phone)
            } else {
                val code = binding.codeInput.text.toString().trim()
                if (code.isEmpty()) {
                    activity.showError(activity.getString(R.string.code_is_invalid))
                    return
                }
                binding.actionButton.isEnabled = false
                activity.viewModel.logInOrRegister(code)
            }
        }

        @JvmStatic
        fun onNameContinueClick(activity: LoginRegisterActivity, view: View?) = onContinueClick(activity, view)

        @JvmStatic
        fun onWrongNumberClick(activity: LoginRegisterActivity, view: View?) {
            activity.binding.codeInput.text.clear()
            activity.showCodeStep(false)
        }

        @JvmStatic
        fun onResendSmsClick(activity: LoginRegisterActivity, view: View?) = activity.viewModel.requestCode(activity.viewModel.phone)

        @JvmStatic
        fun onCallResendClick(activity: LoginRegisterActivity, view: View?) = activity.viewModel.requestCode(activity.viewModel.phone, "call")

        @JvmStatic
        fun onCaptchaResendClick(activity: LoginRegisterActivity, view: View?) = onResendSmsClick(activity, view)

        @JvmStatic
        fun onSupportClick(activity: LoginRegisterActivity, view: View?) {
            BottomSheetSupport().show(activity.supportFragmentManager, null)
        }

        @JvmStatic
        fun onPrivacyLinkClick(activity: LoginRegisterActivity, view: View?) {
            ActivityUtils.openLinkInBrowser(activity.application, activity.getString(R.string.privacy_link))
        }

        @JvmStatic
        fun onRulesClick(activity: LoginRegisterActivity, view: View?) {
            ActivityUtils.openLinkInBrowser(activity.application, activity.getString(R.string.terms_link))
        }

        @JvmStatic
        fun showSampleSmsHint(activity: LoginRegisterActivity, view: View?) {
            activity.showToast(activity.getString(R.string.login_code_label))
        }

        @JvmStatic
        fun onSampleNameChanged(activity: LoginRegisterActivity, name: String): Any {
            activity.viewModel.nameState.value = name
            return Unit
        }

        /**
         * The answer of users/code: on success the code step shows and the SMS Retriever starts
         * listening for the code; an error is shown and the phone step stays.
         */
        @JvmStatic
        fun handleProgressState(activity: LoginRegisterActivity, result: ApiResult<*>?): Any {
            when (result) {
                is PictureDownloadError<*> -> {
                    activity.showCodeStep(true)
                    SmsRetriever.getClient(activity).startSmsRetriever()
                        .addOnSuccessListener { onSmsStarted(it) }
                        .addOnFailureListener { ignoreSmsError(it) }
                }
                is JsonPayload<*> -> handleError(activity, result)
                else -> {}
            }
            return Unit
        }

        /**
         * The answer of users/login or users/register: on success the session is saved and the
         * server's onboarding status is asked for (onLoginResult takes it); a refused code keeps
         * the code step with the error.
         */
        @JvmStatic
        fun handleAuthState(activity: LoginRegisterActivity, result: ApiResult<*>?): Any {
            activity.binding.actionButton.isEnabled = true
            when (result) {
                is PictureDownloadError<*> -> {
                    activity.nextStyle()
                    activity.viewModel.getOnBoardingStatus()
                }
                is JsonPayload<*> -> handleError(activity, result)
                else -> {}
            }
            return Unit
        }

        private fun handleError(activity: LoginRegisterActivity, result: ApiResult<*>) {
            activity.showError(ErrorResponseHandlerBuilder().setText(result.message).translateErrorMessage() ?: activity.getString(R.string.error_communicating_server))
        }

        /**
         * A user without an invoice yet starts with the invoice onboarding, the others with the
         * first sync.
         */
        @JvmStatic
        fun onLoginResult(activity: LoginRegisterActivity, status: OnBoardingStatus): Any {
            if (!status.hasInvoice) {
                SharedPreferencesSettingFile.setCurrentStyleLoginRegister(4)
                activity.startActivity(Intent(activity.applicationContext, BillInvoiceActivity::class.java).putExtra("showOnBoarding", true))
            } else {
                activity.startActivity(Intent(activity, ActivitySync::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
            activity.finish()
            return Unit
        }

        /**
         * The phone the code was asked for, shown above the code.
         */
        @JvmStatic
        fun handleLoginStatus(activity: LoginRegisterActivity, phone: String): Any {
            if (phone.isNotEmpty()) activity.binding.codeLabel.text = activity.getString(R.string.login_code_label) + " " + phone
            return Unit
        }

        /**
         * A code read from the SMS is put in the code field and sent.
         */
        @JvmStatic
        fun handleOtpStatus(activity: LoginRegisterActivity, code: String): Any {
            activity.binding.codeInput.setText(code)
            onContinueClick(activity, null)
            return Unit
        }

        @JvmStatic
        fun handleCaptchaResult(activity: LoginRegisterActivity, callback: (Boolean, String) -> Unit, solved: Boolean, token: String) {
            callback(solved, token)
        }

        @JvmStatic
        fun handleSmsResendCaptcha(activity: LoginRegisterActivity, solved: Boolean, token: String): Any {
            if (solved) activity.viewModel.requestCode(activity.viewModel.phone)
            return Unit
        }

        @JvmStatic
        fun handleSmsResendCaptchaResult(activity: LoginRegisterActivity, solved: Boolean, token: String): Any =
            handleSmsResendCaptcha(activity, solved, token)

        @JvmStatic
        fun handleCallResendCaptcha(activity: LoginRegisterActivity, solved: Boolean, token: String): Any {
            if (solved) activity.viewModel.requestCode(activity.viewModel.phone, "call")
            return Unit
        }

        /** The SMS Retriever started; the code comes by broadcast. */
        @JvmStatic
        fun onSmsStarted(unused: Void?): Any = Unit

        @JvmStatic
        fun onSmsCallback(callback: Function1<Any?, Any?>, value: Any?) {
            callback.invoke(value)
        }

        /** Without the SMS Retriever the code is typed. */
        @JvmStatic
        fun ignoreSmsError(e: Exception) {
        }
    }
}

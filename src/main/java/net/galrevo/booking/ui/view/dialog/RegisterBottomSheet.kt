/*
 * Runs guest registration inside one bottom sheet. Each continue tap shows the button's loading
 * state, then runs the step for whichever form is visible and swaps that form for the next one on
 * success. The phone and code steps call AppRepository from lifecycleScope and turn HTTP failures
 * into field errors. The name step saves the profile and preferences, then hands the dialog to
 * OnRegisteredListener. The binding and repository are set in onCreateView, and the caller must
 * set listener, and optionally text and buttonText, before they are read.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.databinding.BottomSheetRegisterBinding
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.removeErrorOnTextChange
import net.galrevo.booking.utilModule.general.replaceWithNewView
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.utilModule.vo.AppRepository
import retrofit2.HttpException
import unnamed.ProfileParameter2
import unnamed.SessionEntryPoint

/**
 * Multi-step registration sheet. Each tap on binding.continueButton advances one step, chosen by
 * which form is currently visible: benefits, then phone, then code, then name.
 */
class RegisterBottomSheet : BaseBottomSheetFragment() {

    /**
     * Set in onCreateView, so any access before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomSheetRegisterBinding
    /**
     * Never assigned in this class, so the caller must set it before the name step finishes,
     * because that step calls onRegistered unconditionally.
     */
    lateinit var listener: OnRegisteredListener
    /**
     * Resolved through SessionEntryPoint in onCreateView rather than injected, so it can only be
     * used from that point on.
     */
    lateinit var appRepository: AppRepository

    var phone: String? = null
    /**
     * Read once in onViewCreated, where a non-null value replaces messageText, so it must be set
     * before the view is created.
     */
    var text: String? = null
    /**
     * Also read only in onViewCreated, where it becomes the continue button title; null leaves the
     * default title set there.
     */
    var buttonText: String? = null

    /**
     * A fun interface, so callers can pass a lambda; it receives this sheet's dialog, which is
     * null if the fragment has no dialog.
     */
    fun interface OnRegisteredListener {
        fun onRegistered(dialog: Dialog?)
    }

    /* START LISTENER SECTION */

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onTermsClicked(view: View) {
        // Opens the terms link from string resources, using the application context.
        ActivityUtils.openLinkInBrowser(requireActivity().application, getString(R.string.terms_link))
    }

    private fun onContinueClicked(view: View)  {
        // Loading is shown before dispatch, so every branch of showCodeView must call hideLoading
        // on both its early-return path and its network path.
        binding.continueButton.showLoading()
        showCodeView()
    }

    private fun showCodeView() {
        // Cache visibility states first

        val isPhoneFormVisible = binding.phoneLayout.visibility == View.VISIBLE
        val isBenefitsFormVisible = binding.benefitsForm.visibility == View.VISIBLE
        val isNameFormVisible = binding.nameLayout.visibility == View.VISIBLE
        val isCodeFormVisible = binding.codeLayout.visibility == View.VISIBLE


        // The first true condition wins, in the order benefits, phone, code, name. Each successful
        // step replaces the visible form with the next one, so the following tap lands in the next
        // branch.
        when {
            isBenefitsFormVisible -> {
                binding.continueButton.hideLoading()
                binding.benefitsForm.replaceWithNewView(binding.phoneLayout)
                binding.continueButton.setTitle("ثبت‌نام رایگان")
                // termsText starts hidden from onViewCreated and first becomes visible here, still
                // carrying the underline and the terms click handler.
                binding.termsText.visible()
                binding.phoneLayout.helperText = "09123456789"
                binding.phoneInput.requestFocus()
                // Nothing in this class shows closeButton again, so the header close button stays
                // hidden from the phone step on.
                binding.header.binding.closeButton.gone()
            }

            isPhoneFormVisible -> {
                // Input must be exactly 11 characters starting with "09". For example,
                // "09123456789" passes, while "9123456789" (10 characters) or "08123456789" sets
                // the error and stops before any request.
                if (binding.phoneInput.text.toString().isBlank() || !binding.phoneInput.text.toString().startsWith("09") || !binding.phoneInput.text.toString().startsWith("0") || binding.phoneInput.text.toString().length != 11) {
                    binding.phoneLayout.error = "شماره موبایل معتبر نیست"
                    binding.continueButton.hideLoading()
                    return
                }
                lifecycleScope.launch {
                    val result = runCatching {
                        val response =
                            appRepository.guestCode(binding.phoneInput.text.toString().replaceFirst("0", "+98"))
                        // Only in debug builds, a non-null code in the response is shown as a
                        // toast.
                        if(DevelopMentUtils.isDebug()) {
                            if(response.code != null) {
                                Toast.makeText(requireContext(), response.code, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }

                    result.onSuccess {
                        binding.continueButton.hideLoading()
                        // The request only has to finish without throwing; the response is not
                        // checked before the sheet moves to the code form.
                        binding.phoneLayout.replaceWithNewView(binding.codeLayout)
                        binding.termsText.text = "تا یک دقیقه دیگر کد تایید پیامک می‌شود"
                        // The terms click handler is removed because binding.termsText now shows the
                        // SMS hint instead of the terms link.
                        binding.termsText.setOnClickListener(null)
                        binding.continueButton.setTitle("بررسی کد")
                        binding.codeInput.requestFocus()
                    }.onFailure { e ->
                        binding.continueButton.hideLoading()

                        when {
                            e is HttpException -> {
                                // 409 and 429 put a message on the phone field. Any other HTTP
                                // code is logged and the field shows a general error.
                                when (e.code()) {
                                    409 -> {
                                        binding.phoneLayout.error = "شماره موبایل قبلا ثبت شده است!"
                                        // Passes the raw input, such as "09123456789", to the
                                        // login sheet rather than the +98 form.
                                        showLoginDialog(binding.phoneInput.text.toString())
                                    }

                                    429 -> binding.phoneLayout.error = getString(R.string.many_request_error)
                                    else -> {
                                        binding.phoneLayout.error = "خطا در ارسال کد"
                                        e.printStackTrace()
                                    }
                                }
                            }

                            else -> {
                                binding.phoneLayout.error = "خطا در ارسال کد"
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            isCodeFormVisible -> {
                // The code must be exactly 5 characters; whether it is correct is left to the
                // server.
                if(binding.codeInput.text.toString().length != 5) {
                    binding.codeLayout.error = "کد را وارد کنید"
                    binding.continueButton.hideLoading()
                    return
                }
                lifecycleScope.launch {
                    val result = runCatching {
                        // Whether this call throws, rather than what it returns, decides between
                        // the two outcomes below.
                        appRepository.guestLogin(
                            phone = binding.phoneInput.text.toString().replaceFirst("0", "+98"),
                            code = binding.codeInput.text.toString()
                        )
                    }
                    result.onSuccess {
                        binding.continueButton.hideLoading()
                        debugToast("ok")
                        binding.codeLayout.replaceWithNewView(binding.nameLayout)
                        binding.termsText.text = "این نام در پیامک‌ها و در ذیل فاکتور ها نمایش داده می‌شود"
                        // Setting paintFlags to 0 drops the underline added in onViewCreated,
                        // along with any other paint flag, because termsText now shows the name
                        // hint.
                        binding.termsText.paintFlags = 0
                        binding.continueButton.setTitle("ثبت")
                        binding.nameInput.requestFocus()
                    }.onFailure { e ->
                        binding.continueButton.hideLoading()
                        // Only 422 is treated as a wrong code. Other failures are logged and the
                        // field shows a general error.
                        if (e is HttpException && e.code() == 422) {
                            binding.codeLayout.error = "کد اشتباه است"
                        } else {
                            binding.codeLayout.error = "خطا در بررسی کد"
                            e.printStackTrace()
                            debugToast("shit")
                        }
                    }
                }
            }

            isNameFormVisible -> {
                if(binding.nameInput.text.toString().isBlank()) {
                    binding.nameLayout.error = "نام را وارد کنید"
                    binding.continueButton.hideLoading()
                    return
                }
                lifecycleScope.launch {
                    // The profile update, the two preference writes, the listener call and the
                    // dismissal run in this order within one coroutine.
                    val updateProfileParameter = ProfileParameter2()
                    updateProfileParameter.name = binding.nameInput.text.toString()
                    appRepository.updateProfile(requireContext(), updateProfileParameter)
                    // The phone is stored in the +98 form, for example "+989123456789", while the
                    // username is stored exactly as typed.
                    SharedPreferencesSettingFile.setPhone(requireContext(), binding.phoneInput.text.toString().replaceFirst("0", "+98"))
                    SharedPreferencesSettingFile.setUsername(requireContext(), binding.nameInput.text.toString())
                    // The listener receives the dialog while it is still open, since dismissal
                    // only happens two lines later.
                    listener.onRegistered(dialog)
                    Toast.makeText(requireContext(), "ثبت‌نام با موفقیت انجام شد!", Toast.LENGTH_SHORT).show()
                    dialog?.dismiss()
                }
            }
        }
    }

    private fun showLoginDialog(phone: String) {
        // The sheet's button builds a GuestLoginRedirect for this phone and calls onLoginClicked
        // on it directly.
        val loginSheet = InfoBottomSheet.Builder()
            .setContent("شما قبلا با شماره موبایل خود ثبت نام کرده‌اید. لطفا وارد شوید. توجه کنید که اطلاعاتی که به صورت مهمان ثبت کرده‌اید، از بین خواهد رفت!")
            .setButtonText("ورود")
            .setOnButtonClickListener { GuestLoginRedirect(phone).onLoginClicked() }.build()
        // Shown with childFragmentManager, so the login sheet is nested under this fragment.
        loginSheet.show(childFragmentManager, "logind")
    }

    /* END LISTENER SECTION */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        // SOFT_INPUT_ADJUST_RESIZE lets the window resize for the keyboard, keeping the focused
        // input in view.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Fetched from the application-level Hilt entry point here, before any click handler can
        // run.
        appRepository = EntryPointAccessors.fromApplication(requireContext(), SessionEntryPoint::class.java).appRepository()
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        binding = BottomSheetRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.binding.closeButton.setOnClickListener(this::onCloseClicked)

        // Each input is paired with the layout that its step writes errors to.
        binding.phoneInput.removeErrorOnTextChange(binding.phoneLayout)
        binding.codeInput.removeErrorOnTextChange(binding.codeLayout)
        binding.nameInput.removeErrorOnTextChange(binding.nameLayout)

        if(this.text != null) {
            binding.messageText.text = text
        }

        buttonText?.let {
            binding.continueButton.setTitle(it)
        }

        // Only continueButton drives the flow, so the header confirm button is hidden.
        binding.header.binding.confirmButton.gone()
        // Stays hidden until the benefits step shows it together with the phone form.
        binding.termsText.gone()
        binding.header.setHeaderNegativeButtonText("بعدا")
        // Overrides any title set above; when buttonText is null the default title is used.
        binding.continueButton.setTitle(buttonText ?: "ادامه")
        // The underline marks binding.termsText as the terms link. The code step clears it later.
        binding.termsText.paintFlags = binding.termsText.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
        binding.termsText.setOnClickListener(this::onTermsClicked)
        // Every tap goes through onContinueClicked, which shows loading and advances the current
        // step.
        binding.continueButton.setOnClickListener(this::onContinueClicked)
    }

}

package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.microsoft.clarity.ak.h
import com.microsoft.clarity.fj.s0
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.entities.ProfileParameter
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.ApiGenerator
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.removeErrorOnTextChange
import net.galrevo.booking.utilModule.general.replaceWithNewView
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.utilModule.vo.AppRepository
import retrofit2.HttpException

/**
 * Multi-step registration sheet. Each tap on binding.d advances one step, chosen by which form is
 * currently visible: benefits, then phone, then code, then name.
 */
class RegisterBottomSheet : BaseBottomSheetFragment() {

    lateinit var binding: s0
    lateinit var listener: OnRegisteredListener
    lateinit var appRepository: AppRepository

    var phone: String? = null
    var text: String? = null
    var buttonText: String? = null

    fun interface OnRegisteredListener {
        fun onRegistered(dialog: Dialog?)
    }

    /* START LISTENER SECTION */

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onTermsClicked(view: View) {
        ActivityUtils.openLinkInBrowser(requireActivity().application, getString(R.string.terms_link))
    }

    private fun onContinueClicked(view: View)  {
        binding.d.f()
        showCodeView()
    }

    private fun showCodeView() {
        // Cache visibility states first

        val isPhoneFormVisible = binding.j.visibility == View.VISIBLE
        // All four states are read before any branch runs, so the step decision rests on what was
        // visible when the tap happened.
        val isBenefitsFormVisible = binding.c.visibility == View.VISIBLE
        val isNameFormVisible = binding.i.visibility == View.VISIBLE
        val isCodeFormVisible = binding.h.visibility == View.VISIBLE


        // Only the first matching branch runs. Benefits is checked before phone, so it wins if
        // both are visible.
        when {
            isBenefitsFormVisible -> {
                binding.d.g()
                replaceWithNewView(binding.c, binding.j)
                binding.d.setTitle("ثبت‌نام رایگان")
                binding.l.visible()
                binding.j.helperText = "09123456789"
                binding.g.requestFocus()
                binding.b.binding.a.gone()
            }

            isPhoneFormVisible -> {
                // The phone must be exactly 11 characters and start with "09", e.g. "09123456789".
                if (binding.g.text.toString().isBlank() || !binding.g.text.toString().startsWith("09") || !binding.g.text.toString().startsWith("0") || binding.g.text.toString().length != 11) {
                    binding.j.error = "شماره موبایل معتبر نیست"
                    return
                }
                lifecycleScope.launch {
                    val result = runCatching {
                        val response =
                            appRepository.guestCode(binding.g.text.toString().replaceFirst("0", "+98"))
                        // The code returned by the server is shown as a toast only in debug
                        // builds.
                        if(DevelopMentUtils.isDebug()) {
                            if(response.code != null) {
                                Toast.makeText(requireContext(), response.code, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }

                    result.onSuccess {
                        binding.d.g()
                        replaceWithNewView(binding.j, binding.h)
                        binding.l.text = "تا یک دقیقه دیگر کد تایید پیامک می‌شود"
                        // The terms click handler is removed because binding.l now shows the SMS
                        // hint instead of the terms link.
                        binding.l.setOnClickListener(null)
                        binding.d.setTitle("بررسی کد")
                        binding.e.requestFocus()
                    }.onFailure { e ->
                        binding.d.g()

                        when {
                            e is HttpException -> {
                                // 409 and 429 put a message on the phone field. Any other HTTP
                                // code is only logged, and the field shows no error.
                                when (e.code()) {
                                    409 -> {
                                        binding.j.error = "شماره موبایل قبلا ثبت شده است!"
                                        // The login sheet receives the number as typed, still in
                                        // its leading-"0" form.
                                        showLoginDialog(binding.g.text.toString())
                                    }

                                    429 -> binding.j.error = getString(R.string.many_request_error)
                                    else -> e.printStackTrace()
                                }
                            }

                            else -> {
                                binding.j.error = "خطا در ارسال کد"
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            isCodeFormVisible -> {
                // The code must be exactly 5 characters.
                if(binding.e.text.toString().length != 5) {
                    binding.h.error = "کد را وارد کنید"
                    return
                }
                lifecycleScope.launch {
                    val result = runCatching {
                        appRepository.guestLogin(
                            phone = h.a(binding.g.text.toString()),
                            code = binding.e.text.toString()
                        )
                    }
                    result.onSuccess {
                        binding.d.g()
                        debugToast("ok")
                        replaceWithNewView(binding.h, binding.i)
                        binding.l.text = "این نام در پیامک‌ها و در ذیل فاکتور ها نمایش داده می‌شود"
                        // Clears the underline that onViewCreated set for the terms link.
                        binding.l.paintFlags = 0
                        binding.d.setTitle("ثبت")
                        binding.f.requestFocus()
                    }.onFailure { e ->
                        binding.d.g()
                        // Only 422 is treated as a wrong code. Other failures are logged without
                        // any field error.
                        if (e is HttpException && e.code() == 422) {
                            binding.h.error = "کد اشتباه است"
                        } else {
                            e.printStackTrace()
                            debugToast("shit")
                        }
                    }
                }
            }

            // The profile name is sent first. The phone and username are stored locally only after
            // that call returns.
            isNameFormVisible -> {
                if(binding.f.text.toString().isBlank()) {
                    binding.i.error = "نام را وارد کنید"
                    return
                }
                lifecycleScope.launch {
                    val updateProfileParameter = ProfileParameter()
                    updateProfileParameter.name = binding.f.text.toString()
                    appRepository.updateProfile(requireContext(), updateProfileParameter)
                    SharedPreferencesSettingFile.setPhone(requireContext(), h.a(binding.g.text.toString()))
                    SharedPreferencesSettingFile.setUsername(requireContext(), binding.f.text.toString())
                    // The listener gets the dialog while it is still showing, because the dismiss
                    // happens after.
                    listener.onRegistered(dialog)
                    Toast.makeText(requireContext(), "ثبت‌نام با موفقیت انجام شد!", Toast.LENGTH_SHORT).show()
                    dialog?.dismiss()
                }
            }
        }
    }

    private fun showLoginDialog(phone: String) {
        val loginSheet = InfoBottomSheet()
        loginSheet.message = "شما قبلا با شماره موبایل خود ثبت نام کرده‌اید. لطفا وارد شوید. توجه کنید که اطلاعاتی که به صورت مهمان ثبت کرده‌اید، از بین خواهد رفت!"
        loginSheet.buttonText = "ورود"
        loginSheet.listener = GuestLoginRedirect(phone)
        loginSheet.show(childFragmentManager, "logind")
    }

    /* END LISTENER SECTION */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        // The window resizes for the soft keyboard so the focused input stays visible. Nothing
        // happens if the dialog is null.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        appRepository = AppRepository(ApiGenerator.db)
        binding = s0.inflate(inflater, container, false)
        return binding.a
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.b.binding.a.setOnClickListener(this::onCloseClicked)

        // Each input is paired with the container whose error its step sets.
        binding.g.removeErrorOnTextChange(binding.j)
        binding.e.removeErrorOnTextChange(binding.h)
        binding.f.removeErrorOnTextChange(binding.i)

        // The default text is kept unless text was assigned before the view was created.
        if(this.text != null) {
            binding.k.text = text
        }

        buttonText?.let {
            binding.d.setTitle(it)
        }

        binding.b.binding.b.gone()
        binding.l.gone()
        binding.b.setHeaderNegativeButtonText("بعدا")
        binding.d.setTitle("ادامه")
        // The underline marks binding.l as the terms link. The code step clears it later.
        binding.l.paintFlags = binding.l.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
        binding.l.setOnClickListener(this::onTermsClicked)
        binding.d.setOnClickListener(this::onContinueClicked)
    }

}

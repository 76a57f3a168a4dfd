/*
 * Checks that the phone number the user types matches the one saved in shared preferences and,
 * only on a match, asks the view model to log out. The result comes back through the view model's
 * log-out LiveData, which onCreate starts observing, and handleViewState turns each result into
 * progress visibility and, for failures, a connection or translated error dialog.
 */
package net.galrevo.booking.ui.view.activities

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.viewModel.GalrevoViewModel
import net.galrevo.booking.utilModule.general.visibleIf
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.ActivityForgetPassBinding
import unnamed.JsonPayload
import unnamed.ApiResult
import unnamed.DefaultPlaceholder
import unnamed.DialogHelper

@AndroidEntryPoint
class ForgetPasswordActivity : Hilt_ForgetPasswordActivity() {


    private val viewModel: GalrevoViewModel by viewModels()


    @Inject
    lateinit var promptHelper: DialogHelper

    lateinit var binding: ActivityForgetPassBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgetPassBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnChnagepass.setOnClickListener { onChangePasswordClick(it) }

        viewModel.responseLogOutLiveData.observe(this) { response ->
            handleViewState(response)
        }
    }

    private fun onChangePasswordClick(view: View) {
        val enteredPhone = binding.edtphoneNumber.text.toString()
        // The stored number is normalised from the "+98" prefix to a leading zero, so "+98912..."
        // becomes "0912..." and the comparison works against a locally typed number; the
        // comparison is an exact string match, so spaces or other formats fail.
        val phoneNumber = SharedPreferencesSettingFile.getphone(baseContext).toString().replace("+98", "0")
        TAG.plus("Entered phoneNumber: ") + enteredPhone + " Memory phoneNumber: " + phoneNumber
        if (enteredPhone == phoneNumber) {
            // Only a match triggers the request; its outcome arrives later through
            // responseLogOutLiveData, not as a return value.
            viewModel.logOut()
        } else {
          shortToast("شماره وارد شده با شماره ثبت شده در پروفایل شما مطابقت ندارد")
        }
    }

    private fun handleViewState(vm : ApiResult<Any?>) {
        // The spinner shows only while the result is DefaultPlaceholder and hides for every other
        // state.
        binding.progress.visibleIf(vm is DefaultPlaceholder)
        when (vm) {
            is JsonPayload -> {
                val error = vm.message
                // A connection failure is recognised by this marker text and gets its own dialog;
                // any other non-empty message goes through the shared error builder, while a null
                // or empty message shows nothing.
                if(error?.contains("No_internet_connection") == true) {
                    promptHelper.showCheckConnectionDialog(this, Dialog(this))
                } else if (error != null && error.isNotEmpty()){
                    val errorBuilder = viewModel.getErrorBuilder()
                    // Each error gets a new Dialog tied to this activity before the builder's
                    // handler translates and shows it.
                    errorBuilder.dialog =  Dialog(this)
                    errorBuilder.text = error
                    ErrorResponseHandlerBuilder(errorBuilder).translateError(this)
                }
            }
            else -> {}
        }
    }
}

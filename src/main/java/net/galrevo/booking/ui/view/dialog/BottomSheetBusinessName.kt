package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.server.PromptDialogHolder
import net.galrevo.booking.ui.view.activities.BaseActivity
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.BottomSheetBusinessNameClickListener
import unnamed.BottomSheetUserNameBinding

/**
 * Edits the business name of the profile (catalogue order and settings). Takes "currentName" and
 * "navigateBack" like BottomSheetUserName, and shows in the same layout.
 */
@AndroidEntryPoint
class BottomSheetBusinessName : Hilt_BottomSheetBusinessName() {

    @Inject
    lateinit var appRepository: AppRepository

    @Inject
    lateinit var errorResponseHandlerBuilder: PromptDialogHolder

    lateinit var binding: BottomSheetUserNameBinding
    var navigateBack = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            val sheet = (dialogInterface as BottomSheetDialog)
                .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            BottomSheetBehavior.from(sheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetUserNameBinding.inflate(inflater, container, false)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigateBack = arguments?.getBoolean("navigateBack") ?: false
        binding.nameInput.setText(arguments?.getString("currentName"))
        binding.nameInput.requestFocus()
        binding.header.setHeaderText(getString(R.string.business_name))
        // The header holds its negative (cancel) button in titleView and its positive (confirm)
        // button in subtitleView.
        binding.header.binding.closeButton.setOnClickListener(BottomSheetBusinessNameClickListener(this, 0))
        binding.header.binding.confirmButton.setOnClickListener(BottomSheetBusinessNameClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun handleBackClick(sheet: BottomSheetBusinessName, view: View) = sheet.handleBackClick()

        @JvmStatic
        fun handleConfirmClick(sheet: BottomSheetBusinessName, view: View) = sheet.handleConfirmClick()
    }

    private fun handleBackClick() {
        if (navigateBack) dismiss() else requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun handleConfirmClick() {
        val name = binding.nameInput.text.toString().trim()
        if (name.isNotEmpty()) {
            updateBusinessName(name)
        } else {
            binding.nameLayout.error = "نام کسب و کار نمیتواند خالی باشد"
        }
    }

    private fun updateBusinessName(businessName: String) {
        // Every other field of the stored profile is sent unchanged.
        val profile = SharedPreferencesSettingFile.getUserProfile(requireActivity()).apply {
            businessTitle = businessName
        }
        if (!ActivityUtils.isConnected()) {
            (requireActivity() as BaseActivity).showDialogCheckConnection()
        } else {
            lifecycle.coroutineScope.launch(Dispatchers.Main + handler) {
                appRepository.updateProfile(requireContext(), profile)
                handleBackClick()
            }
        }
    }

    val handler = CoroutineExceptionHandler { _, throwable ->
        lifecycleScope.launch(Dispatchers.Main) {
            ErrorResponseHandlerBuilder(errorResponseHandlerBuilder)
                .setDialog(Dialog(requireContext()))
                .setText(throwable.message)
                .translateError(this@BottomSheetBusinessName)
        }
    }
}

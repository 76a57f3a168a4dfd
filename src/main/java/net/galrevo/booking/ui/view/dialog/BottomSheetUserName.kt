/*
 * Lets the user edit their profile name in an expanded bottom sheet and saves it through
 * AppRepository. The arguments currentName and navigateBack prefill the field and decide how the
 * sheet closes: it either dismisses itself or sends a back press to the activity. Confirm checks
 * that the name is not blank, writes it into the stored profile, and then either shows the
 * activity's connection dialog when offline or launches the update. A failed update goes to
 * handler, which shows a translated error dialog.
 */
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
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.server.PromptDialogHolder
import net.galrevo.booking.ui.view.activities.BaseActivity
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.removeErrorOnTextChange
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.BottomSheetUserNameBinding
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import unnamed.getTrimmedText

@AndroidEntryPoint
class BottomSheetUserName : Hilt_BottomSheetUserName() {

    @Inject
    lateinit var appRepository: AppRepository

    /**
     * Passed to ErrorResponseHandlerBuilder when an update throws.
     */
    @Inject
    lateinit var errorResponseHandlerBuilder: PromptDialogHolder

    lateinit var binding: BottomSheetUserNameBinding
    /**
     * When true, closing or saving dismisses only this sheet. When false, the activity's back
     * handling runs instead.
     */
    private var navigateBack = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog  = super.onCreateDialog(savedInstanceState) as SheetDialog
        dialog.setOnShowListener { dialogInterface ->
            val sheetDialog = dialogInterface as SheetDialog
            val sheet = sheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(sheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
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

        // Get arguments from the bundle
        val currentName = arguments?.getString("currentName")
        // A missing arguments bundle or missing key gives false.
        navigateBack = arguments?.getBoolean("navigateBack") ?: false

        // Initialize EditText with current name if provided
        binding.nameInput.setText(currentName)
        binding.nameInput.requestFocus()

        // Handle header actions
        binding.header.binding.closeButton.setOnClickListener {

                // Uses the same navigateBack rule as a successful save.
                if (navigateBack) {
                    dismiss()
                } else {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }

        }

        // Clears nameLayout's error as soon as the text changes, removing the message set by a
        // blank confirm.
        binding.nameInput.removeErrorOnTextChange(binding.nameLayout)

        binding.header.binding.confirmButton.setOnClickListener {
            // Whitespace-only input counts as empty, so "   " shows the error instead of saving.
            if (binding.nameInput.text.toString().trim().isNotEmpty()) {
                updateName(binding.nameInput.getTrimmedText())
            } else {
                binding.nameLayout.error = "نام نمیتواند خالی باشد"
            }
        }
    }

    private fun updateName(newUserName: String) {
        // The stored profile gets the new name before the network call; apply returns that same
        // profile object.
        val profile = SharedPreferencesSettingFile.getUserProfile(requireActivity()).apply {
            this.name = newUserName
        }

        // When offline, nothing is sent and the sheet stays open.
        if (!ActivityUtils.isConnected()) {
            (requireActivity() as BaseActivity).showDialogCheckConnection()
        } else {
            // The scope belongs to the fragment's lifecycle, so the launch is cancelled when the
            // fragment is destroyed. If updateProfile throws, the closing step is skipped, handler
            // reports the error and the sheet stays open.
            lifecycle.coroutineScope.launch(Dispatchers.Main + handler) {
                appRepository.updateProfile(requireContext(), profile)
                if (navigateBack) dismiss() else requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }


    /**
     * Starts a new coroutine on Main that builds a fresh Dialog with the throwable's message,
     * which may be null, and passes this fragment to translateError.
     */
    val handler = CoroutineExceptionHandler { coroutineContext, throwable ->
        lifecycleScope.launch(Dispatchers.Main) {
            ErrorResponseHandlerBuilder(errorResponseHandlerBuilder)
                .setDialog(Dialog(requireContext()))
                .setText(throwable.message)
                .translateError(this@BottomSheetUserName)
        }
    }
}

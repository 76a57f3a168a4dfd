/*
 * Lets the user write a new note or edit or delete an existing one, showing server results and the
 * chosen date, time and description. The navigation arguments decide the mode: a "partnerId"
 * readies a new note, and a "note" JSON string is parsed into a BillModel that is handed to the
 * view model for editing. The observers then copy view-model state into the views, and the click
 * listeners send user actions back to the view model. Order matters: onCreateView must assign the
 * binding before onViewCreated reads the arguments, registers observers and attaches click
 * listeners.
 */
package net.galrevo.booking.ui.view.fragments.note

import unnamed.formatTime
import unnamed.parseIsoDateTime
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.galrevo.booking.R
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.activate
import net.galrevo.booking.utilModule.general.deactivate
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.visibleIf
import hivatec.ir.hivatectools.helper.KeyboardHelper
import unnamed.BillModel
import androidx.appcompat.app.AlertDialog
import unnamed.formatDateWithTime
import unnamed.ErrorResponseListener
import unnamed.DialogHelper
import unnamed.ErrorResult
import com.google.gson.Gson
import unnamed.LoadingState
import unnamed.NoteCreationFragmentBinding
import unnamed.showDatePicker
import unnamed.showTimePicker
import unnamed.SuccessResult

@AndroidEntryPoint
class NoteCreationFragment : Hilt_NoteCreationFragment() {

    /**
     * Fragment-scoped view model holding the note, its date, the edit-mode flag and the create,
     * update and delete request results observed below.
     */
    private val viewModel: NoteCreationViewModel by viewModels()

    /**
     * Filled in by Hilt injection and used only to show the check-connection dialog when a request
     * reports no internet.
     */
    @Inject
    lateinit var promptHelper: DialogHelper
    /**
     * Assigned in onCreateView, so any use before that throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: NoteCreationFragmentBinding

    /**
     * Hides the keyboard before going back so it does not stay open over the previous screen, then
     * lets the back dispatcher pop this fragment.
     */
    private fun goBackToCustomerFragment() {
        KeyboardHelper.hideKeyboard(requireActivity())
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun observers() {

        // Result of a create request: success vibrates and leaves the screen, an error shows a
        // dialog, and any state other than loading, success or error throws.
        viewModel.createNoteResponse.observe(viewLifecycleOwner) {
            // The save button stays disabled while the request is running
            if (it is LoadingState) {
                // Clickable and enabled are both turned off so repeated taps during loading cannot
                // send a second create request.
                binding.btnSaveNote.isClickable = false
                binding.btnSaveNote.isEnabled = false
            } else {
                binding.btnSaveNote.isClickable = true
                binding.btnSaveNote.isEnabled = true
            }
            when (it) {
                is SuccessResult -> {
                    ActivityUtils.vibrateDevice(requireActivity())
                    goBackToCustomerFragment()
                }

                is ErrorResult -> {
                    val error = it.message
                    // A message containing the no-internet marker opens the connection dialog, any
                    // other non-empty message goes through the shared error builder, and a null or
                    // empty message shows no dialog but is still logged.
                    if (error != null && error.contains("No_internet_connection")) {
                        promptHelper.showCheckConnectionDialog(
                            viewLifecycleOwner, Dialog(requireActivity())
                        )
                    } else if (!error.isNullOrEmpty()) {
                        // The view model's errorBuilder is changed in place each time, receiving a
                        // new Dialog, the message text and a new listener before it is translated.
                        val errorHandler = viewModel.errorBuilder.apply {
                            dialog = Dialog(requireActivity())
                            text = error
                            listener = ErrorResponseListener()
                        }
                        ErrorResponseHandlerBuilder(errorHandler).translateError(viewLifecycleOwner)
                    }
                    "$error".logWarning()
                }

                is LoadingState -> {}
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Handles results of editing an existing note the same way as create results, including
        // locking the save button while loading.
        viewModel.updateNoteResponse.observe(viewLifecycleOwner) {
            if (it is LoadingState) {
                binding.btnSaveNote.isClickable = false
                binding.btnSaveNote.isEnabled = false
            } else {
                binding.btnSaveNote.isClickable = true
                binding.btnSaveNote.isEnabled = true
            }
            when (it) {
                is SuccessResult -> {
                    ActivityUtils.vibrateDevice(requireActivity())
                    goBackToCustomerFragment()
                }

                is ErrorResult -> {
                    val error = it.message
                    if (error != null && error.contains("No_internet_connection")) {
                        promptHelper.showCheckConnectionDialog(
                            viewLifecycleOwner, Dialog(requireActivity())
                        )
                    } else if (!error.isNullOrEmpty()) {
                        val errorHandler = viewModel.errorBuilder.apply {
                            dialog = Dialog(requireActivity())
                            text = error
                            listener = ErrorResponseListener()
                        }
                        ErrorResponseHandlerBuilder(errorHandler).translateError(viewLifecycleOwner)
                    }
                    "$error".logWarning()
                }

                is LoadingState -> {}
                else -> throw NoWhenBranchMatchedException()
            }
        }

        viewModel.deleteNoteResponse.observe(viewLifecycleOwner) {
            // Delete shows a loading overlay while running instead of locking the save button.
            binding.loadingItem.loadLoading.visibleIf(it is LoadingState)
            when (it) {
                is SuccessResult -> {
                    // After a successful delete, the event is tracked and the screen is popped,
                    // without the keyboard hiding done after save.
                    ActivityUtils.trackEvent("note_deleted", requireActivity())
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }

                is LoadingState -> null

                is ErrorResult -> {
                    val error = it.message
                    if (error != null && error.contains("No_internet_connection")) {
                        promptHelper.showCheckConnectionDialog(
                            viewLifecycleOwner, Dialog(requireActivity())
                        )
                    } else if (!error.isNullOrEmpty()) {
                        val errorHandler = viewModel.errorBuilder.apply {
                            dialog = Dialog(requireActivity())
                            text = error
                            listener = ErrorResponseListener()
                        }
                        ErrorResponseHandlerBuilder(errorHandler).translateError(viewLifecycleOwner)
                    }
                    "$error".logWarning()
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Blank or null text clears the hint and shows the first action label, and any other text
        // becomes the hint with the second label; hideError clears an error left by a failed save
        // check.
        viewModel.descriptionChange().observe(viewLifecycleOwner) { text ->
            "this function is called whenever description changed!".logDebugging()
            binding.descriptionItem.hideError()
            if (text.isNullOrBlank()) {
                binding.descriptionItem.setHintText(null)
                binding.descriptionItem.setActionText("افزودن")
            } else {
                binding.descriptionItem.setHintText(text)
                binding.descriptionItem.setActionText("ویرایش")
            }
        }

        // The date arrives as an ISO string and is parsed separately for the date row and the time
        // row; a null or blank value clears both rows.
        viewModel.dateChange().observe(viewLifecycleOwner) { date ->
            "date changed!".logDebugging()
            when {
                date.isNullOrBlank() -> {
                    binding.dateItem.setHintText(null)
                    binding.timeItem.setHintText(null)
                }

                else -> {
                    binding.dateItem.setHintText(date.parseIsoDateTime().formatDateWithTime())
                    binding.timeItem.setHintText(date.parseIsoDateTime().formatTime())
                }
            }
        }

        // A true value shows the changes label and the delete action; false or null falls to the
        // else branch and shows the new-note label with delete hidden.
        viewModel.isEditModeLive().observe(viewLifecycleOwner) { editMode ->
            "We entered in this editMode live".logDebugging()
            when (editMode) {
                true -> {
                    binding.btnSaveNote.text = "ثبت تغییرات"
                    binding.actionDeleteNote.visible()
                }

                else -> {
                    binding.btnSaveNote.text = "ثبت یادداشت"
                    binding.actionDeleteNote.gone()
                }
            }
        }

        // Visibility and the active look of the save button are driven by two separate LiveData,
        // so the button can be visible but inactive.
        viewModel.saveBtnVisibility().observe(viewLifecycleOwner) {
            binding.btnSaveNote.visibleIf(it)
        }

        viewModel.saveBtnActive().observe(viewLifecycleOwner) {
            if (it) binding.btnSaveNote.activate() else binding.btnSaveNote.deactivate()
        }
    }

    /**
     * Passes the description currently shown as the hint, not the view model's value, to the
     * description bottom sheet under the key "description".
     */
    private fun showBottomSheetLayoutForNoteDescription() {
        val bundle = Bundle()
        bundle.putString("description", binding.descriptionItem.getHintText())
        safeNavigate(
            R.id.action_note_creation_to_description_bottom_sheet,
            bundle
        )
    }

    private fun setViewClickListeners() {
        binding.descriptionItem.setOnListItemClick { showBottomSheetLayoutForNoteDescription() }

        binding.dateItem.setOnListItemClick {

            // The current date is read at click time, so the picker opens on the latest chosen
            // value rather than the one present when the listener was attached.
            val current = viewModel.currentDate

            showDatePicker(
                fragmentManager = childFragmentManager,
                date = current.parseIsoDateTime(),
                onDateSelected = { selectedLocalDateTime ->
                    viewModel.setDateFromPicker(selectedLocalDateTime)
                },
                yearRange = 10,
            )
        }

        binding.timeItem.setOnListItemClick {

            val current = viewModel.currentDate

            // Only hour and minute come back; setTimeFromPicker is left to merge them into the
            // stored date.
            showTimePicker(
                fragmentManager = childFragmentManager,
                date =  current.parseIsoDateTime(),
                onTimeSelected = { hour, minute ->
                    viewModel.setTimeFromPicker(hour, minute)
                },
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment system adds the returned root to
        // the container itself.
        binding = NoteCreationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gson returns null for a null JSON string, so without a "note" argument noteToEdit is
        // null and no original note is set.
        val partnerId = arguments?.getString("partnerId")
        val jsonString = arguments?.getString("note")
        val noteToEdit = Gson().fromJson(jsonString, BillModel::class.java)
        if (partnerId != null) viewModel.savePartnerIdInOrderToCreateNewNote(partnerId)
        noteToEdit?.let { viewModel.setOriginalNote(it) }
        // Observers are registered before the click listeners, so view state is bound before any
        // user action can change it.
        observers()

        // Deleting asks for confirmation first; the positive button checks connectivity and only
        // calls deleteNote when connected, otherwise it shows the connection dialog.
        binding.actionDeleteNote.setOnClickListener {
            AlertDialog.Builder(requireActivity()).apply {
                setMessage(context.getText(R.string.delete_note_dialog_text))
                setPositiveButton(getString(R.string.delete_bill_dialog_positive_button)) { _, _ ->
                    when {
                        !isConnected() -> showDialogCheckConnection()
                        else -> viewModel.deleteNote()
                    }
                }
                setNegativeButton(getString(R.string.delete_bill_dialog_negative_button)) { dialog, _ ->
                    dialog.dismiss()
                }
            }.create().show()
        }

        binding.btnSaveNote.setOnClickListener {
            // An invalid note shows an error on the description row and sends nothing; the error
            // clears once the description observer fires again.
            if (!viewModel.isNoteValid()) {
                binding.descriptionItem.setError("متن یادداشت نمی تواند خالی باشد")
                return@setOnClickListener
            }
            // isEditMode picks the request: edit when true, and create when false.
            when (viewModel.isEditMode()) {
                true -> viewModel.editNote()
                else -> viewModel.createNote()
            }
        }

        setViewClickListeners()
    }
}

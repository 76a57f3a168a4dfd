/*
 * A screen for creating or editing a reminder's description and due date. The fragment arguments
 * pick the mode: "partnerId" starts a new reminder, and "reminder_item" holds a reminder as JSON,
 * which puts the screen in edit mode and prefills it. Text edits and picked dates go to
 * ViewModelReminders. The view model's due-at stream sets the date button's text. Submit checks
 * the text, then calls createOrUpdateReminder. The result stream toggles the loading overlay,
 * shows a toast or an error dialog, and resets itself to null. Every handler depends on the
 * binding built in onCreateView.
 */
package net.galrevo.booking.ui.view.fragments.reminders

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import net.galrevo.booking.R
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.view.customView.v4components.InfoCustomView
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.afterTextChaged
import net.galrevo.booking.utilModule.general.showAsToast
import net.galrevo.booking.utilModule.general.visibleIf
import java.time.LocalDateTime
import javax.inject.Inject
import unnamed.ActionResult
import unnamed.DialogHelper
import unnamed.ErrorResponseHandlerImpl
import unnamed.ErrorResult
import net.galrevo.booking.databinding.FragmentCreateUpdateReminderBinding
import com.google.gson.Gson
import unnamed.LoadingState
import unnamed.DialogCallback
import unnamed.showDatePicker
import net.galrevo.booking.entities.ReminderItem
import unnamed.SuccessResult
import unnamed.endOfDay
import unnamed.formatDateWithTime

@AndroidEntryPoint
class ReminderCreateUpdateFragment : Hilt_ReminderCreateUpdateFragment() {
    /**
     * Assigned only in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCreateUpdateReminderBinding
    /**
     * The viewModels() delegate scopes the view model to this fragment, so its state survives
     * configuration changes while the fragment stays alive.
     */
    private val viewModel: ViewModelReminders by viewModels()
    /**
     * Chooses the success toast text and the flag passed to createOrUpdateReminder; onViewCreated
     * sets it from the arguments.
     */
    private var isEditMode: Boolean = false
    /**
     * Hilt injects this; it is passed to DialogHelper.showAskDialog when a picked date is
     * rejected.
     */
    @Inject
    lateinit var promptHelper: DialogHelper
    /**
     * Builds the binding by hand. Seven views are kept in the binding; the other ids are only
     * checked for presence, so removing any of them from the layout makes this method throw.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_create_update_reminder, container, false)
        // Bind the layout's required views; the id of the first missing one is reported
        var missingId = R.id.btn_date
        // A missing id gives null here, but a view of a different type under the same id throws
        // ClassCastException.
        val btnDate = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as TextView?
        if (btnDate != null) {
            missingId = R.id.btn_submit
            val btnSubmit = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as MaterialButton?
            if (btnSubmit != null) {
                missingId = R.id.cl_invoiceDescription
                if ((androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as ConstraintLayout?) != null) {
                    missingId = R.id.et_description
                    val etDescription = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as EditText?
                    if (etDescription != null) {
                        missingId = R.id.icon_date_and_time
                        if ((androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as ImageView?) != null) {
                            missingId = R.id.icon_description
                            if ((androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as ImageView?) != null) {
                                missingId = R.id.info_reminder
                                if ((androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as InfoCustomView?) != null) {
                                    missingId = R.id.loading_layout
                                    val loadingLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as FrameLayout?
                                    if (loadingLayout != null) {
                                        missingId = R.id.pb_loading
                                        if ((androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as ProgressBar?) != null) {
                                            missingId = R.id.tv_date_and_time_title
                                            if ((androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as TextView?) != null) {
                                                missingId = R.id.tv_description_counter
                                                val tvDescriptionCounter = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as TextView?
                                                if (tvDescriptionCounter != null) {
                                                    missingId = R.id.tv_description_error
                                                    val tvDescriptionError = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as TextView?
                                                    if (tvDescriptionError != null) {
                                                        missingId = R.id.tv_description_title
                                                        if ((androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as TextView?) != null) {
                                                            // The layout's root must be a CoordinatorLayout, or
                                                            // this cast throws.
                                                            val root = view as CoordinatorLayout
                                                            binding = FragmentCreateUpdateReminderBinding(
                                                                root,
                                                                btnDate,
                                                                btnSubmit,
                                                                etDescription,
                                                                loadingLayout,
                                                                tvDescriptionCounter,
                                                                tvDescriptionError
                                                            )
                                                            return root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId still holds that step's id, so a
        // layout without et_description reports that resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If both arguments are present, the reminder_item block below runs second and wins: the
        // title, button text and isEditMode all end up in the edit state.
        arguments?.getString("partnerId")?.let {
            viewModel.setPartnerId(it)
            setFragmentTitle(getString(R.string.new_reminder))
            binding.btnSubmit.text = getString(R.string.submit_reminder)
            isEditMode = false
        }

        // Edit mode
        arguments?.getString("reminder_item")?.let { json ->
            setFragmentTitle("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u06cc\u0627\u062f\u0622\u0648\u0631")

            // Gson maps JSON fields onto ReminderItem by name; malformed JSON throws
            // JsonSyntaxException and stops onViewCreated.
            val jsonParser = Gson()
            val reminder = jsonParser.fromJson(json, ReminderItem::class.java)
            // The parsed reminder goes to the view model before any observer or listener is
            // attached here.
            viewModel.setCurrentReminder(reminder)

            binding.etDescription.setText(reminder.description)
            binding.btnSubmit.text = getString(R.string.edit_reminder)
            isEditMode = true
        }
        // Observed with viewLifecycleOwner so updates stop once the view is destroyed; each
        // emitted value rewrites the date button text.
        viewModel.onUpdateDueAt().observe(
            viewLifecycleOwner,
            Observer { dueAt -> handleDueAtChanged(dueAt) },

        )
        // Registered after the edit-mode setText above, so the prefilled description does not pass
        // through handleDescriptionChanged; the counter is set from it directly below.
        binding.etDescription.afterTextChaged { s ->
            handleDescriptionChanged(s)
        }
        // Seeds the counter from whatever is already in the field, for example "0/255" in create
        // mode.
        setDescriptionCounter(binding.etDescription.text.toString())
        // Observed with the view lifecycle, like the due-at stream; each emitted result goes
        // through handleCreateUpdateState.
        viewModel.responseCreateOrUpdateReminder.observe(
            viewLifecycleOwner,
            Observer {
                handleCreateUpdateState(it)
            })
        // Tapping the date button opens the picker through handleDateClick.
        binding.btnDate.setOnClickListener {
            handleDateClick(it)
        }
        // Tapping submit runs the checks in handleSubmitClick.
        binding.btnSubmit.setOnClickListener {
            handleSubmitClick(it)
        }
    }

    /**
     * The text comes from the formatDateWithTime extension; nothing else changes here.
     */
    private fun handleDueAtChanged(it: LocalDateTime) {
        binding.btnDate.text = it.formatDateWithTime()

    }

    /**
     * Runs on every text change.
     */
    private fun handleDescriptionChanged(s: String) {
        // Stores the trimmed text, so "  hi " is stored as "hi" and "   " as "". The counter below
        // still counts the raw text, so "  hi " shows 5/255.
        viewModel.updateDescription(s.trim().takeIf { it.isNotEmpty() } ?: "")
        setDescriptionCounter(s)
    }

    /**
     * Accepts null, because the result is reset to null after each success or error.
     */
    private fun handleCreateUpdateState(it: ActionResult<*>?) {
        // The overlay shows only for LoadingState; any other value, null included, hides it.
        binding.loadingLayout.visibleIf(it is LoadingState)
        it?.let {
            when (it) {
                is SuccessResult<*> -> {
                    // enable button
                    binding.btnSubmit.isEnabled = true
                    // Passes the string resource metrix_event_customer_tools_reminder to
                    // ActivityUtils.trackInMetrix before the toast.
                    ActivityUtils.trackInMetrix(getString(R.string.metrix_event_customer_tools_reminder))
                    (if (isEditMode) "\u06cc\u0627\u062f\u0622\u0648\u0631 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0634\u062f"
                    else "\u06cc\u0627\u062f\u0622\u0648\u0631 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u06cc\u062c\u0627\u062f \u0634\u062f").showAsToast(requireContext())
                    // Cleared so that an observer attached later does not get this success again
                    // and pop the screen a second time.
                    viewModel.responseCreateOrUpdateReminder.value = null
                    // Leaves this screen and returns to the previous destination.
                    findNavController().popBackStack()


                }
                is ErrorResult -> {
                    // enable button
                    binding.btnSubmit.isEnabled = true
                    // Fills the view model's shared errorBuilder with a new dialog, the error
                    // message and a handler, then passes it to ErrorResponseHandlerBuilder, which
                    // calls translateError with the view lifecycle.
                    val errorBuilder = viewModel.errorBuilder
                    errorBuilder.dialog = Dialog(requireActivity())
                    errorBuilder.text = it.message

                    errorBuilder.listener = ErrorResponseHandlerImpl()

                    val holder = ErrorResponseHandlerBuilder(errorBuilder)
                    holder.translateError(viewLifecycleOwner)

                    // Cleared for the same reason as the success case, so the same error dialog is
                    // not shown again.
                    viewModel.responseCreateOrUpdateReminder.value = null
                }
                else -> {}
            }
        }
    }
    // Listeners
    // Date click
    private fun handleDateClick(view: View) {
        // The view argument is unused; every tap opens the picker.
        openDatePicker()
    }

    // Submit
    private fun handleSubmitClick(view: View) {
        // Checks use the raw, untrimmed text. The length check comes before the blank check, so
        // 256 spaces report "too long" rather than "empty".
        val description = binding.etDescription.text.toString()

        // Exactly 255 characters passes; 256 shows the too-long error and sends nothing.
        if (description.length > 255) {
            showError(true, binding.tvDescriptionError, getString(R.string.error_description_is_too_long))
        } else if (description.isNotBlank()) {
            // Disabled to block repeated submits; only a SuccessResult or ErrorResult enables it
            // again.
            binding.btnSubmit.isEnabled = false
            // Passes the raw text, overwriting the trimmed copy stored by the text listener just
            // before the request.
            viewModel.updateDescription(description)
            // isEditMode becomes the view model's flag for choosing between creating and updating.
            viewModel.createOrUpdateReminder(isEditMode)
        } else {
            showError(true, binding.tvDescriptionError, getString(R.string.error_prompt_empty_reminder))
        }
    }


    /**
     * The picker opens at the view model's current due-at and reports the chosen value to
     * handleDateSelected.
     */
    fun openDatePicker() {
        showDatePicker(
            fm = childFragmentManager,
            currentDateTime = viewModel.createUpdateState.value.dueAt,
            listener = { timestamp ->
                handleDateSelected(timestamp)

            },

        )
    }

    /**
     * A chosen time earlier than now.endOfDay() is not stored; it opens a prompt instead. A time
     * equal to or later than that value goes to the view model.
     */
    private fun handleDateSelected(timestamp: LocalDateTime) {
        val now = LocalDateTime.now()
        if (timestamp.isBefore(now.endOfDay())) {
            DialogHelper.showAskDialog(
                promptHelper,
                viewLifecycleOwner,
                Dialog(requireActivity()),
                "\u062e\u0637\u0627 \u062f\u0631 \u062a\u0627\u0631\u06cc\u062e \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647",
                "\u062a\u0627\u0631\u06cc\u062e \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647 \u0627\u0645\u0631\u0648\u0632 \u06cc\u0627 \u0642\u0628\u0644 \u0627\u0632 \u0627\u0645\u0631\u0648\u0632 \u0627\u0633\u062a. \u0627\u0645\u06a9\u0627\u0646 \u062b\u0628\u062a \u06cc\u0627\u062f\u0622\u0648\u0631 \u062f\u0631 \u0627\u06cc\u0646 \u062a\u0627\u0631\u06cc\u062e \u0627\u0645\u06a9\u0627\u0646\u200c\u067e\u0630\u06cc\u0631 \u0646\u06cc\u0633\u062a.",
                "\u0627\u0646\u062a\u062e\u0627\u0628 \u062a\u0627\u0631\u06cc\u062e",
                "\u0627\u0646\u0635\u0631\u0627\u0641",
                object : DialogCallback {
                    // Approving reopens the picker so another date can be chosen. Rejecting does
                    // nothing, so the earlier due-at stays.
                    override fun onApprove() {
                        openDatePicker()
                    }

                    override fun onReject() {}
                },
                0
            )
        } else {
            // Only accepted dates reach the view model; the button text changes only when it emits
            // through onUpdateDueAt.
            viewModel.updateDueAt(timestamp)
        }
    }
    /**
     * For example, 300 characters shows "300/255" in red_700 with the too-long error. Up to 255
     * shows gray text and hides the error, whichever message it last held.
     */
    private fun setDescriptionCounter(text: String) {
        val length = text.length
        binding.tvDescriptionCounter.text = "$length/255"

        if (length > 255) {
            binding.tvDescriptionCounter.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.red_700
                )
            )
            showError(
                true, binding.tvDescriptionError,
                getString(R.string.error_description_is_too_long)
            )
        } else {
            binding.tvDescriptionCounter.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.text_gray
                )
            )
            showError(false, binding.tvDescriptionError)
        }
    }
    /**
     * An empty text keeps the label's previous message, so hiding just changes visibility and does
     * not clear the text.
     */
    private fun showError(show: Boolean, textView: TextView, text: String = "") {
        if (text.isNotEmpty()) textView.text = text
        textView.isVisible = show
    }

}

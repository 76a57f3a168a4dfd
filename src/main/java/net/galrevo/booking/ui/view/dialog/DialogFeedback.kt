/*
 * Shows a feedback dialog with a rating bar, a comment field and two tappable texts, and shares a
 * FeedbackViewModel with its host activity. onCreate fetches the view model. onCreateView inflates
 * the layout and checks each required child before it builds the binding. onViewCreated depends on
 * that binding: it fills the rating labels, raises the keyboard and passes the dialog itself to
 * four listener objects for rating changes, two clicks and comment edits.
 */
package net.galrevo.booking.ui.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputEditText
import net.galrevo.booking.databinding.DialogFeedbackBinding
import com.stepstone.apprating.ratingbar.CustomRatingBar

import kotlin.properties.Delegates

import net.galrevo.booking.R
import net.galrevo.booking.ui.viewModel.FeedbackViewModel

class DialogFeedback : DialogFragment() {
    /**
     * Set only in onCreateView once every required view is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogFeedbackBinding
    lateinit var viewModel:FeedbackViewModel

    /**
     * Null by default and never assigned in this class, so the host has to set it itself.
     */
    var listener:FeedbackCallback?=null
    interface FeedbackCallback{
        fun onSubmitted()
    }
    /**
     * Both notNull delegates throw IllegalStateException if read before onViewCreated assigns
     * them.
     */
    var rate:Int by Delegates.notNull()
    var list:List<String> by Delegates.notNull()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so fragments of the same activity get the same
        // FeedbackViewModel; requireActivity throws if the fragment is detached.
        viewModel = ViewModelProvider(requireActivity()).get(FeedbackViewModel::class.java)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_feedback, container, false)

        // Every view below is required; the first one missing is reported by its id.
        var id = R.id.dialog_feedback_text_input_edit_text
        // findChildViewById gives null for a missing id, and the nullable cast keeps that null
        // instead of throwing.
        val commentInput = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextInputEditText?
        if (commentInput != null) {
            id = R.id.dialog_feedback_view
            // This view, the custom rating bar and the first plain text view are only checked for
            // presence and are not passed to the binding.
            if (androidx.viewbinding.ViewBindings.findChildViewById<View>(view, id) != null) {
                id = R.id.dialog_feedback_text_view
                val titleText = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?
                if (titleText != null) {
                    id = R.id.dialog_feedback_custom_rating_bar
                    if ((androidx.viewbinding.ViewBindings.findChildViewById(view, id) as CustomRatingBar?) != null) {
                        id = R.id.dialog_feedback_rating_bar
                        val ratingBar = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as RatingBar?
                        if (ratingBar != null) {
                            id = R.id.dialog_feedback_dialog_feedback_text_view
                            if ((androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                                id = R.id.dialog_feedback_dialog_feedback_text_view_2
                                val firstActionText = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?
                                if (firstActionText != null) {
                                    id = R.id.dialog_feedback_dialog_feedback_text_view_3
                                    val secondActionText = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?
                                    if (secondActionText != null) {
                                        // The inflated root must itself be a LinearLayout, or this
                                        // cast throws ClassCastException.
                                        binding = DialogFeedbackBinding(
                                            view as LinearLayout,
                                            commentInput,
                                            titleText,
                                            ratingBar,
                                            firstActionText,
                                            secondActionText
                                        )
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, which is the first failed lookup; if only
        // dialog_feedback_rating_bar is missing, the message names that entry.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list=listOf(
            getString(R.string.setting_dialog_rate_one),
            getString(R.string.setting_dialog_rate_two),
            getString(R.string.setting_dialog_rate_three),
            getString(R.string.setting_dialog_rate_four),
            getString(R.string.setting_dialog_rate_five)
        )
        // Set before any listener is attached, so listeners never see rate unset.
        rate=2
        binding.dialogFeedbackTextInputEditText.requestFocus()

        val imm=activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        // This call asserts a non-null manager, unlike the toggle above, so with no activity it
        // throws NullPointerException.
        imm!!.showSoftInput(binding.dialogFeedbackTextInputEditText, InputMethodManager.SHOW_IMPLICIT)
        // Each listener gets this dialog and so can reach binding, rate, list, listener and
        // viewModel, all set by this point.
        binding.dialogFeedbackRatingBar.setOnRatingBarChangeListener(FeedbackRatingListener(this))
        binding.dialogFeedbackDialogFeedbackTextView2.setOnClickListener(FeedbackSubmitClickListener(this))
        binding.dialogFeedbackDialogFeedbackTextView3.setOnClickListener(FeedbackCloseClickListener(this))
        binding.dialogFeedbackTextInputEditText.addTextChangedListener(FeedbackCommentWatcher(this))
    }
}

/*
 * Shows one reminder in a bottom sheet and passes the user's actions on it to an ItemActions
 * listener. The nested Builder gathers the reminder, partner text, listener and navigation flag,
 * and copies them into the private fields of a new instance. onCreateDialog styles the sheet.
 * onCreateView inflates the layout and builds the binding from the children it finds.
 * onViewCreated then fills texts and the bell icon and wires the buttons, which mostly dismiss the
 * sheet before calling the listener. The binding must be set in onCreateView before onViewCreated
 * reads it.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView


import dagger.hilt.android.AndroidEntryPoint

import java.time.LocalDateTime
import java.util.Locale

import javax.inject.Inject

import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.visibleIf

import unnamed.BottomSheetShowListener
import unnamed.DialogCallback
import unnamed.DialogHelper
import unnamed.ItemActions
import net.galrevo.booking.entities.ReminderItem
import net.galrevo.booking.databinding.ViewReminderBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.parseIsoDateTime
import androidx.viewbinding.ViewBindings

/**
 * Hilt fills the injected tracker field through this annotation together with the Hilt_
 * superclass.
 */
@AndroidEntryPoint
class BottomSheetViewReminder : Hilt_BottomSheetViewReminder() {

    /**
     * Assigned only on the success path of onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewReminderBinding
    @Inject
    lateinit var tracker: DialogHelper
    /**
     * These four fields are set only by Builder.build, so an instance made with the plain
     * constructor has a null reminder and listener.
     */
    private var reminder: ReminderItem? = null
    private var partner: String? = null
    private var listener: ItemActions? = null
    /**
     * Defaults to false here but to true in Builder, so a built sheet shows the all-list action
     * unless told otherwise.
     */
    private var navigationToList: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog from super must be an BottomSheetDialog, or this cast throws.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The show listener is attached to the dialog before it is displayed.
            setOnShowListener(BottomSheetShowListener(12))
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // On expanding, the background gets the rounded shape; fill, tint, elevation
                    // and stroke are copied from the current drawable.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        // Assumes the sheet's background is a MaterialShapeDrawable and throws
                        // ClassCastException otherwise; the replacement set below is one too, so
                        // later expansions pass this cast.
                        val old = bottomSheet.background as MaterialShapeDrawable
                        bottomSheet.background = MaterialShapeDrawable(
                            ShapeAppearanceModel.builder(context, 0, R.style.CustomShapeAppearanceBottomSheetDialog).build()
                        ).apply {
                            // Lets the new drawable apply the theme's elevation overlay, so the
                            // copied elevation still tints it.
                            initializeElevationOverlay(context)
                            fillColor = old.fillColor
                            tintList = old.tintList
                            elevation = old.elevation
                            strokeWidth = old.strokeWidth
                            strokeColor = old.strokeColor
                        }
                    }
                }

                // Sliding needs no handling; only the expanded state changes the background.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.bottom_sheet_view_reminder, container, false)
        // Each required child is looked up in order; the first missing one is reported
        var viewId = R.id.action_all_list
        run {
            // return@run only leaves the run block, with viewId still naming the failed lookup.
            // For example, if action_sms is missing, the first three lookups succeed and the throw
            // below reports action_sms.
            val actionAllList = ViewBindings.findChildViewById<View>(view, viewId) as LinearLayout? ?: return@run
            viewId = R.id.action_call
            val actionCall = ViewBindings.findChildViewById<View>(view, viewId) as LinearLayout? ?: return@run
            viewId = R.id.action_edit
            val actionEdit = ViewBindings.findChildViewById<View>(view, viewId) as LinearLayout? ?: return@run
            viewId = R.id.action_sms
            val actionSms = ViewBindings.findChildViewById<View>(view, viewId) as LinearLayout? ?: return@run
            viewId = R.id.action_to_page
            val actionToPage = ViewBindings.findChildViewById<View>(view, viewId) as LinearLayout? ?: return@run
            viewId = R.id.btn_close
            val btnClose = ViewBindings.findChildViewById<View>(view, viewId) as ImageButton? ?: return@run
            viewId = R.id.btn_delete
            val btnDelete = ViewBindings.findChildViewById<View>(view, viewId) as ImageButton? ?: return@run
            viewId = R.id.icon_description
            // Present only to check that the view exists; the binding does not keep it.
            ViewBindings.findChildViewById<View>(view, viewId) as ImageView? ?: return@run
            viewId = R.id.iv_active
            val ivActive = ViewBindings.findChildViewById<View>(view, viewId) as ImageView? ?: return@run
            viewId = R.id.layout_actions
            ViewBindings.findChildViewById<View>(view, viewId) as LinearLayout? ?: return@run
            viewId = R.id.layout_toolbar
            ViewBindings.findChildViewById<View>(view, viewId) as LinearLayout? ?: return@run
            viewId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<View>(view, viewId) as ProgressBar? ?: return@run
            viewId = R.id.screen_layout
            ViewBindings.findChildViewById<View>(view, viewId) as NestedScrollView? ?: return@run
            viewId = R.id.tv_action_call
            ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
            viewId = R.id.tv_action_edit
            ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
            viewId = R.id.tv_action_sms
            ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
            viewId = R.id.tv_description
            val tvDescription = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
            viewId = R.id.tv_description_title
            ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
            viewId = R.id.tv_due_date
            val tvDueDate = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
            viewId = R.id.tv_list
            ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
            viewId = R.id.tv_page
            ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
            viewId = R.id.tv_partner
            val tvPartner = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
            viewId = R.id.tv_title
            ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
            // The layout root must be a CoordinatorLayout or this cast throws ClassCastException.
            binding = ViewReminderBinding(
                view as CoordinatorLayout,
                actionAllList,
                actionCall,
                actionEdit,
                actionSms,
                actionToPage,
                btnClose,
                btnDelete,
                ivActive,
                progressBar,
                tvDescription,
                tvDueDate,
                tvPartner
            )
            // run is inline, so this return leaves onCreateView itself.
            return binding.root
        }
        // Reached only when some lookup above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null reminder leaves the due-date and description texts empty.
        val item = reminder

        binding.tvDueDate.text = item?.statusMessage

        // Locale.US keeps the formatting the same on every device; a null partner is printed as
        // the text null by %s.
        binding.tvPartner.text = String.format(
            Locale.US,
            "\u06cc\u0627\u062f\u0622\u0648\u0631 \u0628\u0631\u0627\u06cc %s",
            partner
        )

        binding.tvDescription.text = item?.description

        // The filled bell appears only when dueAt parses and is not before now. For example, a due
        // time tomorrow gives isBefore false, so the icon is filled. A past time, a null dueAt or
        // a failed parse makes the test differ from false, so the icon is the outline.
        binding.ivActive.setImageResource(
            if (item?.dueAt?.parseIsoDateTime()?.isBefore(LocalDateTime.now()) == false)
                R.drawable.ic_bell_fill
            else R.drawable.ic_bell_outline
        )

        // Each action gets the opposite flag, so only one of the two is meant to show.
        binding.actionAllList.visibleIf(navigationToList)
        binding.actionToPage.visibleIf(!navigationToList)

        // The click handler is attached only when the to-page action is shown.
        if (!navigationToList) {
            binding.actionToPage.setOnClickListener {
                // Reads the reminder field when clicked, so the sheet stays open and nothing
                // happens if no reminder was set.
                reminder?.let {
                    listener?.onNavigateToPage(it)
                }
            }
        }

        // Closing only dismisses; the listener is not told.
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // Dismiss runs before the removal, which runs in the activity's scope so that closing the
        // sheet does not cancel it. The reminder stays readable afterwards because it is held in
        // a field.
        binding.btnDelete.setOnClickListener {
            dismiss()
            reminder?.let {
                requireActivity().lifecycleScope.launch { listener?.onRemove(it) }
            }
        }

        // The sheet closes before the edit callback runs, so the listener can open its own screen.
        binding.actionEdit.setOnClickListener {
            dismiss()
            reminder?.let {
                listener?.onEdit(it)
            }
        }

        // The confirmation dialog is tied to viewLifecycleOwner. Only onApprove dismisses the
        // sheet and navigates; rejecting leaves the sheet open.
        binding.actionAllList.setOnClickListener {
            DialogHelper.showAskDialog(
                tracker,
                viewLifecycleOwner,
                Dialog(requireActivity()),
                getString(R.string.confirm),
                getString(R.string.allListReminderNavigationErrorMessage),
                getString(R.string.yes),
                getString(R.string.no),
                object : DialogCallback {
                    override fun onApprove() {
                        dismiss()
                        reminder?.let {
                            listener?.onNavigateToList(it)
                        }
                    }

                    override fun onReject() {}
                },
                0
            )
        }

        // As with call, the sheet closes first and then the listener gets the reminder.
        binding.actionSms.setOnClickListener {
            dismiss()
            // The sheet is dismissed even when the partner has no phone; the listener then only
            // says so.
            reminder?.let { listener?.onSendSMS(it) }
        }

        binding.actionCall.setOnClickListener {
            dismiss()
            reminder?.let { listener?.onMakeCall(it) }
        }
    }

    /**
     * Setters take only non-null values and return the Builder for chaining; the properties can be
     * read but are set only through these setters.
     */
    class Builder {
        var reminder: ReminderItem? = null
            private set
        var partner: String? = null
            private set
        var listener: ItemActions? = null
            private set
        var navigationToList: Boolean = true
            private set

        fun setReminder(reminder: ReminderItem): Builder {
            this.reminder = reminder
            return this
        }

        fun setPartner(partner: String): Builder {
            this.partner = partner
            return this
        }

        fun setListener(listener: ItemActions): Builder {
            this.listener = listener
            return this
        }

        fun setNavigationToList(navigationToList: Boolean): Builder {
            this.navigationToList = navigationToList
            return this
        }

        fun build(): BottomSheetViewReminder {
            // Each call makes a fresh fragment from the current values, so one Builder can produce
            // several sheets. Inside apply, this refers to the fragment, so its private fields are
            // written.
            return BottomSheetViewReminder().apply {
                this.listener = this@Builder.listener
                this.reminder = this@Builder.reminder
                this.partner = this@Builder.partner
                this.navigationToList = this@Builder.navigationToList
            }
        }
    }
}

/*
 * Shows a bottom sheet that asks whether to archive one partner. The caller fills a Builder with a
 * listener and a partner, and the constructor copies both into the sheet. onCreateDialog adds a
 * show listener and a sheet callback. onCreateView checks each required child view and collects
 * them into a PartnerScreenState holder. onViewCreated then fills the three info banners and wires
 * the buttons. Only the action button reaches the listener: it passes the partner to onArchive and
 * dismisses, while the dismiss and close buttons only dismiss. When a partner is set, an IO
 * coroutine also starts an ArchivePartnerSuspendTask for this sheet.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.InfoBannerRounded
import net.galrevo.booking.ui.view.customView.InfoDiff
import unnamed.ArchivePartnerListener
import unnamed.ArchivePartnerSuspendTask
import unnamed.SheetBackgroundCallback
import unnamed.BottomSheetShowListener
import unnamed.PartnerWithBook2
import unnamed.PartnerScreenState
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog

@AndroidEntryPoint
class BottomSheetAskArchivePartner(builder: Builder) : Hilt_BottomSheetAskArchivePartner() {

    /**
     * The no-argument constructor passes an empty Builder, so a sheet made this way has a null
     * listener and a null partner.
     */
    constructor() : this(Builder())
    /**
     * Set in onCreateView; onViewCreated reads it afterwards, so using it before the view exists
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PartnerScreenState
    /**
     * Both values are read from the Builder once, at construction; later changes to the Builder do
     * not reach this sheet.
     */
    private val listener: ArchivePartnerListener? = builder.listener
    private val partner: PartnerWithBook2? = builder.partner

    /**
     * The dialog from the superclass is cast to BottomSheetDialog to reach its behavior, and the
     * cast throws ClassCastException if it is another Dialog type. The numeric arguments are
     * passed to the show listener and the callback as they stand.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(6))
        dialog.behavior.addBottomSheetCallback(SheetBackgroundCallback(this, 4))
        return dialog
    }

    /**
     * Inflates without attaching, because the fragment adds the returned view itself. Every
     * required child is looked up by id and a missing one throws NullPointerException naming the
     * resource, so a layout missing an id fails here and not later in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.bottom_sheet_ask_archive_partner, container, false)
        // A view that is found but has another class fails the as-cast with ClassCastException.
        val alertArchive = ViewBindings.findChildViewById(root, R.id.alert_archive) as InfoBannerRounded?
                               ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.alert_archive))

        val alertInventory = ViewBindings.findChildViewById(root, R.id.alert_inventory) as InfoBannerRounded?
                                 ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.alert_inventory))
        val alertTransaction = ViewBindings.findChildViewById(root, R.id.alert_transaction) as InfoBannerRounded?
                                   ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.alert_transaction))

        val btnAction = ViewBindings.findChildViewById(root, R.id.btn_action) as MaterialButton?
                            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btn_action))
        val btnClose = ViewBindings.findChildViewById(root, R.id.btn_close) as ImageButton?
                           ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btn_close))
        val btnDismiss = ViewBindings.findChildViewById(root, R.id.btn_dismiss) as MaterialButton?
                             ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btn_dismiss))
        val infoDiff = ViewBindings.findChildViewById(root, R.id.info_diff_book) as InfoDiff?
                           ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.info_diff_book))

        // These views must exist in the layout even though the sheet does not keep them
        ViewBindings.findChildViewById(root, R.id.info_diff_inventory) as InfoDiff? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.info_diff_inventory))
        ViewBindings.findChildViewById(root, R.id.layout_toolbar) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.layout_toolbar))
        ViewBindings.findChildViewById(root, R.id.progress_bar) as ProgressBar? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.progress_bar))
        ViewBindings.findChildViewById(root, R.id.tv_title) as TextView? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_title))
        // The layout's root must be a LinearLayout, or this cast throws.
        val layout = root as LinearLayout
        // onViewCreated reads these fields back through casts to their widget types.
        binding = PartnerScreenState().apply {
            alert_archive = alertArchive
            alert_inventory = alertInventory
            alert_transaction = alertTransaction
            btn_action = btnAction
            btn_dismiss = btnDismiss
            btn_close = btnClose
            info_diff_book = infoDiff
        }
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.alert_archive as InfoBannerRounded).setInfoTextSpanned("${"<b>"}${partner?.name}${"</b>"} به بخش بایگانی <b>طرف‌حساب ها</b> منتقل می شود.")
        (binding.btn_action as MaterialButton).setOnClickListener {
            // The listener is told before the sheet dismisses; with a null listener the click only
            // dismisses.
            listener?.onArchive(partner)
            dismiss()
        }
        // Runs only when a partner was set. The coroutine uses the fragment's lifecycle scope, not
        // the view's, on the IO dispatcher.
        partner?.let {
            lifecycle.coroutineScope.launch(IO) {
                ArchivePartnerSuspendTask(this@BottomSheetAskArchivePartner)
            }
        }
        (binding.alert_inventory as InfoBannerRounded).setInfoTextSpanned("موجودی <b>محصولات</b> تغییر نخواهد کرد")
        (binding.alert_inventory as InfoBannerRounded).setInfoIcon(R.drawable.ic_inventory_filled)
        (binding.alert_transaction as InfoBannerRounded).setInfoTextSpanned("موجودی <b>حساب‌ها</b> تغییر نخواهد کرد")
        (binding.alert_transaction as InfoBannerRounded).setInfoIcon(R.drawable.ic_transfer)
        (binding.btn_dismiss as MaterialButton).setOnClickListener { dismiss() }
        (binding.btn_close as ImageButton).setOnClickListener { dismiss() }
    }

    /**
     * Each setter returns the same Builder so calls can chain. The properties are public to read
     * but can only be set through the setters, and both default to null.
     */
    class Builder {
        var listener: ArchivePartnerListener? = null
            private set

        fun setListener(listener: ArchivePartnerListener?): Builder{
            this.listener = listener
            return this
        }

        var partner: PartnerWithBook2? = null
            private set

        fun setPartner(partner: PartnerWithBook2?): Builder{
            this.partner = partner
            return this
        }

        /**
         * Hands this Builder to the constructor, which copies the listener and partner once.
         */
        fun build() = BottomSheetAskArchivePartner(this)
    }
}

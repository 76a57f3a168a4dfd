/*
 * Shows a bottom sheet that asks whether to archive one product, and shows how the stock value
 * would change. A Builder carries the listener and product into the constructor. onCreateView
 * checks the required views into a BottomSheetAskArchiveProductBinding. onViewCreated fills the
 * archive and bill banners and starts a coroutine that loads an inventory diff from the parent
 * fragment's ProductDetailsViewModel on IO, then shows it on the main thread. The action button
 * passes the product to onArchive and dismisses; the other two buttons only dismiss.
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.InfoBannerRounded
import net.galrevo.booking.ui.view.customView.InfoDiff
import net.galrevo.booking.ui.view.fragments.product.ProductDetailsViewModel
import unnamed.SheetBackgroundCallback
import unnamed.BottomSheetShowListener
import unnamed.ArchiveProductListener
import unnamed.ProductEntity
import unnamed.BottomSheetAskArchiveProductBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog

@AndroidEntryPoint
class BottomSheetAskArchiveProduct(builder: Builder) : Hilt_BottomSheetAskArchiveProduct() {
    /**
     * The no-argument constructor uses an empty Builder, so the listener and product are null.
     */
    constructor() : this(Builder())

    private lateinit var binding: BottomSheetAskArchiveProductBinding
    private val listener: ArchiveProductListener? = builder.listener
    // the view model of the product details screen that shows this sheet on its child fragment manager
    private val detailsViewModel: ProductDetailsViewModel by viewModels({ requireParentFragment() })
    private val product: ProductEntity? = builder.product

    /**
     * The cast gives access to the sheet behavior; the numeric arguments are passed through as
     * they stand.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(7))
        dialog.behavior.addBottomSheetCallback(SheetBackgroundCallback(this, 5))
        return dialog
    }

    /**
     * Inflates without attaching, and throws NullPointerException naming the id of any required
     * child that is missing. A child of the wrong class fails its as-cast instead.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.bottom_sheet_ask_archive_product, container, false)
        val alertArchive = ViewBindings.findChildViewById(root, R.id.alert_archive) as InfoBannerRounded?
                               ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.alert_archive))

        val alertBill = ViewBindings.findChildViewById(root, R.id.alert_bill) as InfoBannerRounded?
                           ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.alert_bill))

        val btnAction = ViewBindings.findChildViewById(root, R.id.btn_action) as MaterialButton?
                            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btn_action))
        val btnClose = ViewBindings.findChildViewById(root, R.id.btn_close) as ImageButton?
                           ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btn_close))
        val btnDismiss = ViewBindings.findChildViewById(root, R.id.btn_dismiss) as MaterialButton?
                             ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btn_dismiss))
        val infoDiff = ViewBindings.findChildViewById(root, R.id.info_diff) as InfoDiff?
                           ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.info_diff))

        // These views must exist in the layout even though the sheet does not keep them
        ViewBindings.findChildViewById(root, R.id.layout_toolbar) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.layout_toolbar))
        ViewBindings.findChildViewById(root, R.id.progress_bar) as ProgressBar? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.progress_bar))
        ViewBindings.findChildViewById(root, R.id.tv_title) as TextView? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_title))

        // The root must be a LinearLayout; the binding keeps the root plus the six views that
        // onViewCreated uses.
        binding = BottomSheetAskArchiveProductBinding(root as LinearLayout, alertArchive, alertBill, btnAction, btnClose, btnDismiss, infoDiff)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The product name is inserted in bold ahead of the fixed message, and the banner renders
        // the markup.
        binding.alertArchive.setInfoTextSpanned("${"<b>"}${product?.name}${"</b>"} به بخش بایگانی <b>انبار</b> منتقل می شود و غیر قابل ویرایش خواهد بود.")
        binding.alertBill.setInfoTextSpanned("این محصول در فاکتورها، با برچسب <b>بایگانی شده</b> علامت‌گذاری خواهد شد.")
        binding.alertBill.setInfoIcon(R.drawable.ic_bill_mini)
        // Uses the fragment's lifecycle scope, so the job is cancelled when the fragment is
        // destroyed, not when its view is.
        lifecycle.coroutineScope.launch(IO) {
            // The stock value with and without this product; a null listener still reaches the
            // main-thread step, with a null diff.
            val inventorySummaryDiff = listener?.let { detailsViewModel.getInventorySummaryDiff() }
            // Views must be changed on the main thread, so the IO result is passed back here.
            // setProductInfo takes fromValue first, then toValue.
            withContext(Dispatchers.Main) {
                inventorySummaryDiff?.let { binding.infoDiff.setProductInfo(it.fromValue, it.toValue) }
            }
        }
        // The listener hears about the archive first, then the sheet closes; with no listener the
        // click only closes it.
        binding.btnAction.setOnClickListener {
            listener?.onArchive(product)
            dismiss()
        }
        binding.btnDismiss.setOnClickListener { dismiss() }
        binding.btnClose.setOnClickListener { dismiss() }
    }

    /**
     * Chainable setters through apply. Both properties start null and can be set only through
     * their setters.
     */
    class Builder {
        var listener: ArchiveProductListener? = null
            private set

        fun setListener(listener: ArchiveProductListener?): Builder = apply { this.listener = listener }

        var product: ProductEntity? = null
            private set

        fun setProduct(product: ProductEntity?): Builder = apply { this.product = product }

        fun build(): BottomSheetAskArchiveProduct = BottomSheetAskArchiveProduct(this)
    }
}

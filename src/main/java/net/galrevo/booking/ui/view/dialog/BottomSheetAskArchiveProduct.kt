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
import unnamed.BookingSuspendTask
import unnamed.BottomSheetDialog
import unnamed.BottomSheetActions
import unnamed.BottomSheetShowListener
import unnamed.CategoryFetcher
import unnamed.ProductEntity
import unnamed.ProductScreenState
import unnamed.ViewLookup

/**
 * Bottom sheet that asks the user to confirm archiving a product. The listener and product are
 * copied from the Builder at construction.
 */
@AndroidEntryPoint
class BottomSheetAskArchiveProduct(builder: Builder) : Hilt_BottomSheetAskArchiveProduct() {
    private lateinit var binding: ProductScreenState
    private val listener: CategoryFetcher? = builder.listener
    private val product: ProductEntity? = builder.product

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException unless super returns a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(7))
        dialog.behavior.addBottomSheetCallback(BottomSheetActions(this, 5))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.bottom_sheet_ask_archive_product, container, false)
        // A missing id throws NullPointerException with the resource name, so layout mismatches
        // fail at inflation.
        val alertArchive = ViewLookup.findChildViewById(root, R.id.alert_archive) as InfoBannerRounded?
                               ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.alert_archive))

        val alertBill = ViewLookup.findChildViewById(root, R.id.alert_bill) as InfoBannerRounded?
                           ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.alert_bill))

        val btnAction = ViewLookup.findChildViewById(root, R.id.btn_action) as MaterialButton?
                            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btn_action))
        val btnClose = ViewLookup.findChildViewById(root, R.id.btn_close) as ImageButton?
                           ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btn_close))
        val btnDismiss = ViewLookup.findChildViewById(root, R.id.btn_dismiss) as MaterialButton?
                             ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btn_dismiss))
        val infoDiff = ViewLookup.findChildViewById(root, R.id.info_diff) as InfoDiff?
                           ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.info_diff))

        // These views must exist in the layout even though the sheet does not keep them
        ViewLookup.findChildViewById(root, R.id.layout_toolbar) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.layout_toolbar))
        ViewLookup.findChildViewById(root, R.id.progress_bar) as ProgressBar? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.progress_bar))
        ViewLookup.findChildViewById(root, R.id.tv_title) as TextView? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_title))

        // The arguments are positional, and btnClose comes before btnDismiss. Swapping them would
        // wire each button's listener to the other view.
        binding = ProductScreenState(root as LinearLayout, alertArchive, alertBill, btnAction, btnClose, btnDismiss, infoDiff)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text carries inline bold tags that setInfoTextSpanned renders. A null product leaves
        // the name slot empty of a real name.
        binding.alert_archive.setInfoTextSpanned("${"<b>"}${product?.name}${"</b>"} به بخش بایگانی <b>انبار</b> منتقل می شود و غیر قابل ویرایش خواهد بود.")
        binding.alert_bill.setInfoTextSpanned("این محصول در فاکتورها، با برچسب <b>بایگانی شده</b> علامت‌گذاری خواهد شد.")
        binding.alert_bill.setInfoIcon(R.drawable.ic_bill_mini)
        // Unlike the partner sheet, this task starts even when product is null. It runs on IO and
        // is cancelled with the fragment's lifecycle.
        lifecycle.coroutineScope.launch(IO) {
            BookingSuspendTask(this@BottomSheetAskArchiveProduct)
        }
        binding.btn_action.setOnClickListener {
            // A null listener makes this button behave like the dismiss buttons. A null product is
            // still passed on as null.
            listener?.onArchive(product)
            dismiss()
        }
        binding.btn_dismiss.setOnClickListener { dismiss() }
        binding.btn_close.setOnClickListener { dismiss() }
    }

    /**
     * Both values default to null and can only be set through the chained setters.
     */
    class Builder {
        var listener: CategoryFetcher? = null
            private set

        fun setListener(listener: CategoryFetcher?): Builder = apply { this.listener = listener }

        var product: ProductEntity? = null
            private set

        fun setProduct(product: ProductEntity?): Builder = apply { this.product = product }

        fun build(): BottomSheetAskArchiveProduct = BottomSheetAskArchiveProduct(this)
    }
}

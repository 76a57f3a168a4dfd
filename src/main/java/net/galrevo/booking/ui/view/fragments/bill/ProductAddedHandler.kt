/*
 * Opens the add-record sheet when a product, given as JSON, is picked from the list. After 300 ms
 * on the main looper, the banner title and subtitle are replaced. A duplicate, matched by product
 * id, only gets a toast. Otherwise the invoice color becomes -1 or 1 in the sheet's arguments, the
 * onboarding prompts are set, and NewRecordCallback receives the result.
 */
package net.galrevo.booking.ui.view.fragments.bill

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.os.bundleOf
import com.google.gson.Gson
import net.galrevo.booking.entities.ProductForProductAdapter
import net.galrevo.booking.ui.view.dialog.InvoiceRecordBottomSheet
import net.galrevo.booking.ui.viewModel.AddInvoiceViewModel.InvoiceColor

/**
 * Handles product selection from the list.
 * Shows a toast for duplicates, otherwise opens a record sheet.
 */
internal class ProductAddedHandler(
    private val fragment: AddInvoiceFragment
) : (String) -> Unit {

    companion object {
        /**
         * Sets the banner texts only while the fragment is added, since the call can run from a
         * delayed post after the fragment is detached.
         */
        fun setBannerTexts(fragment: AddInvoiceFragment) {
            if (fragment.isAdded) {
                fragment.setFragmentTitle("قیمت و فی فروش را تفیین کنید")
                fragment.setFragmentSubtitle(
                    "می\u200cتوانید شرح، تاریخ و ضمیمه را افزوده یا ویرایش کنید"
                )
            }
        }
    }

    override fun invoke(productJson: String) {
        // This is posted before the duplicate check, so the banner texts change even when the
        // product is rejected.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                setBannerTexts(fragment)
            },
            300
        )

        // Parses the product only to read its id and name; the raw JSON string is what goes into
        // the sheet's arguments.
        val product = Gson().fromJson(
            productJson, (ProductForProductAdapter::class.java)
        ) as ProductForProductAdapter

        // Two products count as the same when their nested product.product.id values match.
        val existingProduct =
            fragment.viewModel.invoiceItemsAdapter.items.find { it.product.product.id == product.product.id }
        if (existingProduct != null) {
            Toast.makeText(fragment.requireContext(), "این محصول در لیست موجود است!", Toast.LENGTH_SHORT).show()
            return
        }

        // Throws if colorState is empty; RED maps to -1 and GREEN to 1.
        val color = fragment.viewModel.colorState.value!!
        val colorValue = when (color) {
            InvoiceColor.RED -> -1L
            InvoiceColor.GREEN -> 1L
        }

        val bundle = bundleOf(
            "productInRecordDetailsFragment" to productJson,
            "invoice_color" to colorValue
        )

        fragment.debugToast(product.product.name)

        val bottomSheet = InvoiceRecordBottomSheet()

        // Title and question are set only while the screen's onboarding runs. A generic label replaces a
        // missing active partner.
        if (fragment.shouldSeeOnBoarding) {
            bottomSheet.titleText =
                if (fragment.viewModel.colorState.value == InvoiceColor.RED)
                    "چند ${product.product.unit} ${product.product.name} به ${fragment.activePartner?.name ?: "طرف\u200cحساب"} فروختید؟"
                else
                    "چند ${product.product.unit} ${product.product.name} از ${fragment.activePartner?.name ?: "طرف\u200cحساب"} خریدید؟"
            bottomSheet.subtitleText =
                if (fragment.viewModel.colorState.value == InvoiceColor.RED)
                    "هر ${product.product.unit} ${product.product.name} چند ریال فروختید؟"
                else
                    "هر ${product.product.unit} ${product.product.name} چند ریال خریدید؟"
        }

        bottomSheet.callback = NewRecordCallback(fragment)

        bottomSheet.arguments = bundle

        bottomSheet.show(
            fragment.childFragmentManager,
            "new",
        )
    }
}

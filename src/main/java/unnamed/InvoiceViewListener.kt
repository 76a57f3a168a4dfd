package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment

/** Told by an invoice sheet when the invoice it shows was deleted, or is to be edited. */
fun interface InvoiceViewListener {
    fun onInvoiceDeleted(bill: BillModel)

    /** The sheet's edit: [intent] opens the invoice form; an opener that follows the edit starts it for its result. */
    fun onEditInvoice(sheet: Fragment, intent: Intent) = sheet.startActivity(intent)
}

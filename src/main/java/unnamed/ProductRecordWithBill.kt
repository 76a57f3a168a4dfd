package unnamed

import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.entities.bill.BillEntity

/**
 * A product record with the invoice bill it belongs to, that invoice's number, its partner, book
 * and cheque status; all but the record may be null.
 */
data class ProductRecordWithBill(
    val record: ProductRecord,
    val invoice: BillEntity?,
    val invoiceNumber: Long?,
    val partner: PartnerDto2?,
    val book: BookDto?,
    val chequeStatus: ChequeStatus?,
)

package unnamed

import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.entities.bill.BillEntity

/**
 * A product record with the invoice bill it belongs to, that invoice's number, its partner, book
 * and cheque status; all but the record may be null.
 */
data class ProductRecordWithBill(
    @JvmField val record: ProductRecord,
    @JvmField val invoice: BillEntity?,
    @JvmField val invoiceNumber: Long?,
    @JvmField val partner: PartnerDto2?,
    @JvmField val book: BookDto?,
    @JvmField val chequeStatus: ChequeStatus?,
)

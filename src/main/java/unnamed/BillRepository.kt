package unnamed

import net.galrevo.booking.server.BaseApiResponse
import net.galrevo.booking.entities.UpdateNoteBody
import net.galrevo.booking.server.api.ApiBillService
import retrofit2.Response
import org.bson.types.ObjectId as EntityId

/**
 * The bills' server calls (the component builds it from ApiBillService and the ConnectionManager).
 */
class BillRepository(
    private val apiBillService: ApiBillService,
    val connectionManager: ConnectionManager,
) : BaseApiResponse() {
    /** The invoice's JSON as the server stores it (GET /partners/{partnerId}/bills/{invoiceId}). */
    suspend fun getAnInvoice(invoiceId: EntityId, partnerId: EntityId) =
        safeApiCall { apiBillService.fetchAnInvoice(partnerId, invoiceId) }

    suspend fun fetchPutPreSignedUrl() = apiBillService.fetchPutPreSignedUrl()

    suspend fun createNote(createNoteBody: CreateNoteBody) = apiBillService.createNote(createNoteBody)

    suspend fun updateNote(updateNoteBody: UpdateNoteBody) = apiBillService.updateNote(updateNoteBody)

    suspend fun sendSmsRequest(body: SmsBillInvoiceRequestBody) = apiBillService.sendBillInvoiceSmsRequest(body)

    suspend fun deleteBill(billId: String) = safeCallWhenOnline { apiBillService.deleteBillAsync(billId, true) }

    suspend fun deleteInvoice(billId: String) = safeCallWhenOnline { apiBillService.deleteInvoice(billId, true) }

    suspend fun createEasyBill(createBillRequestBody: CreateBillRequestBody, report: String) =
        safeCallWhenOnline { apiBillService.createEasyBill(createBillRequestBody, true) }

    suspend fun updateEasyBill(billId: EntityId, createBillRequestBody: CreateBillRequestBody) =
        safeCallWhenOnline { apiBillService.updateEasyBill(billId, createBillRequestBody, true) }

    suspend fun createEasyInvoice(invoiceRequestBody: CreateInvoiceRequestBody) =
        safeCallWhenOnline { apiBillService.createQuickInvoice(invoiceRequestBody, true) }

    suspend fun updateEasyInvoice(billId: String, invoiceRequestBody: CreateInvoiceRequestBody) =
        safeCallWhenOnline { apiBillService.updateQuickInvoice(billId, invoiceRequestBody, true) }

    // When offline no request is sent; the caller gets "No_internet_connection" as the error.
    private suspend fun <R> safeCallWhenOnline(block: suspend () -> Response<R>): ApiResult<R> {
        if (connectionManager.isConnected().not()) {
            return JsonPayload(null, "No_internet_connection", null)
        }
        return safeApiCall(block)
    }
}

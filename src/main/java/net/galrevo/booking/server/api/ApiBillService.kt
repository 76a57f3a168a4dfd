/*
 * Declares Retrofit calls for bills, invoices and bill notes, plus an invoice file download and an
 * attachment link. Each returns a Retrofit Response. The create, update and delete calls for bills
 * and invoices send includeChanges as a query and answer with BillWithBankTransaction.
 */
package net.galrevo.booking.server.api

import unnamed.BillDto
import unnamed.BillWithBankTransaction
import unnamed.CreateNoteBody
import unnamed.CreateBillRequestBody
import unnamed.CreateInvoiceRequestBody
import unnamed.Invoice3
import unnamed.PhotoLinkBody
import unnamed.SmsBillInvoiceRequestBody
import net.galrevo.booking.entities.UpdateNoteBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import org.bson.types.ObjectId

interface ApiBillService {
    /**
     * idGt is nullable, and Retrofit leaves a null query out of the URL, so only v_gt is sent when
     * idGt is null.
     */
    @GET("/bills")
    suspend fun getBills(@Query("v_gt") latestBillVersion: String, @Query("id_gt") idGt: String?): Response<List<BillDto>>

    @GET("/invoices")
    suspend fun getInvoices(@Query("v_gt") latestInvoiceVersion: String): Response<List<Invoice3>>

    /**
     * Get an invoice file from the server.
     */
    @GET("/partners/{partnerId}/bills/{invoiceId}")
    suspend fun fetchAnInvoice(
        @Path("partnerId") partnerId: ObjectId,
        @Path("invoiceId") invoiceId: ObjectId
    ): Response<ResponseBody>

    @GET("/bill/putAttachmentLink")
    suspend fun fetchPutPreSignedUrl(): Response<PhotoLinkBody>

    /**
     * Response<Unit> discards the reply body, so only the status tells the caller whether the SMS
     * request succeeded.
     */
    @POST("/sendBillSms")
    suspend fun sendBillInvoiceSmsRequest(@Body smsBillInvoiceRequestBody: SmsBillInvoiceRequestBody): Response<Unit>

    @POST("/bills")
    suspend fun createEasyBill(
        @Body createBillRequestBody: CreateBillRequestBody,
        @Query("includeChanges") includeChanges: Boolean
    ): Response<BillWithBankTransaction>

    @POST("/invoices")
    suspend fun createQuickInvoice(
        @Body invoiceRequestBody: CreateInvoiceRequestBody,
        @Query("includeChanges") includeChanges: Boolean
    ): Response<BillWithBankTransaction>

    @DELETE("/bills/{billId}")
    suspend fun deleteBillAsync(
        @Path("billId") billId: String,
        @Query("includeChanges") includeChanges: Boolean
    ): Response<BillWithBankTransaction>

    /**
     * Bill updates reuse CreateBillRequestBody and take an ObjectId id, while updateQuickInvoice
     * takes a String id.
     */
    @PATCH("/bills/{billId}")
    suspend fun updateEasyBill(
        @Path("billId") billId: ObjectId,
        @Body createBillRequestBody: CreateBillRequestBody,
        @Query("includeChanges") includeChanges: Boolean
    ): Response<BillWithBankTransaction>

    @PATCH("/invoices/{billId}")
    suspend fun updateQuickInvoice(
        @Path("billId") billId: String,
        @Body invoiceRequestBody: CreateInvoiceRequestBody,
        @Query("includeChanges") includeChanges: Boolean
    ): Response<BillWithBankTransaction>

    /**
     * createNote and updateNote both answer with the whole BillDto rather than only the note.
     */
    @POST("/bills/addNote")
    suspend fun createNote(@Body createNoteBody: CreateNoteBody): Response<BillDto>

    /**
     * This path has no leading slash, so unlike createNote it resolves under the base URL's path.
     * The two paths differ only when that base URL has a path of its own.
     */
    @POST("bills/updateNote")
    suspend fun updateNote(@Body updateNoteBody: UpdateNoteBody): Response<BillDto>

    /**
     * Deleting an invoice answers with BillWithBankTransaction, just as deleteBillAsync does for a
     * bill.
     */
    @DELETE("/invoices/{invoiceId}")
    suspend fun deleteInvoice(
        @Path("invoiceId") invoiceId: String,
        @Query("includeChanges") includeChanges: Boolean
    ): Response<BillWithBankTransaction>
}

/*
 * Declares Retrofit endpoints for the profile, bills, notes, books, partners, invoices, bank
 * accounts and transactions, plans, purchases, timeline events, vitrine products, records and
 * orders, plus guest login and logout. Most resources follow one pattern: a GET list call that
 * takes v_gt, then POST, PATCH and DELETE calls that mostly return the affected item. Older calls
 * return LiveData or Call, and newer ones are suspend functions. As a result, several endpoints,
 * such as POST /books and PATCH /partners/{partnerId}, are declared twice, once in each style, and
 * the two versions can differ in nullability. Retrofit builds a proxy from these annotations, so
 * an endpoint changes only through its annotation and signature here.
 */
package net.galrevo.booking.server

import androidx.lifecycle.LiveData

import unnamed.PageResponse as ApiResponse
import unnamed.BankAccount
import org.bson.types.ObjectId
import kotlin.Unit as NoContent

import net.galrevo.booking.entities.BankTransaction
import net.galrevo.booking.entities.Bill
import net.galrevo.booking.entities.BillWithBankTransaction
import net.galrevo.booking.entities.BillWithProductRecords
import net.galrevo.booking.entities.Book
import net.galrevo.booking.entities.CardNumberBody
import net.galrevo.booking.entities.CodeBody
import net.galrevo.booking.entities.CodeParameter
import net.galrevo.booking.entities.CreateBillBody
import net.galrevo.booking.entities.CreateBookBody
import net.galrevo.booking.entities.CreateInvoiceBody
import net.galrevo.booking.entities.CreateNoteBody
import net.galrevo.booking.entities.CreateReminderBody
import net.galrevo.booking.entities.FeedBack
import net.galrevo.booking.entities.FeedBackParameter
import net.galrevo.booking.entities.GuestLoginBody
import net.galrevo.booking.entities.InClubResponse
import net.galrevo.booking.entities.Notif
import net.galrevo.booking.entities.Order
import net.galrevo.booking.entities.OrderAcceptBody
import net.galrevo.booking.entities.OrderUpdateBody
import net.galrevo.booking.entities.OrderWithBill
import net.galrevo.booking.entities.Partner
import net.galrevo.booking.entities.PartnerCreationBody
import net.galrevo.booking.entities.PartnerUpdateBody
import net.galrevo.booking.entities.PhotoLinkGetBodyResponse
import net.galrevo.booking.entities.PhotoLinkPutBodyResponse
import net.galrevo.booking.entities.Plan
import net.galrevo.booking.entities.Product
import net.galrevo.booking.entities.ProductRecord
import net.galrevo.booking.entities.ProfileParameter
import net.galrevo.booking.entities.ReferPlan
import net.galrevo.booking.entities.SetMetrixBodyId
import net.galrevo.booking.entities.SubscriptionWithLatestPlan
import net.galrevo.booking.entities.TransactionCreationBody
import net.galrevo.booking.entities.TransactionCreationResponse
import net.galrevo.booking.entities.UpdateNoteBody
import net.galrevo.booking.entities.UserProfile
import unnamed.MyketVerifyTransactionBody
import net.galrevo.booking.ui.viewModel.SubscriptionViewModel
import net.galrevo.booking.utilModule.vo.AppRepository
import net.galrevo.booking.utilModule.vo.ProductCreationBody
import net.galrevo.booking.utilModule.vo.ProductRecordCreationBody
import net.galrevo.booking.utilModule.vo.ProductWithLatestRecord
import net.galrevo.booking.utilModule.vo.RecordUpdateBody

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import org.bson.types.ObjectId

interface ApiSecureService {

    @PATCH("users/my-profile")
    fun updateProfile(@Body profile: ProfileParameter?): Call<ResponseBody>?

    @PATCH("users/my-profile")
    suspend fun updateProfileAsync(@Body profile: ProfileParameter): UserProfile

    //BILL
    @Deprecated("replaced with createBillAsync")
    @POST("/bills")
    fun createBill(@Body createBillBody: CreateBillBody): LiveData<ApiResponse<Bill>>

    //bankAccount
    @POST("/bank/account")
    suspend fun createBankAccount(@Body createBankAccountBody: AppRepository.CreateBankAccountBody): BankAccount?

    //bankAccount
    @GET("/bank/account")
    suspend fun getAllBankAccounts(@Query("v_gt") latestBankAccountV: String?): List<BankAccount>

    //bankAccount
    @DELETE("/bank/account/{bankAccountId}")
    suspend fun deleteBankAccount(@Path("bankAccountId") bankAccountId: String?): BankAccount?

    //bankAccount
    @PATCH("/bank/account/{bankAccountId}")
    suspend fun updateBankAccount(@Path("bankAccountId") bankAccountId: ObjectId, @Body updateBankAccountBody: AppRepository.UpdateBankAccountBody): BankAccount?

    //BILL
    @POST("/bills")
    suspend fun createBillAsync(@Body createBillBody: CreateBillBody): BillWithBankTransaction?

    //BILL
    @PATCH("/bills/{billId}")
    suspend fun updateBillAsync(@Path("billId") billId: ObjectId, @Body createBillBody: CreateBillBody): BillWithBankTransaction?

    //BILL
    @GET("/bills")
    suspend fun getBillsAsync(@Query("v_gt") latestBillVersion: String?): List<Bill?>?

    //BILL
    @DELETE("/bills/{billId}")
    suspend fun deleteBillAsync(@Path("billId") billId: String): Bill?

    //BILL
    @GET("/bill/attachmentLink/{photoObjectName}")
    fun fetchGetPreSignedUrl(@Path("photoObjectName") photoObjectName: String?): LiveData<ApiResponse<PhotoLinkGetBodyResponse>>

    //BILL
    @GET("/bill/attachmentLink/{photoObjectName}")
    suspend fun fetchGetPreSignedUrlAsync(@Path("photoObjectName") photoObjectName: String?): PhotoLinkGetBodyResponse?

    //BILL
    @GET("/bill/putAttachmentLink")
    fun fetchPutPreSignedUrl(): LiveData<ApiResponse<PhotoLinkPutBodyResponse>>

    //NOTE
    @POST("/bills/addNote")
    fun createNote(@Body createNoteBody: CreateNoteBody): LiveData<ApiResponse<Bill>>

    //NOTE
    @POST("bills/updateNote")
    fun updateNote(@Body updateNoteBody: UpdateNoteBody): LiveData<ApiResponse<Bill>>

    //BOOK
    @POST("/books")
    fun createBook(@Body bookBody: CreateBookBody?): LiveData<ApiResponse<Book>>

    //BOOK
    @POST("/books")
    suspend fun createBookAsync(@Body bookBody: CreateBookBody): Book?

    //BOOK
    @DELETE("/books/{bookId}")
    fun deleteBook(@Path("bookId") bookId: String?): LiveData<ApiResponse<Book>>

    //BOOK
    @PATCH("/books/{bookId}")
    fun updateBook(@Path("bookId") bookId: String?, @Body updateBookBody: AppRepository.UpdateBookBody?): LiveData<ApiResponse<Book>>?

    //BOOK
    @GET("/books")
    suspend fun getBooksAsync(@Query("v_gt") latestBookVersion: String?): List<Book?>?

    //FEEDBACK
    @POST("/nps-feedbacks")
    fun sendFeedBack(@Body feedBack: FeedBack?): Call<FeedBackParameter?>?

    //PARTNER
    @POST("/partners")
    fun createPartner(@Body createPartnerBody: PartnerCreationBody?): LiveData<ApiResponse<Partner>>

    //PARTNER
    @POST("/partners")
    suspend fun createPartner(@Body createPartnerBody: PartnerCreationBody): Partner?

    //PARTNER
    @PATCH("/partners/{partnerId}")
    fun updatePartner(@Path("partnerId") partnerId: String?, @Body updatePartner: PartnerUpdateBody?): LiveData<ApiResponse<Partner>>

    //PARTNER
    @PATCH("/partners/{partnerId}")
    suspend fun updatePartnerAsync(@Path("partnerId") partnerId: String, @Body updatePartner: PartnerUpdateBody): Partner?

    //PARTNER
    @DELETE("/partners/{partnerId}")
    fun deletePartner(@Path("partnerId") partnerId: String?): LiveData<ApiResponse<Partner>>

    //PARTNER
    @PATCH("/movePartner/{partnerId}")
    suspend fun movePartner(@Path("partnerId") partnerId: String, @Body movePartnerBody: AppRepository.MovePartnerBody): Partner?

    //PARTNER
    @GET("/partners")
    suspend fun getPartnersAsync(@Query("v_gt") latestPartnerVersion: String?): List<Partner?>?

    //INVOICE
    @POST("/invoices")
    suspend fun createInvoice(@Body createInvoiceBody: CreateInvoiceBody): BillWithProductRecords?

    //INVOICE
    @PATCH("/invoices/{billId}")
    suspend fun updateInvoice(@Path("billId") billId: String, @Body createInvoiceBody: CreateInvoiceBody): BillWithProductRecords?

    // PLAN
    @GET("/idpay/plans")
    suspend fun getPlayPlansAsync(): List<Plan?>?

    // PLAN
    @GET("/idpay/plans")
    fun getPlayPlans(): LiveData<ApiResponse<List<Plan?>?>>

    // PLAN
    @GET("/bazaar/plans")
    fun getBazaarPlans(): LiveData<ApiResponse<List<Plan?>?>>

    /**
     * Declared non-null and unwrapped, so the caller gets either a ReferPlan or an exception.
     * Retrofit throws HttpException on a non-2xx status, and KotlinNullPointerException when a
     * successful reply carries no body. Calls declared with nullable results, such as
     * getBillsAsync returning List<Bill?>?, instead hand back null for a 204 or 205 reply. Their
     * list elements are typed nullable as well, so callers have to handle null entries.
     * getSubscription below uses a plain Call, which reports HTTP errors through its Response
     * rather than by throwing.
     */
    @GET("/subscription/refer")
    suspend fun getReferPlan(): ReferPlan

    //SUBSCRIPTION
    @GET("/subscription")
    fun getSubscription(): Call<SubscriptionWithLatestPlan?>

    //TRANSACTION
    @Deprecated("replaced with createIdpayTransaction")
    @POST("/idpay/createTransaction")
    fun createTransaction(@Body transactionCreationBody: TransactionCreationBody?): Call<TransactionCreationResponse?>

    //TRANSACTION
    @POST("/idpay/createTransaction")
    suspend fun createIdpayTransaction(@Body transactionCreationBody: AppRepository.CreateTransactionBody): AppRepository.CreateTransactionResponse?

    //TRANSACTION
    @POST("/bazaar/createTransaction")
    suspend fun createBazaarTransaction(@Body createBazaarOrMyketTransactionBody: AppRepository.CreateBazaarOrMyketTransactionBody): NoContent

    /**
     * NoContent is an import alias for kotlin.Unit, so Retrofit discards whatever body comes back.
     * Success is signalled only by the call returning without an exception, and a non-2xx status
     * throws HttpException. The body type is shared with createBazaarTransaction, which differs
     * only in its path. verifyMyketPurchase and sendBazaarPurchase below return Response instead,
     * so an error status comes back inside the Response and the caller has to check isSuccessful
     * itself.
     */
    @POST("/myket/createTransaction")
    suspend fun createMyketTransaction(@Body createBazaarOrMyketTransactionBody: AppRepository.CreateBazaarOrMyketTransactionBody): NoContent

    //EVENT
    @GET("/timeline/events")
    suspend fun getNotifs(@Query("v_gt") latestNotifId: String?): MutableList<Notif?>?

    //REMINDER
    @POST("/timeline/reminder")
    suspend fun createReminder(@Body createReminderBody: CreateReminderBody): Notif?

    //VITRINE
    @GET("/vitrine/product")
    suspend fun getProducts(@Query("v_gt") latestProductId: String?): MutableList<Product?>?

    //VITRINE
    @GET("/vitrine/record")
    suspend fun getProductRecords(@Query("v_gt") latestProductId: String?): MutableList<ProductRecord?>?

    //VITRINE
    @GET("/vitrine/order")
    suspend fun getOrders(@Query("v_gt") latestOrderId: String?): MutableList<Order?>?

    //VITRINE
    @POST("/vitrine/product")
    suspend fun createProduct(@Body productCreationBody: ProductCreationBody): ProductWithLatestRecord?

    //VITRINE
    @POST("/vitrine/record")
    suspend fun createProductRecord(@Body productRecordCreationBody: ProductRecordCreationBody): ProductRecord?

    //VITRINE
    @DELETE("/vitrine/product/{productId}")
    suspend fun deleteProduct(@Path("productId") productId: ObjectId): Product?

    //VITRINE
    @PATCH("/vitrine/product/{productId}")
    suspend fun patchProduct(@Path("productId") productId: ObjectId, @Body productCreationBody: ProductCreationBody): ProductWithLatestRecord?


    //VITRINE
    @PATCH("vitrine/record/{recordId}")
    suspend fun updateRecord(@Path("recordId") recordId: ObjectId, @Body recordUpdateBody: RecordUpdateBody): ProductRecord?

    //VITRINE
    @DELETE("/vitrine/record/{recordId}")
    suspend fun deleteRecord(@Path("recordId") recordId: ObjectId): ProductRecord?

    //ORDER
    @PATCH("vitrine/order/{orderId}")
    suspend fun updateAcceptedOrder(@Path("orderId") orderId: ObjectId, @Body orderUpdateBody: OrderUpdateBody
    ): OrderWithBill

    //ORDER
    @PATCH("vitrine/order/{orderId}")
    suspend fun updateOrder(@Path("orderId") orderId: ObjectId, @Body orderAcceptBody: OrderAcceptBody
    ): OrderWithBill?

    // metrixId request
    @POST("metrix/setConfig")
    fun sendMetrixId(@Body metrixIdBody: SetMetrixBodyId): Call<Void?>

    //login
    @POST("/users/logout")
    fun logOut(@Body logoutBody: AppRepository.LogoutBody): Call<Void?>?

    @PATCH("/users/updateBankCard")
    fun setCardNumber(@Body cardNumberBody: CardNumberBody): LiveData<ApiResponse<ProfileParameter?>?>

    //rghmPro
    @GET("/inClub/{phoneNumber}")
    suspend fun isInClub(@Path("phoneNumber") phonuNumber: String): InClubResponse

    //guestLogin
    @POST("/users/guestCode")
    suspend fun guestCode(@Body phone: CodeBody): CodeParameter?

    //guestLogin
    @POST("/users/guestLogin")
    suspend fun guestLogin(@Body guestLoginBody: GuestLoginBody): NoContent

    //myket
    @POST("/myket/verifyTransaction")
    suspend fun verifyMyketPurchase(@Body verifyTransaction: MyketVerifyTransactionBody): Response<Void?>?

    //subscription
    @POST("/bazaar/verifyTransaction")
    suspend fun sendBazaarPurchase(@Body verifyBazaarTransactionBody: SubscriptionViewModel.VerifyBazaarTransactionBody?): Response<Void?>?

    //bankTransaction
    @GET("/bank/transaction")
    suspend fun getAllBankTransactions(@Query("v_gt") latestBankTransactionV: String?): List<BankTransaction>

    //bankTransaction
    @POST("/bank/transaction")
    suspend fun createBankTransaction(@Body createBankTransactionBody: AppRepository.CreateBankTransactionBody): BankTransaction?

    //bankTransaction
    @DELETE("/bank/transaction/{bankTransactionId}")
    suspend fun deleteBankTransaction(@Path("bankTransactionId") bankTransactionId: String?): BankTransaction?


    @DELETE("/bank/transaction/{transactionId}")
    suspend fun deleteTransaction(@Path("transactionId") transactionId: String): BankTransaction?

    @PATCH("/bank/transaction/{transactionId}")
    suspend fun updateTransactionAsync(
        @Path("transactionId") transactionId: ObjectId,
        @Body updateBankTransactionBody: AppRepository.UpdateBankTransactionBody
    ): BankTransaction?

}

/*
 * Declares Retrofit calls for subscription status, plan lists and purchase transactions with a web
 * payment provider and two app stores. Most calls return a Retrofit Response. isInClub and
 * getReferPlan return the bare body instead, so a non-2xx reply throws HttpException.
 */
package net.galrevo.booking.server.api

import unnamed.CreateBazaarOrMyketTransactionBody
import unnamed.CreateTransactionResponse
import unnamed.InClubResponse
import unnamed.PaymentQuotaResponse
import net.galrevo.booking.entities.Plan
import unnamed.ReferPlan
import unnamed.SubscriptionWithLatestPlan
import unnamed.TransactionCreationBody
import unnamed.VerifyBazaarTransactionBody
import unnamed.MyketVerifyTransactionBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiPurchaseService {

    @GET("/payment/quota")
    suspend fun getCurrentSubscriptionStatusWithLimit(): Response<PaymentQuotaResponse>

    @GET("/payment/subscription-plans")
    suspend fun getWebProviderPlans(): Response<List<Plan>>

    @GET("/bazaar/plans")
    suspend fun getBazaarMyketPlans(): Response<List<Plan>>

    /**
     * A GET despite its name: it only reads the subscription together with its latest plan.
     */
    @GET("/subscription")
    suspend fun updateSubscription(): Response<SubscriptionWithLatestPlan>

    @POST("/idpay/createTransaction")
    suspend fun createIdpayTransaction(@Body transactionCreationBody: TransactionCreationBody): Response<CreateTransactionResponse>

    @POST("/bazaar/createTransaction")
    suspend fun createBazaarTransaction(@Body createBazaarOrMyketTransactionBody: CreateBazaarOrMyketTransactionBody): Response<Void>

    /**
     * verifyBazaarPurchase and verifyBazaarPurchaseUnit post the same body to the same path. They
     * differ only in taking Void or Unit as the body type, and both discard the body.
     */
    @POST("/bazaar/verifyTransaction")
    suspend fun verifyBazaarPurchase(@Body verifyBazaarTransactionBody: VerifyBazaarTransactionBody): Response<Void>

    @POST("/bazaar/verifyTransaction")
    suspend fun verifyBazaarPurchaseUnit(@Body verifyBazaarTransactionBody: VerifyBazaarTransactionBody): Response<Unit>

    /**
     * The Myket pair mirrors the Bazaar pair: one path, with Void or Unit as the body type.
     */
    @POST("/myket/verifyTransaction")
    suspend fun verifyMyketPurchase(@Body verifyTransaction: MyketVerifyTransactionBody): Response<Void>

    @POST("/myket/verifyTransaction")
    suspend fun verifyMyketPurchaseUnit(@Body verifyTransaction: MyketVerifyTransactionBody): Response<Unit>

    /**
     * Returns InClubResponse directly, so a failed request surfaces as HttpException rather than a
     * Response to check.
     */
    @GET("/inClub/{phoneNumber}")
    suspend fun isInClub(@Path(value = "phoneNumber") phonuNumber: String): InClubResponse

    @GET("/subscription/refer")
    suspend fun getReferPlan(): ReferPlan

}

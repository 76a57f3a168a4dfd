/*
 * Declares the Retrofit endpoints for listing and submitting bank SMS records for one device. Both
 * calls suspend and return the raw Response, so callers must check the HTTP status themselves.
 */
package net.galrevo.booking.feature.bank_sms.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.BankSmsDto
import unnamed.BankSmsInsertResponse

interface BankSmsApi {

    /**
     * The device ID is placed directly into the URL path.
     */
    @GET("bank-sms/devices/{deviceId}/list")
    suspend fun getBankSms(
        @Path("deviceId") deviceId: String,
    ): Response<List<BankSmsDto>>

    /**
     * Sends the whole list of records in one request body.
     */
    @POST("bank-sms/devices/{deviceId}/insert")
    suspend fun submitBankSms(
        @Path("deviceId") deviceId: String,
        @Body body: List<BankSmsDto>,
    ): Response<BankSmsInsertResponse>
}

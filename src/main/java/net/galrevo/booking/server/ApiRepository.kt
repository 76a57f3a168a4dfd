/*
 * Wraps the calls of RemoteDataSource for the app's booking server. Most methods first ask
 * ConnectionManager for connectivity and, when offline, return a JsonPayload with the message
 * "No_internet_connection" without touching the network. Otherwise most pass the remote call
 * through safeApiCall, either returning the ApiResult directly or emitting it from a cold Flow run
 * on Dispatchers.IO. The code treats JsonPayload as the failure case and PictureDownloadError as
 * the success case that carries data. Subscription status results are also written into
 * SharedPreferencesSettingFile, and an authorization failure while refreshing it logs the user
 * out.
 */
package net.galrevo.booking.server

import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import net.galrevo.booking.App
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import unnamed.ActionResult
import unnamed.ApiResult
import unnamed.AuthRequest
import unnamed.CodeBody
import unnamed.ConnectionManager
import unnamed.CreateBazaarOrMyketTransactionBody
import unnamed.DefaultPlaceholder
import unnamed.ErrorResult
import unnamed.ErrorSource
import unnamed.JsonPayload
import unnamed.LogoutBody
import unnamed.NotificationConfig
import unnamed.PictureDownloadError
import unnamed.ProductUnitPredictorBody
import unnamed.ProfileParameter2
import unnamed.RemoteDataSource
import unnamed.TransactionCreationBody
import unnamed.UserActivityStatusBody
import unnamed.VerifyBazaarTransactionBody
import unnamed.MyketVerifyTransactionBody

class ApiRepository @Inject constructor(private val remoteDataSource: RemoteDataSource, private val connectionManager:  ConnectionManager) :
    BaseApiResponse() {
    val LOG_TAG = "ApiRepository"

    /**
     * Every connectivity guard below goes through this one method, so changing how connectivity is
     * judged changes the offline behaviour of all guarded calls.
     */
    fun isNetworkAvailable(): Boolean {
        return connectionManager.isConnected()
    }

    /**
     * The connectivity check runs when this method is called, not when the flow is collected, so a
     * flow built while online still makes the request even if it is collected later offline.
     */
    @Deprecated(message = "use 'AttachmentsRepository'")
    fun fetchAttachmentFile(url: String): Flow<ApiResult<Any?>> {
        if (!isNetworkAvailable()) {
            return flow {
                emit(JsonPayload(null, "No_internet_connection", null))
            }
        }

        // flowOn(Dispatchers.IO) moves the safeApiCall upstream onto the IO dispatcher, while the
        // collector stays on its own context.
        return flow {
            emit(
                safeApiCall {
                    return@safeApiCall remoteDataSource.fetchAttachmentFile(url)
                }
            )
        }.flowOn(Dispatchers.IO)
    }

    @Deprecated(message = "use 'AttachmentsRepository'")
    fun fetchGetPreSignedUrl(photoObjectName: String?): Flow<ApiResult<Any?>> {
        // Order matters: offline is reported before a null name, so a null name while offline
        // yields "No_internet_connection".
        if (!isNetworkAvailable()) {
            return flow {
                emit(JsonPayload(null, "No_internet_connection", null))
            }
        }

        // A null name is answered with a failure payload instead of a request; past this check the
        // name is smart-cast to non-null for the remote call.
        if (photoObjectName == null) {
            return flow {
                emit(JsonPayload(null, "photo Name is null", null))
            }
        }

        return flow {
            emit(
                safeApiCall {
                    return@safeApiCall remoteDataSource.fetchGetPreSignedUrl(photoObjectName)
                }
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Suspending twin of fetchGetPreSignedUrl with the same two guards in the same order,
     * returning the result directly instead of through a Flow.
     */
    @Deprecated(message = "use 'AttachmentsRepository'")
    suspend fun fetchGetPreSignedUrl2(photoObjectName: String?): ApiResult<Any?>{

        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }

        if (photoObjectName == null) {
            return JsonPayload(null, "photo Name is null", null)
        }

        return safeApiCall {
            return@safeApiCall remoteDataSource.fetchGetPreSignedUrl(photoObjectName)
        }

    }


    suspend fun createIdpayTransaction(createIdpayTransactionBody: TransactionCreationBody): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }
        return safeApiCall {
            return@safeApiCall remoteDataSource.createIdpayTransaction(createIdpayTransactionBody)
        }
    }

    suspend fun logOutUser(): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }

        // The logout request carries a default-constructed body; nothing from the caller goes into
        // it.
        val logoutBody = LogoutBody()

        return safeApiCall {

            return@safeApiCall remoteDataSource.logOut(logoutBody)

        }
    }

    suspend fun getProvinces(): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }



        return safeApiCall {

            return@safeApiCall remoteDataSource.getProvinces()

        }
    }

    suspend fun getCities(provinceId: Int): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }

        return safeApiCall {
            return@safeApiCall remoteDataSource.getCities(provinceId)

        }
    }

    suspend fun updateProfile(profile: ProfileParameter2): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }

        return safeApiCall {
            return@safeApiCall remoteDataSource.updateProfile(profile)
        }
    }
    /**
     * Same multipart shape as uploadSignature, uploadUserPhoto and uploadStamp: one form part
     * named "file", whose file name comes from the File.
     */
    suspend fun uploadLogo(file: File): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }

        // The media type is fixed to image/jpeg whatever the file holds; the bytes are read from
        // disk when OkHttp writes the request, so the file must still exist while safeApiCall
        // runs.
        val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        return safeApiCall {
            return@safeApiCall remoteDataSource.uploadLogo(file =  body)
        }
    }

    suspend fun uploadSignature(file: File): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }
        val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        return safeApiCall {
            return@safeApiCall remoteDataSource.uploadSignature(file = body)
        }
    }

    suspend fun getUnitAi(productName: String): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }

        val predictorBody = ProductUnitPredictorBody(productName)

        return safeApiCall {
            return@safeApiCall remoteDataSource.getUnitAi(predictorBody)
        }
    }

    suspend fun getJobCategories(): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }

        return safeApiCall {
            return@safeApiCall remoteDataSource.getJobCategories()
        }
    }

    suspend fun getWebProviderPlans(): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }

        return safeApiCall {
            return@safeApiCall remoteDataSource.getWebProviderPlans()
        }
    }

    suspend fun getBazaarMyketPlans(): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }

        return safeApiCall {
            return@safeApiCall remoteDataSource.getBazaarMyketPlans()
        }
    }

    suspend fun getTutorials(): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }

        return safeApiCall {
            return@safeApiCall remoteDataSource.getTutorials()
        }
    }

    suspend fun getVersionTtlList(): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }

        return safeApiCall {
            return@safeApiCall remoteDataSource.getVersionTtlList()
        }
    }

    suspend fun getSmsTemplates(): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }

        return safeApiCall {
            return@safeApiCall remoteDataSource.getSmsTemplates()
        }
    }

    suspend fun getSubscriptionQuota(): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }

        return safeApiCall {
            return@safeApiCall remoteDataSource.getSubscriptionQuota()
        }
    }

    suspend fun getRemoteConfig(): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }

        return safeApiCall {
            return@safeApiCall remoteDataSource.getRemoteConfig()
        }
    }

    /**
     * Unlike the ApiResult methods, this returns an ActionResult, and the offline case is an
     * ErrorResult tagged ErrorSource.NETWORK rather than a JsonPayload.
     */
    suspend fun getSubscriptionStatus(from: String = ""): ActionResult<*> {
        if (!isNetworkAvailable()) {
            return ErrorResult(
                null,
                "No_internet_connection",
                null,
                ErrorSource.NETWORK
            )
        }
        val result = safeApiCall {
            return@safeApiCall remoteDataSource.getSubscriptionStatus()
        }
        // On success, every field of the subscription is copied into preferences; the success case
        // must carry non-null data and lastUnlimitedSubscription, or the !! operators and member
        // access throw.
        if (result is PictureDownloadError) {
            SharedPreferencesSettingFile.setSubscriptionStatus(
                App.getAppContext(),
                result.data!!.isLimited,
                result.data!!.expirationDateInSeconds,
                result.data!!.lastUnlimitedSubscription.subscriptionType,
                result.data!!.lastUnlimitedSubscription.eventDate,
                result.data!!.nRemainingBills,
                result.data!!.nInitBills,
                result.data!!.lastPurchaseDate,
                result.data!!.smsRemainder
            )
        }
        // Persisting happens before the conversion, so by the time the caller sees a success the
        // preferences already hold the new status.
        return result.toRepositoryResult()
    }

    /**
     * Emits exactly one string, "success" or "error", so callers learn only the outcome; the
     * status itself is read back from preferences, which the success branch updates.
     */
    suspend fun updateSubscription(from: String = ""): Flow<String> {
        if (!isNetworkAvailable()) {
            return flow {
                emit("error")
            }
        }

        return flow {
            emit(
                safeApiCall {
                    return@safeApiCall remoteDataSource.getSubscriptionStatus()
                }
            )
        }.map { x ->
            when (x) {
                is JsonPayload -> {
                    // For a failure, json holds the server's error body, which decides whether a
                    // logout is needed.
                    val error = x.json

                    // A missing or key-less error body cannot name an auth failure, so it maps to
                    // "error" without any logout attempt.
                    if (error == null || error.length() == 0) {
                        return@map "error"
                    }

                    try {
                        // The body is parsed again from its string form; statusCode defaults to -1
                        // and code to "", so a body lacking either never matches the logout
                        // condition below.
                        val json = JSONObject(x.json.toString())
                        val code = json.optInt("statusCode", -1) // -1 or any default if not found
                        val code2 = json.optString("code", "")

                        // Logout is triggered for statusCode 401, or for 400 with code
                        // "INVALID_REFRESH_TOKEN"; for example
                        // {"statusCode":400,"code":"INVALID_REFRESH_TOKEN"} logs out, while
                        // {"statusCode":400,"code":"OTHER"} only yields "error".
                        if (code == 401 || (code == 400 && code2.equals("INVALID_REFRESH_TOKEN"))
                        ) {
                            // The map transform is a suspend lambda, so the server logout runs
                            // inline on the IO dispatcher and repeats the connectivity check;
                            // offline, it returns a JsonPayload and takes the branch below.
                            val y = logOutUser()

                            when (y) {
                                is JsonPayload -> {    // log out fail
                                    if (code == 401 || (code == 400 && code2.equals("INVALID_REFRESH_TOKEN"))
                                    ) {
                                        // When the server logout fails, the session is still
                                        // cleared locally, so a user whose token the server
                                        // rejects does not stay signed in on the device.
                                        ActivityUtils.logOutLocally()
                                    }
                                }
                                is PictureDownloadError -> {     // log out success
                                    ActivityUtils.logOutLocally()
                                }
                                is DefaultPlaceholder -> {    // should not see this
                                }
                            }
                        }

                    } catch (e: Exception) {
                        // Parse errors and any exception thrown during the logout steps end here
                        // and map to "error", so the flow does not fail for these cases.
                        e.printStackTrace()
                        return@map "error"
                    }

                    "error"
                }
                is PictureDownloadError -> {
                    // The same persistence as in getSubscriptionStatus, done before emitting
                    // "success"; a null data or lastUnlimitedSubscription throws here inside the
                    // flow.
                    SharedPreferencesSettingFile.setSubscriptionStatus(
                        App.getAppContext(),
                        x.data!!.isLimited,
                        x.data!!.expirationDateInSeconds,
                        x.data!!.lastUnlimitedSubscription.subscriptionType,
                        x.data!!.lastUnlimitedSubscription.eventDate,
                        x.data!!.nRemainingBills,
                        x.data!!.nInitBills,
                        x.data!!.lastPurchaseDate,
                        x.data!!.smsRemainder
                    )
                    "success"
                }
                else -> {    // DefaultPlaceholder
                    "error"
                }
            }
        }.flowOn(Dispatchers.IO)
    }




    /**
     * The remote result is emitted as returned, without safeApiCall, so whatever handling
     * safeApiCall adds does not apply; registerUser, logInUser and requestLoginCode follow the
     * same pattern.
     */
    fun getUserProfile(): Flow<ApiResult<Any?>> {
        if (!isNetworkAvailable()) {
            return flow {
                emit(JsonPayload(null, "No_internet_connection", null))
            }
        }


        return flow {
            emit(
                remoteDataSource.getUserProfile()
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Looks up another user's profile by id, with the usual offline guard and safeApiCall
     * wrapping.
     */
    suspend fun getUserProfileById(userId:String): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }
        return safeApiCall {
            return@safeApiCall remoteDataSource.getUserProfileById(userId)
        }
    }

    /**
     * Suspending counterpart of getUserProfile, and unlike it, wrapped in safeApiCall.
     */
    suspend fun getUserProfileAsync(): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }

        return safeApiCall {
            return@safeApiCall remoteDataSource.getUserProfileAsync()
        }
    }


    /**
     * As in getUserProfile, connectivity is checked when the flow is built and the remote call
     * runs on the IO dispatcher only once the flow is collected.
     */
    fun registerUser(registerBody: AuthRequest): Flow<ApiResult<Any?>> {
        if (!isNetworkAvailable()) {
            return flow {
                emit(JsonPayload(null, "No_internet_connection", null))
            }
        }

        return flow {
            emit(
                remoteDataSource.register(registerBody)
            )
        }.flowOn(Dispatchers.IO)
    }

    fun logInUser(loginBody: AuthRequest): Flow<ApiResult<Any?>> {
        if (!isNetworkAvailable()) {
            return flow {
                emit(JsonPayload(null, "No_internet_connection", null))
            }
        }

        return flow {
            emit(
                remoteDataSource.authenticateUser(loginBody)
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Asks the server for a login code; the result is emitted unwrapped, as in logInUser.
     */
    fun requestLoginCode(codeBody: CodeBody): Flow<ApiResult<Any?>> {
        if (!isNetworkAvailable()) {
            return flow {
                emit(JsonPayload(null, "No_internet_connection", null))
            }
        }

        return flow {
            emit(
                remoteDataSource.requestCode(codeBody)
            )
        }.flowOn(Dispatchers.IO)
    }


    suspend fun uploadUserPhoto(file: File): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }

        val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        return safeApiCall {
            return@safeApiCall remoteDataSource.uploadUserPhoto(file =  body)
        }
    }

    /**
     * Same multipart upload as uploadLogo; the form part is still named "file" and uses the stamp
     * file's own name.
     */
    suspend fun uploadStamp(stampFile: File): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }

        val requestFile = stampFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", stampFile.name, requestFile)
        return safeApiCall {
            return@safeApiCall remoteDataSource.uploadStamp(file =  body)
        }
    }

    /**
     * The delete methods take no arguments and send no body; each acts only on the current user's
     * stored image of one kind.
     */
    suspend fun deleteUserPhoto(): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }

        return safeApiCall {
            return@safeApiCall remoteDataSource.deleteUserPhoto()
        }
    }

    suspend fun deleteLogo(): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }

        return safeApiCall {
            return@safeApiCall remoteDataSource.deleteLogo()
        }
    }

    suspend fun deleteSignature(): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }

        return safeApiCall {
            return@safeApiCall remoteDataSource.deleteSignature()
        }
    }

    suspend fun deleteStamp(): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }

        return safeApiCall {
            return@safeApiCall remoteDataSource.deleteStamp()
        }
    }

    @Deprecated(message = "use 'AttachmentsRepository'")
    suspend fun uploadPictureWithPreSignedKey(presignedUrl: String, file: File): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }

        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        return safeApiCall {
            return@safeApiCall remoteDataSource.uploadPictureWithPreSignedKey(uploadUrl =  presignedUrl , file = requestFile)
        }
    }

    /**
     * Unlike its neighbours, this has no connectivity guard, so offline the request goes straight
     * to safeApiCall and whatever failure it produces is returned.
     */
    suspend fun getActivityStatus(userActivityStatusBody: UserActivityStatusBody): ApiResult<Any?> {
        return safeApiCall {
            return@safeApiCall remoteDataSource.getActivityStatus(userActivityStatusBody)
        }
    }

    /**
     * Opens a purchase transaction; the matching verify methods below are separate calls that the
     * caller makes after the store purchase.
     */
    suspend fun createBazaarOrMyketTransaction(createBazaarOrMyketTransactionBody: CreateBazaarOrMyketTransactionBody): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }
        return safeApiCall {
            return@safeApiCall remoteDataSource.createBazaarOrMyketTransaction(createBazaarOrMyketTransactionBody)
        }
    }

    suspend fun verifyBazaarPurchase(verifyBazaarTransactionBody: VerifyBazaarTransactionBody): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }
        return safeApiCall {
            return@safeApiCall remoteDataSource.verifyBazaarPurchase(verifyBazaarTransactionBody)
        }
    }

    /**
     * Same body type as verifyBazaarPurchase but sent to a separate remote endpoint; the Myket
     * pair below splits the same way.
     */
    suspend fun verifyBazaarPurchaseUnit(verifyBazaarTransactionBody: VerifyBazaarTransactionBody): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }
        return safeApiCall {
            return@safeApiCall remoteDataSource.verifyBazaarPurchaseUnit(verifyBazaarTransactionBody)
        }
    }

    suspend fun verifyMyketPurchase(verifyTransaction: MyketVerifyTransactionBody): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }
        return safeApiCall {
            return@safeApiCall remoteDataSource.verifyMyketPurchase(verifyTransaction)
        }
    }

    suspend fun verifyMyketPurchaseUnit(verifyTransaction: MyketVerifyTransactionBody): ApiResult<Any?> {
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }
        return safeApiCall {
            return@safeApiCall remoteDataSource.verifyMyketPurchaseUnit(verifyTransaction)
        }
    }



    /**
     * Sends the notification settings as given; the offline guard and wrapping are the same as in
     * the other suspend calls.
     */
    suspend fun setNotificationConfig(body : NotificationConfig): ApiResult<Any?>{
        if (!isNetworkAvailable()) {
            return JsonPayload(null, "No_internet_connection", null)
        }
        return safeApiCall {
            return@safeApiCall remoteDataSource.setNotificationConfig(body)
        }
    }

    /**
     * Both paths end in toRepositoryResult, so the offline payload is typed to the same StoryItem
     * result as a real call and callers handle one ActionResult shape.
     */
    suspend fun createStory(body: models.CreateStoryBody): ActionResult<unnamed.StoryItem> {
        if (!isNetworkAvailable()) {
            return JsonPayload<unnamed.StoryItem>(null, "No_internet_connection", null).toRepositoryResult()
        }
        return safeApiCall { remoteDataSource.createStory(body) }.toRepositoryResult()
    }

    /**
     * A successful delete carries only Unit; the outcome lies in which ActionResult case comes
     * back.
     */
    suspend fun deleteStory(id: String): ActionResult<Unit> {
        if (!isNetworkAvailable()) {
            return JsonPayload<Unit>(null, "No_internet_connection", null).toRepositoryResult()
        }
        return safeApiCall { remoteDataSource.deleteStory(id) }.toRepositoryResult()
    }

    /**
     * Same typed-offline pattern as createStory, here for the list of visitors of the story with
     * this id.
     */
    suspend fun getVisitors(id: String): ActionResult<List<stories.StoryVisitor>> {
        if (!isNetworkAvailable()) {
            return JsonPayload<List<stories.StoryVisitor>>(null, "No_internet_connection", null).toRepositoryResult()
        }
        return safeApiCall { remoteDataSource.getVisitors(id) }.toRepositoryResult()
    }
}

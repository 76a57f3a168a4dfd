package unnamed

import net.galrevo.booking.server.BaseApiResponse
import net.galrevo.booking.server.api.ApiAiService
import net.galrevo.booking.server.api.ApiPublicServices
import net.galrevo.booking.server.api.ApiPurchaseService
import net.galrevo.booking.server.api.ApiServices
import net.galrevo.booking.server.api.ApiUserService
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * ApiRepository's access to the public, user, purchase and AI services. Each call returns the
 * Retrofit response for ApiRepository to wrap, except authenticateUser, register, requestCode
 * and getUserProfile, which ApiRepository emits as they are and so are wrapped here.
 */
class RemoteDataSource(
    val authService: ApiPublicServices,
    val userService: ApiUserService,
    val paymentService: ApiPurchaseService,
    val aiService: ApiAiService,
    val storyService: ApiServices,
) : BaseApiResponse() {

    suspend fun authenticateUser(body: AuthRequest) = safeApiCall { authService.login(body) }

    suspend fun register(body: AuthRequest) = safeApiCall { authService.register(body) }

    suspend fun requestCode(codeBody: CodeBody) = safeApiCall { authService.getCode(codeBody) }

    suspend fun getUserProfile() = safeApiCall { userService.getProfile() }

    suspend fun getUserProfileAsync() = userService.getProfile()

    suspend fun getUserProfileById(userId: String) = userService.getUserProfileByUserId(userId)

    suspend fun fetchAttachmentFile(url: String) = authService.fetchAttachmentFile(url)

    suspend fun fetchGetPreSignedUrl(photoObjectName: String?) = authService.fetchGetPreSignedUrl(photoObjectName.orEmpty())

    suspend fun uploadPictureWithPreSignedKey(uploadUrl: String, file: RequestBody) =
        authService.uploadPictureWithPreSignedKey(uploadUrl, file)

    suspend fun getTutorials() = authService.getTutorials()

    suspend fun getVersionTtlList() = authService.getVersionTtlList()

    suspend fun getSmsTemplates() = authService.getSmsTemplates()

    suspend fun getRemoteConfig() = authService.getRemoteConfig()

    suspend fun logOut(logoutBody: LogoutBody) = userService.logOut(logoutBody)

    suspend fun getProvinces() = userService.getProvinces()

    suspend fun getCities(provinceId: Int) = userService.getCities(provinceId)

    suspend fun getJobCategories() = userService.getJobCategories()

    suspend fun updateProfile(profile: ProfileParameter2) = userService.updateProfile(profile)

    suspend fun uploadLogo(file: MultipartBody.Part) = userService.uploadLogo(file)

    suspend fun uploadSignature(file: MultipartBody.Part) = userService.uploadSignature(file)

    suspend fun uploadStamp(file: MultipartBody.Part) = userService.uploadStamp(file)

    suspend fun uploadUserPhoto(file: MultipartBody.Part) = userService.uploadUserPhoto(file)

    suspend fun deleteUserPhoto() = userService.deleteUserPhoto()

    suspend fun deleteLogo() = userService.deleteLogo()

    suspend fun deleteSignature() = userService.deleteSignature()

    suspend fun deleteStamp() = userService.deleteStamp()

    suspend fun getActivityStatus(body: UserActivityStatusBody) = userService.getActivityStatus(body)

    suspend fun setNotificationConfig(body: NotificationConfig) = userService.setNotificationConfig(body)

    suspend fun getUnitAi(predictorBody: ProductUnitPredictorBody) = aiService.getUnitAi(predictorBody)

    suspend fun getSubscriptionQuota() = paymentService.getCurrentSubscriptionStatusWithLimit()

    suspend fun getSubscriptionStatus() = paymentService.updateSubscription()

    suspend fun getWebProviderPlans() = paymentService.getWebProviderPlans()

    suspend fun getBazaarMyketPlans() = paymentService.getBazaarMyketPlans()

    suspend fun createIdpayTransaction(body: TransactionCreationBody) = paymentService.createIdpayTransaction(body)

    suspend fun createBazaarOrMyketTransaction(body: CreateBazaarOrMyketTransactionBody) =
        paymentService.createBazaarTransaction(body)

    suspend fun verifyBazaarPurchase(body: VerifyBazaarTransactionBody) = paymentService.verifyBazaarPurchase(body)

    suspend fun verifyBazaarPurchaseUnit(body: VerifyBazaarTransactionBody) = paymentService.verifyBazaarPurchaseUnit(body)

    suspend fun verifyMyketPurchase(body: MyketVerifyTransactionBody) = paymentService.verifyMyketPurchase(body)

    suspend fun verifyMyketPurchaseUnit(body: MyketVerifyTransactionBody) = paymentService.verifyMyketPurchaseUnit(body)

    suspend fun createStory(body: models.CreateStoryBody) = storyService.createStory(body)

    suspend fun deleteStory(id: String) = storyService.deleteStory(id)

    suspend fun getVisitors(id: String) = storyService.getVisitors(id)
}

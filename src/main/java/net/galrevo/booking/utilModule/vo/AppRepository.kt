/*
 * Collects the app's server calls, Room reads and local settings writes in one injected class that
 * view models and sync code call. Most methods pass straight through to an injected Retrofit
 * service or ApiRepository, some first moving to Dispatchers.IO. Results come back in three forms:
 * a raw Retrofit Response, an ApiResult that callers test for PictureDownloadError to read its
 * data, or a thrown exception. The remote config, profile and SMS template calls also write what
 * the server sent into SharedPreferences, SharedPreferencesSettingFile or BankSmsTemplateUtil, so
 * other screens read it later. Orders are kept only on the server and are fetched again through a
 * counter flow that refreshOrders bumps.
 */
package net.galrevo.booking.utilModule.vo

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import io.sentry.Sentry
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.App
import net.galrevo.booking.RoomDatabases.AppDatabase
import net.galrevo.booking.RoomDatabases.RoomBillListQueryBuilder
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.server.api.ApiBankService
import net.galrevo.booking.server.api.ApiBillService
import net.galrevo.booking.server.api.ApiBookService
import net.galrevo.booking.server.api.ApiPartnerService
import net.galrevo.booking.server.api.ApiPublicServices
import net.galrevo.booking.server.api.ApiPurchaseService
import net.galrevo.booking.server.api.ApiReminders
import net.galrevo.booking.server.api.ApiUserService
import net.galrevo.booking.server.api.ApiVitrineService
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.ProfilePictureSetter
import unnamed.BankSmsTemplateUtil
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.general.change98to0
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import retrofit2.Response
import unnamed.ApiResult
import unnamed.BankAccount
import unnamed.BankSmsTemplate
import unnamed.BankTransaction2
import unnamed.BillDto
import unnamed.BillHolder
import unnamed.BookDto
import unnamed.ChatwootConfigStore
import unnamed.Config
import unnamed.Invoice3
import unnamed.InClubResponse
import com.google.gson.Gson
import net.galrevo.booking.entities.Order
import net.galrevo.booking.entities.OrderForAdapter
import net.galrevo.booking.entities.OrderUpdateBody
import net.galrevo.booking.server.UnauthorizedException
import net.galrevo.booking.entities.Partner
import net.galrevo.booking.entities.CodeBody
import net.galrevo.booking.entities.CodeParameter
import net.galrevo.booking.entities.GuestLoginBody
import unnamed.PhotoLinkGetBodyResponse
import unnamed.PictureDownloadError
import unnamed.ProductRecordDto
import unnamed.ProductDto
import unnamed.ProfileParameter2
import unnamed.ProfileStatus
import unnamed.ReadException
import unnamed.ReferPlan
import net.galrevo.booking.entities.ReminderItem
import unnamed.SerializationFailure
import unnamed.TransactionCreationBody
import unnamed.CreateBazaarOrMyketTransactionBody
import unnamed.UserActivityStatusBody
import unnamed.UserProfile
import unnamed.VerifyBazaarTransactionBody
import unnamed.MyketVerifyTransactionBody
import unnamed.OrderStatus
import org.bson.types.ObjectId as EntityId

/**
 * Built by Hilt. The only value here that changes is the orders counter. The context is the
 * application one, so holding it does not keep an Activity alive.
 */
class AppRepository @Inject constructor(
    val db: AppDatabase,
    @ApplicationContext private val applicationContext: Context,
    val apiRepository: ApiRepository,
    val apiPublicServices: ApiPublicServices,
    val apiBillService: ApiBillService,
    val apiUserService: ApiUserService,
    val apiVitrineService: ApiVitrineService,
    val apiPartnerService: ApiPartnerService,
    val apiPurchaseService: ApiPurchaseService,
    val apiBankService: ApiBankService,
    val apiBookService: ApiBookService,
    val apiReminders: ApiReminders,
    val chatwootTokenStore: ChatwootConfigStore,
)  {
    /**
     * The class's simple name, passed along as the first argument to
     * BankSmsTemplateUtil.updateBankSmsTemplate.
     */
    val TAG = AppRepository::class.java.simpleName
    /**
     * A handler that only prints the stack trace of an uncaught exception from a coroutine whose
     * context carries it; nothing is sent to Sentry from here.
     */
    val handler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * Another name for db; both give the same injected AppDatabase.
     */
    val appDatabase: AppDatabase
        get() = db

    /**
     * The orders page's rows: the seller's in-app orders from the server (orders are not kept in
     * Room), each as the Order it binds with its item count, total and items. Order has three states:
     * a shipped order shows as accepted, a cancelled one as rejected. A failed request gives none.
     * The list is fetched again, and emitted anew, each time ordersChanged moves.
     */
    val ordersForadapter: Flow<List<OrderForAdapter>>
        get() = ordersChanged.map {
            // A thrown error and a null body both end as an empty list, so the page shows no rows
            // instead of an error. getOrders is called with null as its argument.
            val orders = runCatching { apiVitrineService.getOrders(null).body() }.getOrNull().orEmpty()
            orders.map {
                // Any status other than the three named ones falls to REJECTED, so an unknown
                // status also shows as rejected.
                val state = when (it.state) {
                    OrderStatus.PENDING -> Order.OrderState.PENDING
                    OrderStatus.ACCEPTED, OrderStatus.SHIPPED -> Order.OrderState.ACCEPTED
                    else -> Order.OrderState.REJECTED
                }
                // The buyer is named as the orders pages name the other party: the person's name, else the
                // business name, else the phone (a buyer who gave no name left the row and the
                // accepted order's button, "برو به صفحه …", without one).
                val party = it.otherParty
                // For example, a name of null, a business name of "Shop" and any phone gives
                // "Shop". If all three are null or empty, buyer is null and the row gets "".
                val buyer = listOf(party?.name, party?.businessName, party?.phone?.change98to0()).firstOrNull { n -> !n.isNullOrEmpty() }
                // The order id fills both id fields. A number that is not plain digits becomes 0.
                // The phone field gets the raw phone, not the change98to0 form used for the name.
                val order = Order(it.id, it.id, it.number.toLongOrNull() ?: 0, buyer.orEmpty(), party?.phone.orEmpty(), it.comment, state, false)
                // The count is 0 when items is null, and the list is then empty.
                OrderForAdapter(order, it.items?.size ?: 0, it.totalPrice, it.items.orEmpty())
            }
        }

    /** Counts order changes; each change makes ordersForadapter fetch and emit the orders again. */
    private val ordersChanged = MutableStateFlow(0)

    /** Fetches the orders again for whoever collects ordersForadapter. */
    fun refreshOrders() {
        // A StateFlow does not re-emit a value equal to the current one, so a growing counter
        // makes each call a new value that triggers a fetch. Its first value, 0, makes a new
        // collector fetch at once.
        ordersChanged.value++
    }

    /**
     * Sends the order's new state to the server, then has the orders fetched again. A 401 throws
     * UnauthorizedException, any other failure an IOException.
     */
    suspend fun updateAcceptedOrder(order: Order, state: String) {
        // The state text is sent as given; no check ties it to the OrderStatus values read above.
        val response = apiVitrineService.updateAcceptedOrder(order.id, OrderUpdateBody(state))
        // The 401 is tested before isSuccessful so callers can tell a lost session apart from
        // other failures.
        if (response.code() == 401) throw UnauthorizedException()
        if (!response.isSuccessful) throw IOException("errorCode(${response.code()})")
        // The list is fetched again only after a successful update; a thrown error skips it.
        refreshOrders()
    }

    /**
     * A null referPhone is sent as an empty string. The ApiResult from the IO dispatcher is
     * returned as it comes.
     */
    suspend fun createBazaarTransaction(
        mId: String, referPhone: String?, purchaseToken: String

    ): ApiResult<Any?> {
        return withContext(Dispatchers.IO) {
            return@withContext apiRepository.createBazaarOrMyketTransaction(
                CreateBazaarOrMyketTransactionBody(mId, referPhone.orEmpty(), purchaseToken)
            )
        }
    }

    /**
     * Builds the same body and calls the same createBazaarOrMyketTransaction as
     * createBazaarTransaction, but this one returns Unit.
     */
    suspend fun createMyketTransaction(
        mId: String, referPhone: String?, purchaseToken: String

    ) {
        withContext(Dispatchers.IO) {
            return@withContext apiRepository.createBazaarOrMyketTransaction(
                CreateBazaarOrMyketTransactionBody(mId, referPhone.orEmpty(), purchaseToken)
            )
        }
    }

    /**
     * Runs the check on Dispatchers.IO. The Unit variant below calls from the caller's context.
     */
    suspend fun verifyBazaarPurchase(verifyBazaarTransactionBody: VerifyBazaarTransactionBody): ApiResult<Any?> {
        return withContext(Dispatchers.IO) {
            apiRepository.verifyBazaarPurchase(verifyBazaarTransactionBody)
        }
    }

    suspend fun verifyBazaarPurchaseUnit(verifyBazaarTransactionBody: VerifyBazaarTransactionBody): ApiResult<Any?> {
        return apiRepository.verifyBazaarPurchaseUnit(verifyBazaarTransactionBody)
    }

    suspend fun verifyMyketPurchase(verifyTransaction: MyketVerifyTransactionBody): ApiResult<Any?> =
        apiRepository.verifyMyketPurchase(verifyTransaction)

    suspend fun verifyMyketPurchaseUnit(
        verifyTransaction: MyketVerifyTransactionBody
    ): ApiResult<Any?> = apiRepository.verifyMyketPurchaseUnit(verifyTransaction)

    /**
     * Any exception from the request, the asset read or the Gson parse goes to Sentry and is
     * swallowed. updateBankSmsTemplate is then not called and the caller sees no error.
     */
    suspend fun getSmsTemplatesAndSaveToPref() {
        try {
            // The cast below checks only that data is a List; element types are erased, so its
            // items are not checked to be BankSmsTemplate.
            val response = apiRepository.getSmsTemplates()

            // the bundled patterns are used when the server returns none, and always in debug builds
            val parsedResponse =
                ((response as? PictureDownloadError)?.data as? List<BankSmsTemplate>?)
                    ?.takeIf { it.isNotEmpty() && !DevelopMentUtils.isDebug() }
                    ?: applicationContext.assets.open("bank_sms_patterns.json").bufferedReader()
                        .use { it.readText() }
                        .run {
                            // Reached when the result is not a PictureDownloadError, when its list
                            // is null or empty, or in any debug build. The bundled asset holds a
                            // JSON array of BankSmsTemplate.
                            Gson().fromJson(
                                this, Array<BankSmsTemplate>::class.java
                            ).toList()
                        }

            BankSmsTemplateUtil.updateBankSmsTemplate(TAG, parsedResponse)

        } catch (e: Exception) {
            Sentry.captureException(e)
        }

    }

    //get refer's new plan
    suspend fun getReferPlan(): ReferPlan = withContext(Dispatchers.IO) {
        // Errors from getReferPlan are not caught here and reach the caller.
        return@withContext apiPurchaseService.getReferPlan()

    }

    suspend fun isInClub(internationalPhone: String): InClubResponse {
        return withContext(Dispatchers.IO) {
            // The phone is passed as given; no format change is made here.
            return@withContext apiPurchaseService.isInClub(internationalPhone)
        }

    }

    /**
     * No refer phone is sent for a plain purchase.
     */
    suspend fun createTransaction(plan: String): ApiResult<Any?> =
        apiRepository.createIdpayTransaction(TransactionCreationBody(plan, null))

    /**
     * Sends the plan's getIId() value together with the referring phone.
     */
    suspend fun createTransactionsAsync(plan: ReferPlan, referPhone: String): ApiResult<Any?> =
        apiRepository.createIdpayTransaction(TransactionCreationBody(plan.getIId(), referPhone))

    @Deprecated("use 'AttachmentsRepository'")
    suspend fun fetchFileFromInternalStorageOrDownloadFileIfItsNotAvailable(file: File): Result<File> {
        // A file already on disk is returned without any check of its size or content. Only a
        // missing file leads to the link lookup and download.
        if (file.exists())
            return Result.success(file)
        else {
            val fileUrl = getAttachmentLinkAsync(file.name)
            // Any ApiResult other than PictureDownloadError ends the call with a failure that
            // carries the result's message.
            if (fileUrl !is PictureDownloadError) return Result.failure(
                IOException(
                    "Failed to get file URL.\nMessage: ${fileUrl.message}"
                )
            )
            val downloadLink = fileUrl.data as PhotoLinkGetBodyResponse?
                ?: return Result.failure(IOException("File URL is null"))

            // The download writes to the same path, so the next call for this name finds the file
            // and returns it at once.
            val downloadResult = downloadFileWithResult(downloadLink.url, file)

            return downloadResult
        }
    }

    suspend fun getUserProfileAndStoryCountById(userId: String?): Flow<ProfileStatus> {
        // A null id gives a flow of just the placeholder status, with no request made.
        if (userId == null) {
            return flowOf(ProfilePictureSetter.NO_PROFILE_NO_STORY)
        }
        return flow {
            // The placeholder goes out first so a collector can draw the picture before the
            // request returns. For any result other than PictureDownloadError, it stays the last
            // value emitted.
            emit(ProfilePictureSetter.NO_PROFILE_NO_STORY)

            when (val response = apiRepository.getUserProfileById(userId)) {
                is PictureDownloadError -> {
                    val bodyAsUserProfile = response.data as UserProfile?
                    val storyCount = bodyAsUserProfile?.stories?.size ?: 0

                    // For example, 5 stories of which 2 were visited gives a story count of 5 and
                    // an unseen count of 3. No profile data gives 0 and 0.
                    val notSeenStoryCount = bodyAsUserProfile?.stories
                        ?.run { count { !it.isVisitedByVisitor } } ?: 0

                    // The URL is null when the profile or its photo is missing.
                    val profileUrl = bodyAsUserProfile?.photo?.getFileUrl()
                    val profileStatusModel = ProfileStatus(profileUrl, storyCount, notSeenStoryCount)
                    emit(profileStatusModel)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Returns whatever the DAO's loadAllPartnerReminders gives; the suspend variant below reads a
     * plain list on Dispatchers.IO.
     */
    fun getPartnerReminders(partnerId: EntityId) =
        db.reminderDao().loadAllPartnerReminders(partnerId)

    suspend fun getPartnerRemindersAsync(partnerId: EntityId): List<ReminderItem> =
        withContext(Dispatchers.IO) {
            db.reminderDao().loadAllPartnerRemindersAsync(partnerId)
        }

    @Deprecated("use 'AttachmentsRepository'")
    suspend fun downloadFileWithResult(fileUrl: String, destinationFile: File): Result<File> {
        return try {
            val response = apiPublicServices.fetchAttachmentFile(fileUrl)
            // A failed response gives a failure with the error body's text, or "Server error" plus
            // the HTTP code when there is no error body.
            if (response.isSuccessful.not()) {
                val errorMsg = response.errorBody()?.string() ?: "Server error ${response.code()}"
                return Result.failure(IOException(errorMsg))
            }

            // use closes the response body after the copy, whether it succeeds or throws.
            return response.body()?.use { body ->
                try {
                    destinationFile.outputStream().use { output ->
                        val input = body.byteStream()
                        // Copies in 4096-byte chunks until read returns -1, so the whole body
                        // never has to sit in memory.
                        val buffer = ByteArray(4096)
                        var read: Int
                        while (input.read(buffer).also { read = it } != -1) {
                            output.write(buffer, 0, read)
                        }
                    }
                } catch (e: Exception) {
                    // A half-written file is removed so that
                    // fetchFileFromInternalStorageOrDownloadFileIfItsNotAvailable will not later
                    // take it for a finished download.
                    destinationFile.delete()
                    // The rethrown error reaches the catches below and is turned into a failure
                    // there.
                    throw e
                }
                Result.success(destinationFile)
            } ?: Result.failure(IOException("Response body is null"))

        } catch (qr: SerializationFailure) {
            // SerializationFailure and ReadException are returned as they are. Other IOExceptions
            // keep only their message, and any other Exception is wrapped with itself as the
            // cause.
            return Result.failure(qr)

        } catch (cm: ReadException) {
            return Result.failure(cm)

         } catch (e: IOException) {
            Result.failure(IOException("File download failed: ${e.message}"))

         } catch (e: Exception) {
            Result.failure(IOException("Unexpected error: ${e.message}", e))
        }
    }

    @Deprecated("use 'AttachmentsRepository'")
    suspend fun getAttachmentLinkAsync(
        photoObjectName: String
    ): ApiResult<Any?> {
        return apiRepository.fetchGetPreSignedUrl2(photoObjectName)

    }

    fun  getActiveBookFromSharePreference(sharedPreferences: SharedPreferences, symbol: String): String {
        // Returns the stored "active_book" value, or symbol when the key is absent.
        return sharedPreferences.getString("active_book", symbol).toString()

    }

    @Deprecated("Use PartnerLocalDataSource in PartnerRepository")
    suspend fun insertPartner(partner: Partner) {
        // Wraps the one partner in a list for the DAO's batch insert.
        db.partnerDao().insertPartners(listOf(partner))
    }

    /** Asks the server to send a code to [phone], which is to become the guest's number. */
    suspend fun guestCode(phone: String): CodeParameter = withContext(Dispatchers.IO) {
        apiUserService.guestCode(CodeBody(phone))
    }

    /** The guest becomes a user with [phone] once [code] matches; an HttpException tells why not. */
    suspend fun guestLogin(phone: String, code: String) = withContext(Dispatchers.IO) {
        apiUserService.guestLogin(GuestLoginBody(phone, code))
    }

    suspend fun logoutFromApp(): ApiResult<Any?> {

        // Local logout runs only when the server call gives a PictureDownloadError. For any other
        // result the local session is kept and the result is returned for the caller to handle.
        val apiResult = apiRepository.logOutUser()
        if (apiResult is PictureDownloadError) ActivityUtils.logOutLocally()
        return apiResult

    }

    fun updateLocalProfile(sharedPreferences: SharedPreferences, userProfile: UserProfile) {
        // A non-empty bio is stored as Gson JSON text. Otherwise null is stored, and putString
        // with null removes the key.
        val bio = if (userProfile.bio != null && userProfile.bio?.isNotEmpty() == true)
            Gson().toJson(userProfile.bio)
        else null

        // The city is always JSON-encoded, so a null city is stored as the text "null".
        val cp = Gson().toJson(userProfile.city)

        // core-ktx edit applies the changes asynchronously by default and does not wait for the
        // disk write.
        sharedPreferences.edit {
            putString("phone", userProfile.phone)
            putString("role", userProfile.role)
            putString("account_username", userProfile.name)
            putString("card_owner", userProfile.cardOwner)
            putString("card_number", userProfile.cardNumber)
            // The job is stored as JSON text, like the city and bio, not as a plain string.
            putString("account_jobTitle", Gson().toJson(userProfile.job))
            putString("bank_title", userProfile.bankName)
            putString("account_business_name", userProfile.businessTitle)
            putString("account_businessAddress", userProfile.businessAddress)
            putString("account_iban", userProfile.iban)
            putString("account_bio", bio)
            putString("city_province", cp)
            putBoolean("is_new_user", false)
            // user_hash_key is the id's hex text (MoreViewModel looks the profile up by it).
            putString("user_hash_key", userProfile.id.toHexString())
        }
    }

    suspend fun updateProfile(
        context: Context,
        profileParameter: ProfileParameter2
    ) {

        // An empty bio is sent as null instead of an empty string.
        if (profileParameter.bio.isNullOrEmpty()) profileParameter.bio = null

        // Errors from the request are not caught here, so nothing below runs and no setting
        // changes when it fails.
        val data = apiUserService.updateProfileAsync(profileParameter)

        // postValue is usable from any thread. The name falls back to the phone when the returned
        // name is null.
        App.getInstance()?.name?.postValue((data.name ?: data.phone))

        // Saves the returned profile through SharedPreferencesSettingFile, unlike
        // updateLocalProfile, which writes its keys to the SharedPreferences it is given.
        SharedPreferencesSettingFile.setUsername(context, data.name)
        SharedPreferencesSettingFile.setBusinessName(context, data.businessTitle)
        SharedPreferencesSettingFile.setJobTitle(context, data.job)
        SharedPreferencesSettingFile.setIban(context, data.iban)
        SharedPreferencesSettingFile.setBankTitle(context, data.bankName)
        SharedPreferencesSettingFile.setBusinessAddress(context, data.businessAddress)
        SharedPreferencesSettingFile.setPhone(context, data.phone)
        SharedPreferencesSettingFile.setRole(context, data.role)
        SharedPreferencesSettingFile.setBio(context, data.bio)
        SharedPreferencesSettingFile.setIsNewUser(context, false)
    }

    /**
     * Like the fetch methods below, passes the caller's stored version text straight to the
     * service and returns the raw Retrofit Response. Checking isSuccessful and saving the rows are
     * left to the caller. idGt defaults to null.
     */
    suspend fun fetchAllBills(
        latestBillV: String,
        idGt: String? = null
    ): Response<List<BillDto>> {
        return apiBillService.getBills(latestBillV, idGt)
    }

    @Deprecated("use new repository pattern")
    suspend fun fetchAllProducts(
        latestProductV: String
    ): Response<List<ProductDto>> {
        return apiVitrineService.getProducts(latestProductV)
    }

    @Deprecated("use new repository pattern")
    suspend fun fetchAllProductRecords(
        latestProductRecordV: String
    ): Response<List<ProductRecordDto>> {
        return apiVitrineService.getProductRecords(latestProductRecordV)
    }

    suspend fun fetchAllPartners(
        latestPartnerVersion: String
    ): Response<List<Partner>> {
        return apiPartnerService.getPartners(latestPartnerVersion)
    }

    suspend fun fetchAllReminders(
        latestRemindersV: String
    ): Response<List<ReminderItem>> {
        return apiReminders.getReminders(latestRemindersV)
    }

    suspend fun fetchBankAccounts(
        latestBankAccountV: String
    ): Response<List<BankAccount>> {
        return apiBankService.getBankAccounts(latestBankAccountV)
    }

    suspend fun fetchBankTransactions(
        latestBankTransactionV: String
    ): Response<List<BankTransaction2>> {
        return apiBankService.getBankTransactions(latestBankTransactionV)
    }

    suspend fun fetchInvoices(
        latestInvoiceV: String
    ): Response<List<Invoice3>> {
        return apiBillService.getInvoices(latestInvoiceV)
    }

    suspend fun fetchAllBooks(
        latestBookVersion: String
    ): Response<List<BookDto>> {
        return apiBookService.getBooks(latestBookVersion)
    }

    suspend fun getRemoteConfig(): ApiResult<Any?> = withContext(Dispatchers.IO) {
        val result = apiRepository.getRemoteConfig()
        // The SMS panel's flag and payment link are kept in the settings file, where the More
        // screen reads them; the shop link's base too, where the catalogue's copy/share sheet reads it;
        // the support channels and the SMS support number, where the support sheet reads them.
        val config = (result as? PictureDownloadError<*>)?.data as? Config
        // A failed call, or data that is not a Config, leaves every stored setting as it was.
        if (config != null) {
            SharedPreferencesSettingFile.setSmsWalletLink(config.isSmsWalletEnabled, config.smsWalletPaymentLinkTemplate)
            config.vitrineLink?.let { SharedPreferencesSettingFile.setVitrineLink(it) }
            // Only an explicit false turns phone support off; a missing value counts as available.
            SharedPreferencesSettingFile.setSupportPhoneAvailable(config.isCallCenterAvailable != false)
            // Each null flag below skips its write, so the last stored value stays in place.
            config.isWhatsappSupportEnabled?.let { SharedPreferencesSettingFile.setSupportWhatsApp(it) }
            config.isEitaaSupportEnabled?.let { SharedPreferencesSettingFile.setSupportEitaa(it) }
            config.isRubikaSupportEnabled?.let { SharedPreferencesSettingFile.setSupportRubika(it) }
            config.isSmsSupportEnabled?.let { SharedPreferencesSettingFile.setSupportSms(it) }
            config.smsSupportPhoneNumber?.let { SharedPreferencesSettingFile.setSmsPhoneNumber(it) }
        }
        return@withContext result
    }

    suspend fun updateLocalProfile(sharedPreferences: SharedPreferences) {
        withContext(Dispatchers.IO) {

            // Fetches the profile on Dispatchers.IO and then writes it. A failed request throws
            // before any key is written.
            updateLocalProfile(sharedPreferences, apiUserService.getUserProfile())
        }
    }

    suspend fun getActivityStatus(userActivityStatusBody: UserActivityStatusBody): ApiResult<Any?> =
        apiRepository.getActivityStatus(userActivityStatusBody)

    /**
     * Runs in the caller's context; Room's suspend DAO call does the database work off the main
     * thread.
     */
    suspend fun getPartner(partnerId: EntityId): Partner? = db.partnerDao().getPartner(partnerId)

    /**
     * The book's live partners with their balances (PartnersView), read at once; for callers on a
     * background thread.
     */
    fun loadStaticPartnersAsync(bookId: String): List<unnamed.Partner> = runBlocking {
        // runBlocking holds the calling thread until observePartners gives its first list, and
        // first() stops collecting after that one snapshot. A null net balance becomes 0L.
        db.partnerDao().observePartners(bookId, false).first().map {
            unnamed.Partner(it.partnerId, it.partnerV, it.deleted, it.partnerBookDeleted, it.partnerNetBalance ?: 0L,
                it.partnerNetPositiveBalance.toLong(), it.partnerNetNegativeBalance.toLong(), it.partnerName,
                it.bookId, it.partnerPhone, it.isRegistered)
        }
    }

    /** Every bill of the book with its partner, newest first; emits again whenever bills or partners change. */
    fun getAllBillsWithPartnerNameFlow(bookId: String): Flow<List<BillHolder>> =
        db.invalidationTracker.createFlow("Bill", "Partner").map {
            // The query is built again on each table change. It has null and empty filter lists,
            // with Int.MAX_VALUE as text and "0" as the last two arguments.
            db.billDao().getBillPartnerPairPaged(
                RoomBillListQueryBuilder().buildBillListQuery(bookId, null, Pair(emptyList(), emptyList()), null, Int.MAX_VALUE.toString(), "0")
            )
        }

}

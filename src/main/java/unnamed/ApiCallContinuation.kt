/*
 * Packs one of thirty suspend operations into a single `suspend () -> Any?` value, so a caller
 * such as `safeApiCall` in variant 22 can take the block and run it later. The constructor stores
 * a target, an argument and an integer type; `invoke` casts target and argument to the types that
 * `type` selects and hands them to the matching private runner. Most runners pass the argument to
 * one service call reached through the target and return its result. The others wait on drag
 * anchors, keep a context menu session open, read a DataStore, collapse navigation rails, or load
 * fonts under a timeout. The file-level suppressions allow access to members not normally visible
 * here and allow unchecked generic casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.ui.text.font.AsyncFontListLoader
import androidx.datastore.core.DataStoreImpl

import kotlin.Pair
import kotlin.math.abs

import kotlinx.coroutines.withTimeoutOrNull

import net.galrevo.booking.core.network.report.download_pdf_api.PartnerReportDownloadPdfApi
import net.galrevo.booking.feature.bank_sms.data.repository.BankSmsRepositoryImpl
import net.galrevo.booking.server.ApiRepository

import okhttp3.RequestBody

import androidx.compose.foundation.gestures.AnchoredDraggableState as FoundationAnchoredDraggableState
import androidx.compose.material3.internal.AnchoredDraggableState as Material3AnchoredDraggableState
import org.bson.types.ObjectId

/**
 * Suspend block that runs one of several calls, chosen by [type], on [target] with [argument].
 */
class ApiCallContinuation(private val target: Any?, private val argument: Any?, private val type: Int) : suspend () -> Any? {

    /**
     * Only the DataStore read uses this constructor: target is null and type 24 routes `invoke` to
     * `runVariant24`, which reads only `argument`.
     */
    constructor(impl: DataStoreImpl<*>) : this(null, impl, 24)

    /**
     * Target and argument must match the casts for the given type, or the cast throws
     * `ClassCastException` before any call is made. Any type outside 0..28, including negative
     * values, falls through to variant 29. Variants 14 and 26 use the reverse order: the argument
     * is the primary object and the target supplies the second parameter.
     */
    override suspend fun invoke(): Any? = when (type) {
        0 -> runVariant0(target as AnchoredDraggableState<Any?>, argument as suspend (AnchoredDraggableState<Any?>, Any?) -> Unit)
        1 -> runVariant1(target as Material3AnchoredDraggableState<Any?>, argument as suspend (Material3AnchoredDraggableState<Any?>, Any?) -> Unit)
        2 -> runVariant2(target as FoundationAnchoredDraggableState<Any?>, argument as suspend (FoundationAnchoredDraggableState<Any?>, Any?) -> Unit)
        3 -> runVariant3(target as ApiRepository, argument as CreateBazaarOrMyketTransactionBody)
        4 -> runVariant4(target as ApiRepository, argument as TransactionCreationBody)
        5 -> runVariant5(target as ApiRepository, argument as UserActivityStatusBody)
        6 -> runVariant6(target as ApiRepository, argument as ProductUnitPredictorBody)
        7 -> runVariant7(target as ApiRepository, argument as LogoutBody)
        8 -> runVariant8(target as ApiRepository, argument as CodeBody)
        9 -> runVariant9(target as ApiRepository, argument as NotificationConfig)
        10 -> runVariant10(target as ApiRepository, argument as ProfileParameter2)
        11 -> runVariant11(target as AsyncFontListLoader, argument as LoadParams)
        12 -> runVariant12(target as BankAccountRepository, argument as CreateBankAccountBody)
        13 -> runVariant13(target as BankAccountRepository, argument as CreateBankTransactionBody)
        14 -> runVariant14(argument as BankAccount, target as BankAccountRepository)
        15 -> runVariant15(target as BankSmsRepositoryImpl, argument as String)
        16 -> runVariant16(target as BasicTextContextMenuProvider, argument as ContextMenuSession)
        17 -> runVariant17(target as RemoteDataSource, argument as CreateBillRequestBody)
        18 -> runVariant18(target as RemoteDataSource, argument as CreateBillRequest)
        19 -> runVariant19(target as RemoteDataSource, argument as CreateInvoiceRequestBody)
        20 -> runVariant20(target as RemoteDataSource, argument as SmsBillInvoiceRequestBody)
        21 -> runVariant21(target as RemoteDataSource, argument as UpdateBillRequest)
        22 -> runVariant22(target as Processor, argument as CreateInvoiceRequestBody)
        23 -> runVariant23(target as BookRepository, argument as CreateBookBody)
        24 -> runVariant24(argument as DataStoreImpl<Any?>)
        25 -> runVariant25(target as CollapsibleHolder<*>, argument as ModalWideNavigationRailState)
        26 -> runVariant26(target as LoadParams, argument as PagingLoader)
        27 -> runVariant27(target as PartnerApiResponse, argument as CreatePartnerBody)
        28 -> runVariant28(target as PartnerApiResponse, argument as ObjectId)
        else -> runVariant29(target as PartnerDataSource, argument as ReportQuery)
    }

    /**
     * Gives `suspendBlock` the state together with the anchors read by the first lambda passed to
     * `restartable`. Unlike variant 2, it does not settle the state afterwards.
     */
    private suspend fun runVariant0(anchoredDraggableState: AnchoredDraggableState<Any?>, suspendBlock: suspend (AnchoredDraggableState<Any?>, Any?) -> Unit) {
        androidx.compose.material.restartable({
            anchoredDraggableState.anchors
        }, { latestAnchors ->
            suspendBlock(anchoredDraggableState, latestAnchors)
        })
    }

    private suspend fun runVariant1(anchoredDraggableState: Material3AnchoredDraggableState<Any?>, suspendBlock: suspend (Material3AnchoredDraggableState<Any?>, Any?) -> Unit) {
        androidx.compose.material3.internal.restartable({
            anchoredDraggableState.anchors
        }, { latestAnchors ->
            suspendBlock(anchoredDraggableState, latestAnchors)
        })
    }

    /**
     * The `finally` step runs whether the block completes, throws or is cancelled, so a drag that
     * stops near an anchor still ends settled.
     */
    private suspend fun runVariant2(anchoredDraggableState: FoundationAnchoredDraggableState<Any?>, suspendBlock: suspend (FoundationAnchoredDraggableState<Any?>, Any?) -> Unit) {
        try {
            androidx.compose.foundation.gestures.restartable({
                anchoredDraggableState.anchors
            }, { latestAnchors ->
                suspendBlock(anchoredDraggableState, latestAnchors)
            })
        } finally {
            // Settle on the closest anchor when the offset is within half a pixel of it
            val closest = anchoredDraggableState.anchors.closestAnchor(anchoredDraggableState.offset)
            if (closest != null) {
                val positionOf = anchoredDraggableState.anchors.positionOf(closest)
                // For example, an offset of 100.3 beside an anchor at 100 differs by 0.3 and
                // settles if `confirmValueChange` accepts it. An offset of 100.6 differs by 0.6,
                // and the values are left unchanged.
                if (abs(anchoredDraggableState.offset - positionOf) < 0.5f && anchoredDraggableState.confirmValueChange(closest)) {
                    // Both `settledValue` and `currentValue` are set together, so the two values
                    // agree after settling.
                    anchoredDraggableState.settledValue = closest
                    anchoredDraggableState.currentValue = closest
                }
            }
        }
    }

    /**
     * Variants 3 to 10 each pass the body to one service call through
     * `apiRepository.remoteDataSource` and return that call's result unchanged.
     */
    private suspend fun runVariant3(apiRepository: ApiRepository, createBazaarOrMyketTransactionBody: CreateBazaarOrMyketTransactionBody) = apiRepository.remoteDataSource.paymentService.createBazaarTransaction(createBazaarOrMyketTransactionBody)

    private suspend fun runVariant4(apiRepository: ApiRepository, transactionCreationBody: TransactionCreationBody) = apiRepository.remoteDataSource.paymentService.createIdpayTransaction(transactionCreationBody)

    private suspend fun runVariant5(apiRepository: ApiRepository, userActivityStatusBody: UserActivityStatusBody) = apiRepository.remoteDataSource.userService.getActivityStatus(userActivityStatusBody)

    private suspend fun runVariant6(apiRepository: ApiRepository, productUnitPredictorBody: ProductUnitPredictorBody) = apiRepository.remoteDataSource.aiService.getUnitAi(productUnitPredictorBody)

    private suspend fun runVariant7(apiRepository: ApiRepository, logoutBody: LogoutBody) = apiRepository.remoteDataSource.userService.logOut(logoutBody)

    private suspend fun runVariant8(apiRepository: ApiRepository, codeBody: CodeBody) = apiRepository.remoteDataSource.authService.getCode(codeBody)

    private suspend fun runVariant9(apiRepository: ApiRepository, notificationConfig: NotificationConfig) = apiRepository.remoteDataSource.userService.setNotificationConfig(notificationConfig)

    private suspend fun runVariant10(apiRepository: ApiRepository, profileUpdateRequest: ProfileParameter2) = apiRepository.remoteDataSource.userService.updateProfile(profileUpdateRequest)

    /**
     * Delegates the whole load to the loader's own `loadWithTimeoutOrNull`. Variant 26 is the path
     * that applies an explicit 15000 ms limit.
     */
    private suspend fun runVariant11(asyncTypefaceCache: AsyncFontListLoader, immutableFontList: LoadParams) = asyncTypefaceCache.`loadWithTimeoutOrNull$ui_text`(immutableFontList)

    private suspend fun runVariant12(bankAccountRepository: BankAccountRepository, createBankAccountBody: CreateBankAccountBody) = bankAccountRepository.apiBankAccountService.createBankAccount(createBankAccountBody)

    private suspend fun runVariant13(bankAccountRepository: BankAccountRepository, createBankTransactionBody: CreateBankTransactionBody) = bankAccountRepository.apiBankAccountService.createBankTransaction(createBankTransactionBody)

    private suspend fun runVariant14(bankAccount: BankAccount, bankAccountRepository: BankAccountRepository): Any? {
        // Only the id, name and description of the account are sent. The id selects the record,
        // and the other two fields form the update body.
        val createdAt: ObjectId = bankAccount.getId()
        return bankAccountRepository.apiBankAccountService.updateBankAccount(createdAt, UpdateBankAccountBody(bankAccount.getName(), bankAccount.getDescription()))
    }

    private suspend fun runVariant15(bankSmsRepositoryImpl: BankSmsRepositoryImpl, str: String) = bankSmsRepositoryImpl.bankSmsApi.getBankSms(str)

    private suspend fun runVariant16(basicTextContextMenuProvider: BasicTextContextMenuProvider, contextMenuSession: ContextMenuSession) {
        // The session stays active until its channel yields, then it is always cleared
        try {
            basicTextContextMenuProvider.session = contextMenuSession
            // Suspends until one element is received and then discards it. If the wait is
            // cancelled, or the channel is closed, the `finally` block still clears the session.
            contextMenuSession.channel.receive()
        } finally {
            basicTextContextMenuProvider.session = null
        }
    }

    /**
     * Variants 17 and 19 pass `true` as the second argument; variants 18, 20 and 21 pass only the
     * request.
     */
    private suspend fun runVariant17(remoteDataSource: RemoteDataSource, createBillRequestBody: CreateBillRequestBody) = remoteDataSource.apiBillService.createEasyBill(createBillRequestBody, true)

    private suspend fun runVariant18(remoteDataSource: RemoteDataSource, createBillRequest: CreateBillRequest) = remoteDataSource.apiBillService.createNote(createBillRequest)

    private suspend fun runVariant19(remoteDataSource: RemoteDataSource, createInvoiceRequestBody: CreateInvoiceRequestBody) = remoteDataSource.apiBillService.createQuickInvoice(createInvoiceRequestBody, true)

    private suspend fun runVariant20(remoteDataSource: RemoteDataSource, smsBillInvoiceRequestBody: SmsBillInvoiceRequestBody) = remoteDataSource.apiBillService.sendBillInvoiceSmsRequest(smsBillInvoiceRequestBody)

    private suspend fun runVariant21(remoteDataSource: RemoteDataSource, updateBillRequest: UpdateBillRequest) = remoteDataSource.apiBillService.updateNote(updateBillRequest)

    /**
     * Checks connectivity first, so no request object is built when the device is offline.
     */
    private suspend fun runVariant22(processor: Processor, createInvoiceRequestBody: CreateInvoiceRequestBody): Any? {
        val remoteDataSource: RemoteDataSource = processor.remoteDataSource
        // When offline, no request is made and a JsonPayload carrying "No_internet_connection" is
        // returned instead of a response.
        return if (!remoteDataSource.networkMonitor.isConnected()) {
            JsonPayload(null, "No_internet_connection", null)
        } else {
            // Builds a type-19 block, so `safeApiCall` ends up running `createQuickInvoice(body,
            // true)` on the same data source.
            remoteDataSource.safeApiCall(ApiCallContinuation(remoteDataSource, createInvoiceRequestBody, 19))
        }
    }

    private suspend fun runVariant23(bookRepositoryImpl: BookRepository, createBookBody: CreateBookBody) = bookRepositoryImpl.apiService.createBook(createBookBody)

    /**
     * A DataStore read turns both success and failure into a value instead of an exception.
     */
    private suspend fun runVariant24(storageConnectionRead: DataStoreImpl<Any?>): Any? {
        val it: DataReadResult = try {
            storageConnectionRead.readDataOrHandleCorruption(true) as DataReadResult
        } catch (cancellationException: Throwable) {
            // Any `Throwable` from the read, including cancellation, is caught here. It is
            // recorded as a `DataReadFailure` that carries the coordinator's current version.
            DataReadFailure(storageConnectionRead.coordinator.getVersion(), cancellationException)
        }
        // Both branches return a `Pair` whose second element is `true`.
        return Pair(it, true)
    }

    private suspend fun runVariant25(collapsibleHolder: CollapsibleHolder<*>, modalWideNavigationRailState: ModalWideNavigationRailState) {
        // The modal rail state collapses first, and only when the holder is modal. Because
        // `collapse` suspends, the holder's own rail collapses only after that first call returns.
        if (collapsibleHolder.isModal) {
            modalWideNavigationRailState.collapse()
        }
        collapsibleHolder.railState.collapse()
    }

    private suspend fun runVariant26(immutableFontList: LoadParams, cachedPagingFontLoader: PagingLoader): Any? {
        val li: Any?
        try {
            // `withTimeoutOrNull` returns null when 15000 ms pass, instead of throwing, so a
            // timeout reaches the null check below and not the `catch` block.
            li = withTimeoutOrNull(15000L) {
                cachedPagingFontLoader.load(immutableFontList)
            }
        } catch (e: Exception) {
            // Any exception from `load` is wrapped with the font parameters in the message, and
            // the original exception is kept as the cause.
            throw IllegalStateException("Unable to load font " + immutableFontList, e)
        }
        if (li != null) {
            return li
        }
        // A null result, whether from the timeout or from `load` itself returning null, goes to
        // this check with the same message prefix. Null is returned only if that call comes back
        // normally.
        Checks.throwIllegalStateWithPrefix(immutableFontList, "Unable to load font ")
        return null
    }

    /**
     * Variants 27 and 28 both go through `apiPartnerService`. One creates a partner from the body,
     * and the other fetches full information by the given `ObjectId`.
     */
    private suspend fun runVariant27(partnerApiResponse: PartnerApiResponse, createPartnerBody: CreatePartnerBody) = partnerApiResponse.apiPartnerService.createPartner(createPartnerBody)

    private suspend fun runVariant28(partnerApiResponse: PartnerApiResponse, objectId: ObjectId) = partnerApiResponse.apiPartnerService.getPartnerFullInfo(objectId)

    private suspend fun runVariant29(remoteDataSource: PartnerDataSource, reportQuery: ReportQuery): Any? {
        val a: PartnerReportDownloadPdfApi = remoteDataSource.reportPdfApi
        // The query is first turned into a request body, with the flag set to `true`, before the
        // download call.
        val body: RequestBody = RequestBodyFactory.create(reportQuery, true)
        // The result of the PDF report call is returned as it is, with no offline check like the
        // one in variant 22.
        return a.downloadBookPartnersReport(body)
    }
}

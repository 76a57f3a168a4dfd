/*
 * Routes every value a flow emits to one handler, chosen by the integer fixed at construction,
 * with target as the object that handler acts on. Each branch casts target and value to the types
 * it expects, so pairing a caseId with the wrong target or value type fails with a cast exception
 * only when a value is emitted. Handlers update view-model state holders, refresh fragments and
 * bottom sheets, pass values into channels or callbacks, or end collection by throwing. Case 18
 * uses collectSource to flatten a flow of flows, and case 19 moves its work into the target's
 * coroutine context.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.foundation.text.input.internal.Api34StartStylusHandwriting
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.datastore.core.DataStoreImpl
import androidx.lifecycle.coroutineScope
import androidx.paging.CombinedLoadStates
import androidx.paging.compose.LazyPagingItems
import androidx.room.paging.CommonLimitOffsetImpl
import java.io.File
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.withContext
import net.galrevo.booking.feature.chatwoot.presentation.ChatwootSessionManager
import net.galrevo.booking.feature.income_expense.records.presentation.create.viewmodel.CreateIncomeExpenseViewModel
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.SingleIncomeExpenseCategoryFragment
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.LiveBillViewModel
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.SharedPartnerViewModel
import net.galrevo.booking.ui.view.dialog.BottomSheetViewBill
import net.galrevo.booking.ui.view.dialog.BottomSheetViewInvoice
import net.galrevo.booking.ui.view.fragments.bankAccount.BankTransactionsFragment
import net.galrevo.booking.ui.view.fragments.bill.BillsListViewModel
import net.galrevo.booking.ui.view.fragments.book.BookArchivedFragment
import net.galrevo.booking.ui.view.fragments.book.BookArchivedPartnersFragment
import net.galrevo.booking.ui.viewModel.BooksViewModel
import net.galrevo.booking.ui.viewModel.GalrevoViewModel
import net.galrevo.booking.utilModule.general.ShareHelper

// One collector class shared by many flows; caseId selects which body handles an emitted value.
class CollectorDispatcher(
    @JvmField val target: Any?,
    @JvmField val caseId: Int
) : ValueCollector {

    /**
     * Builds a case 9 dispatcher, so each emitted value is sent on to the given channel.
     */
    constructor(channel: ChannelSender<Any?>) : this(channel, 9)

    /**
     * Target must itself be a ValueCollector; in case 18 emit does not return until this collect
     * call returns.
     */
    suspend fun collectSource(flow: ValueFlow) {
        flow.collect(target as ValueCollector)
    }

    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                // The emitted value is never read here, so each emission only triggers stylus
                // handwriting on the target's view.
                val handwritingTarget = (target as HandwritingTarget) as HandwritingTargetImpl
                // Below API 34 the handwriting call is skipped, and the emission has no effect.
                if (Build.VERSION.SDK_INT >= 34) {
                    Api34StartStylusHandwriting.startStylusHandwriting(
                        handwritingTarget.inputMethodManager(),
                        handwritingTarget.view as View
                    )
                }
                return
            }

            // As in case 0, the value is ignored and each emission just triggers the call.
            1 -> {
                (target as InputMethodSession).startStylusHandwriting()
                return
            }

            2 -> {
                val event = value as RecordEvent
                val fragment = target as BankTransactionsFragment
                // Deleted events are dropped, and only detail events carry a bitmap to share; any
                // other event type goes to the failure thrower.
                if (event is RecordDeletedEvent) {
                    return
                }
                if (event !is RecordDetailEvent) {
                    FailureThrower.throwQuirkError()
                    return
                }
                // Sharing runs in the view lifecycle scope, so it is tied to the fragment's view.
                // requireContext and requireActivity throw if the fragment is detached when the
                // event arrives.
                ShareHelper.shareImageBitmap(
                    fragment.viewLifecycleOwner.lifecycle.coroutineScope,
                    fragment.requireContext(),
                    fragment.requireActivity(),
                    event.bitmap
                )
                return
            }

            3 -> {
                val result = value as ResultWrapper
                val viewModel = target as BillsListViewModel
                val exported = result.value
                // A non-failure value is published as a success that holds the exported file.
                if (exported !is Failure3) {
                    viewModel.responseDownloadReport.value = SuccessResult(exported as File)
                }
                // This check runs after the success branch, so if both apply the error is the
                // value left in the holder. An exception with a null message gives an error with
                // an empty string.
                val e = ResultWrapper.exceptionOf(result.value)
                if (e != null) {
                    viewModel.responseDownloadReport.value =
                        ErrorResult(null, e.message ?: "", null, ErrorType.NETWORK)
                }
                return
            }

            4 -> {
                val isVisible = value as Boolean
                val fragment = target as BookArchivedFragment
                fragment.updateSearchAllBooksVisibility(isVisible)
                return
            }

            5 -> {
                val isVisible = value as Boolean
                val fragment = target as BookArchivedPartnersFragment
                fragment.updateSearchAllBooksVisibility(isVisible)
                return
            }

            6 -> {
                // Handled as in case 3, but the result goes to the books view model's report
                // holder.
                val result = value as ResultWrapper
                val viewModel = target as BooksViewModel
                val exported = result.value
                if (exported !is Failure3) {
                    viewModel.responseDownloadReport.value = SuccessResult(exported as File)
                }
                val e = ResultWrapper.exceptionOf(result.value)
                if (e != null) {
                    viewModel.responseDownloadReport.value =
                        ErrorResult(null, e.message ?: "", null, ErrorType.NETWORK)
                }
                return
            }

            7 -> {
                val state = value as BillChequeState
                val sheet = target as BottomSheetViewBill
                // Loading states are skipped, so the sheet keeps the last settled cheque state on
                // screen.
                if (state.isLoading) {
                    return
                }
                val connected = state.isConnectedToCheque
                // The connection flag and status are stored on the sheet as well as passed into
                // the view update.
                sheet.isBillConnectedToCheque = connected
                sheet.chequeStatus = state.chequeStatus
                sheet.updateChequeViews(connected, state.chequeAmount, state.bankModel)
                return
            }

            8 -> {
                // Same filtering as case 7, but the invoice sheet only refreshes its views and
                // stores no fields.
                val state = value as BillChequeState
                if (state.isLoading) {
                    return
                }
                (target as BottomSheetViewInvoice).updateChequeViews(
                    state.isConnectedToCheque,
                    state.chequeAmount,
                    state.bankModel
                )
                return
            }

            // Emit does not return until send returns, so a channel that suspends on send also
            // holds up the upstream emitter.
            9 -> {
                (target as ChannelSender<Any?>).send(value)
                return
            }

            10 -> {
                // Any Number is accepted and truncated to Int; for example, a Double 3.9 becomes
                // 3.
                val unread = (value as Number).toInt()
                (target as ChatwootSessionManager).notifyUnread(unread)
                return
            }

            11 -> {
                val statsCollector = target as CommonLimitOffsetImpl
                // An invalid paging source ends this collection by throwing. Otherwise the source
                // is invalidated only after the refresh flag is set, so changes seen before the
                // first refresh completes cause no reload.
                if (statsCollector.pagingSource.invalid) {
                    throw CancellationException("PagingSource is invalid")
                }
                if (statsCollector.refreshComplete.get()) {
                    statsCollector.pagingSource.invalidate()
                }
                return
            }

            12 -> {
                value as String
                (target as CreateIncomeExpenseViewModel).handleSubmissionSuccess()
                return
            }

            13 -> {
                val x = value as CursorAnchorInfo
                (target as CursorAnchorInfoController).composeImm.updateCursorAnchorInfo(x)
                return
            }

            14 -> {
                // The text is copied to a String first, so the callback never holds the caller's
                // possibly mutable CharSequence.
                val text = (value as CharSequence).toString()
                (target as (String) -> Unit)(text)
                return
            }

            15 -> {
                val store = target as DataStoreImpl
                // The store reads its data again only when its cache does not yet hold a
                // DataStoreState; otherwise the emission is ignored.
                if (store.inMemoryCache.currentState !is DataStoreState) {
                    store.readDataAndUpdateCache(true)
                }
                return
            }

            16 -> {
                (target as IntBox2).value = (value as Number).toInt()
                return
            }

            17 -> {
                // The predicate suspends, so each emission waits for its verdict before the
                // upstream can go on.
                val predicate = target as suspend (Any?) -> Boolean
                // Stops the collection once the predicate rejects a value.
                if (!predicate(value)) {
                    throw CollectAbortedException(this)
                }
                return
            }

            18 -> {
                // Each emitted value is itself a flow and is collected in full into target before
                // the next outer value is handled.
                collectSource(value as ValueFlow)
                return
            }

            19 -> {
                val cache = target as MainScopeContext
                // Withcontext suspends until the block finishes in the target's context, so the
                // upstream waits for that work.
                withContext(
                    cache.context,
                    MainScopeEmitBlock(cache, value, null, 0) as suspend CoroutineScope.() -> Any?
                )
                return
            }

            20 -> {
                // Each emission replaces the paging items' load state with the latest combined
                // states.
                val loadStates = value as CombinedLoadStates
                (target as LazyPagingItems<*>).setLoadState(loadStates)
                return
            }

            21 -> {
                val chequeState = value as LiveBillStatus
                (target as LiveBillViewModel)._imageCache.value = chequeState
                return
            }

            22 -> {
                val viewModel = target as AuthViewModel
                val outcome = (value as ResultWrapper).value
                // A failure sets the latest result to null instead of keeping the previous result.
                viewModel.latestResult.value = if (outcome !is Failure3) outcome else null
                return
            }

            23 -> {
                (target as BufferedChannel<Any?>).trySend(Unit)
                return
            }

            24 -> {
                val message = value as String
                (target as GalrevoViewModel).updateSubscriptionCompletion.value = message
                return
            }

            25 -> {
                val record = value as ProductRecord?
                val viewModel = target as ProductsViewModelFactory
                // A null record leaves every field unchanged.
                if (record != null) {
                    // The amount is split into magnitude and sign: -12.50 stores 12.50 with
                    // isNegative true, and 0 stores 0 with isNegative false.
                    viewModel.absoluteAmount.value = record.amount.abs()
                    // isNegative follows the sign of each record, so a later positive record
                    // resets it.
                    viewModel.isNegative = record.amount < BigDecimal.ZERO
                    viewModel.unitPrice.value = record.unitPrice
                    viewModel.description.value = record.desc
                }
                return
            }

            26 -> {
                val state = value as DpState
                val wrapper = target as ItemState
                when {
                    // DpStateExpanded and EmptyInterceptor add one, the three types on the next
                    // line subtract one, and any other state leaves the count alone; two of the
                    // first kind then one of the second leave a net change of 1.
                    state is DpStateExpanded || state is EmptyInterceptor -> wrapper.intValue += 1
                    state is DelegatingWrapper || state is PressExit || state is SourceWrapper -> wrapper.intValue -= 1
                }
                return
            }

            27 -> {
                // Cases 21, 27 and 28 each replace a view-model state holder with the newest
                // status.
                val resultValue = value as LiveBillStatus
                (target as SharedPartnerInfoViewModel).mutableInfo.value = resultValue
                return
            }

            28 -> {
                val resultValue = value as LiveBillStatus
                (target as SharedPartnerViewModel)._sharedPartnerVisitListFlow.value = resultValue
                return
            }

            else -> {
                // Every caseId outside 0 to 28 lands here and is handled as in case 2, but for the
                // category fragment.
                val event = value as RecordEvent
                val fragment = target as SingleIncomeExpenseCategoryFragment
                if (event is RecordDeletedEvent) {
                    return
                }
                if (event !is RecordDetailEvent) {
                    FailureThrower.throwQuirkError()
                    return
                }
                ShareHelper.shareImageBitmap(
                    fragment.viewLifecycleOwner.lifecycle.coroutineScope,
                    fragment.requireContext(),
                    fragment.requireActivity(),
                    event.bitmap
                )
            }
        }
    }
}

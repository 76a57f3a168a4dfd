/*
 * Top-level suspend functions, each running one self-contained coroutine body. Some collect a flow
 * into a value holder or pass each emission to a listener. Some start a sync and wait for its
 * result, or show a context menu between show and hide hooks. Most publish a loading status to an
 * observable holder, call a repository, then publish the result. Two wrap a layout-change callback
 * into a producer scope. The functions share no state, but the order of steps inside each one
 * matters.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.core.util.Consumer
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.server.SyncManager
import net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelLiveBills
import net.galrevo.booking.ui.viewModel.ViewModelBillView
import net.galrevo.booking.ui.viewModel.ViewModelInvoiceView
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import kotlin.coroutines.CoroutineContext

@Suppress("RedundantSuspendModifier")
suspend fun <T> sharedFlowCollectCase(
    context: CoroutineContext,
    flow: Flow<T>,
    scope: ValueProducerScope<T>,
) {
    // An empty context skips withContext, so collection runs in the caller's context. Otherwise
    // collection switches to the given context. Each emission overwrites scope.value, so only the
    // latest value is kept.
    if (context == CoroutineContexts.EMPTY) {
        flow.collect {
            scope.value = it
        }
    } else withContext(context) {
        flow.collect {
            scope.value = it
        }
    }
}


@Suppress("RedundantSuspendModifier")
suspend fun syncAndWaitCase(
    syncManager: SyncManager,
    coroutineScope: CoroutineScope,
): Boolean {
    val deferred = CompletableDeferred<Boolean>()
    // The waiting job is launched before startSync is called, so waitForSync already holds the
    // deferred when the sync begins.
    val waitingJob = coroutineScope.launch {
        syncManager.waitForSync(deferred)
    }
    syncManager.startSync()
    // This suspends until something completes the deferred. If nothing does, this call never
    // returns.
    val result = deferred.await()
    // The result is already in hand here, and cancelling stops the launched job from outliving
    // this call.
    waitingJob.cancel()
    return result
}


@Suppress("RedundantSuspendModifier")
suspend fun showHideContextMenuCase(
    node: TextContextMenuToolbarHandlerNode,
    menuPresenter: TextContextMenuPresenter,
) {
    // The finally block runs onHide even if showing the menu throws or the coroutine is cancelled
    // while suspended. Either hook is skipped when it is null.
    try {
        node.onShow?.invoke()
        menuPresenter.showTextContextMenu(node)
    } finally {
        node.onHide?.invoke()
    }
}


@Suppress("RedundantSuspendModifier")
suspend fun textFieldSelectionCase(
    state: TextFieldSelectionState,
    gestureScope: PointerGestureScope,
    focusAction: () -> Unit,
) {
    state.textFieldSelectionGestures(gestureScope, focusAction)
}


@Suppress("RedundantSuspendModifier")
suspend fun updateProfileCase(
    viewModel: ProfileViewModel,
    updateProfileRequestModel: UpdateProfileRequestModel,
) {
    // Loading is published before the request, so observers see the pending state while the call
    // is suspended.
    viewModel.updateProfileResponse.i(Loading())
    val profile = viewModel.apiRepository.updateProfile(updateProfileRequestModel)
    viewModel.getTAG()
    profile.toString()
    if (profile is Success) {
        // A Success with data stores both card fields. A Success with null data clears both fields
        // to null.
        profile.data?.let { data ->
            SharedPreferencesSettingFile.setCardNumber(data.cardNumber)
            SharedPreferencesSettingFile.setCardOwnerName(data.cardOwnerName)
        } ?: run {
            SharedPreferencesSettingFile.setCardNumber(null)
            SharedPreferencesSettingFile.setCardOwnerName(null)
        }
        // The names published here are taken from the request, not from the response.
        val accountName = updateProfileRequestModel.accountName
        val fullName =
            updateProfileRequestModel.fullName
        val current = Pair(accountName, fullName)
        viewModel.getTAG()
        current.toString()
        viewModel.profileNames.i(current)
    }
    // The response is published last, for both success and failure, after any profile-name update.
    viewModel.updateProfileResponse.i(profile)
}


@Suppress("RedundantSuspendModifier")
suspend fun uploadPhotoCase(
    viewModel: ProfileViewModel,
    file: File?,
) {
    viewModel.uploadPhotoResponse.i(Loading())
    // A null file publishes a failure with a fixed message and returns without calling the
    // repository.
    if (file == null) {
        viewModel.uploadPhotoResponse.i(Failure(null, "خطا در آپلود تصویر", null))
        return
    }
    val response = viewModel.apiRepository.uploadUserPhoto(file)
    // A Loading response publishes nothing, so the earlier Loading value stays in place.
    when (response) {
        is Failure -> {
            val errorDetails = viewModel.errorDetails
            // The error body is written into the view model's shared errorDetails before
            // translation. The fixed message is used when translation yields null.
            errorDetails.errorBody = response.errorBody
            val responseHandler = ErrorResponseHandlerBuilder(errorDetails).translateErrorMessage()
            viewModel.uploadPhotoResponse.i(
                Failure(null, responseHandler ?: "خطا در آپلود تصویر", null)
            )
        }
        is Loading -> {}
        is Success -> {
            val data = response.data
            // Only the photo field is forwarded. Null data gives Success(null).
            viewModel.uploadPhotoResponse.i(Success(data?.photo))
        }
    }
}


@Suppress("RedundantSuspendModifier")
suspend fun deleteBillCase(
    viewModel: ViewModelBillView,
    billId: String,
) {
    // LoadingStatus(false) is published first, then replaced by the repository result once the
    // delete returns.
    viewModel.responseDeleteBill.i(LoadingStatus(false))
    viewModel.responseDeleteBill.i(viewModel.billInvNoteRepository.deleteBill(billId))
}


@Suppress("RedundantSuspendModifier")
suspend fun emitPairCase(
    collector: FlowCollector<Pair<ArrayList<*>, List<*>>>,
    items: ArrayList<*>,
    list: List<*>,
) {
    // Both collections go out as one pair, and emit suspends until the collector has handled it.
    collector.emit(Pair(items, list))
}


@Suppress("RedundantSuspendModifier")
suspend fun deleteInvoiceCase(
    viewModel: ViewModelInvoiceView,
    invoiceId: String,
) {
    viewModel.responseDeleteInvoice.i(LoadingStatus(false))
    viewModel.responseDeleteInvoice.i(viewModel.billInvNoteRepository.deleteInvoice(invoiceId))
}


@Suppress("RedundantSuspendModifier")
suspend fun liveBillsSummaryCase(
    viewModel: ViewModelLiveBills,
    id: String,
) {
    viewModel.summaryResponseLiveData.i(LoadingStatus(false))
    viewModel.summaryResponseLiveData.i(viewModel.sharedPartnerRepository.getSummary(id))
}


@Suppress("RedundantSuspendModifier")
suspend fun itemLoadCase(
    viewModel: ItemViewModel,
    id: String,
) {
    val result = viewModel.result
    result.i(LoadingStatus(false))
    result.i(viewModel.repository.load(id))
}


@Suppress("RedundantSuspendModifier")
suspend fun itemStateLoadCase(
    viewModel: ItemStateViewModel,
    id: String,
) {
    val state = viewModel.state
    // This follows the same loading-then-result order as the other loaders, but assigns value
    // directly instead of calling i.
    state.value = LoadingStatus(false)
    state.value = viewModel.repository.load(id)
}


@Suppress("RedundantSuspendModifier")
suspend fun partnerItemLoadCase(
    viewModel: PartnerItemViewModel,
    id: String,
) {
    val result = viewModel.result
    result.i(LoadingStatus(false))
    result.i(viewModel.sharedPartnerRepository.loadById(id))
}


@Suppress("RedundantSuspendModifier")
suspend fun deleteTransactionCase(
    viewModel: BankTransactionsViewModel,
    transactionId: String,
) {
    val response = viewModel.deleteTransactionResponse
    response.i(LoadingStatus(false))
    response.i(viewModel.bankAccountRepository.deleteTransaction(transactionId))
}


@Suppress("RedundantSuspendModifier")
suspend fun <T> contextLayoutInfoCase(
    tracker: WindowLayoutTracker,
    context: Context,
    scope: ProducerScope<T>,
) {
    // trySend does not suspend, so if the channel cannot accept a value, that value is dropped
    // rather than blocking the callback.
    val listener = Consumer<T> { info -> scope.trySend(info) }
    // The executor runs each task directly on the thread that submits it.
    tracker.backend.registerLayoutChangeCallback(context, { it.run() }, listener)
    // awaitClose suspends until the producer scope closes, then unregisters the same listener
    // instance that was registered.
    scope.awaitClose { tracker.backend.unregisterLayoutChangeCallback(listener) }
}


@Suppress("RedundantSuspendModifier")
suspend fun <T> activityLayoutInfoCase(
    tracker: WindowLayoutTracker,
    activity: Activity,
    scope: ProducerScope<T>,
) {
    val listener = Consumer<T> { info -> scope.trySend(info) }
    // This mirrors the Context variant, with the Activity passed to registration instead.
    tracker.backend.registerLayoutChangeCallback(activity, { it.run() }, listener)
    scope.awaitClose { tracker.backend.unregisterLayoutChangeCallback(listener) }
}


@Suppress("RedundantSuspendModifier")
suspend fun trackConstraintsCase(
    tracker: WorkConstraintsTracker,
    spec: WorkSpec,
    listener: ConstraintsStateListener,
) {
    // collect suspends for as long as the tracking flow emits. Each new state is passed to the
    // listener together with the spec it belongs to.
    tracker.track(spec).collect { state ->
        listener.onConstraintsStateChanged(spec, state)
    }
}

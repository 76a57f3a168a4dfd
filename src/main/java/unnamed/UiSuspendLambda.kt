/*
 * Suspend helpers that link fragments, bottom sheets, view models, flows and Compose state to
 * single suspending calls. Most of them forward to one call on a receiver or argument. The
 * profile, reminder and partner helpers await a repository or view-model result and then branch on
 * it to dismiss, navigate or show feedback. The flow helpers pass a source flow to a collector
 * object that holds the fragment, manager or state it updates. The only mutable state is the local
 * IntHolder in collectPagingIntoState, which is shared with its collector for the whole
 * collection.
 */
package unnamed

import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.relocation.bringIntoView
import androidx.constraintlayout.compose.carousel.CarouselSwipeableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.withContext
import net.galrevo.booking.cheque.list.presentation.qr.ChequeQrScannerScreenKt
import net.galrevo.booking.core.presentation.AttachmentViewModel
import net.galrevo.booking.feature.chatwoot.presentation.ChatwootSessionManager
import net.galrevo.booking.server.AppUpdateDialogManager
import net.galrevo.booking.ui.view.dialog.BottomSheetBusinessAddress
import net.galrevo.booking.ui.view.dialog.BottomSheetBusinessName
import net.galrevo.booking.ui.view.dialog.BottomSheetChooseCustomer
import net.galrevo.booking.ui.view.dialog.BottomSheetUserName
import net.galrevo.booking.ui.view.dialog.BottomSheetViewReminder
import net.galrevo.booking.ui.view.dialog.BottomsheetSimilarPartners
import net.galrevo.booking.ui.view.fragments.book.BookArchivedFragment
import net.galrevo.booking.ui.view.fragments.book.BookArchivedPartnersFragment
import net.galrevo.booking.ui.view.fragments.book.BooksFragment
import net.galrevo.booking.ui.viewModel.BooksViewModel
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.gone

/**
 * The three profile loaders differ only in the fragment type; each returns whatever
 * getUserProfileById yields for that fragment's view model.
 */
suspend fun loadUserProfileForArchived(fragment: BookArchivedFragment, userId: String) =
    fragment.viewModel.getUserProfileById(userId)

suspend fun loadUserProfileForArchivedPartners(
    fragment: BookArchivedPartnersFragment,
    userId: String
) = fragment.viewModel.getUserProfileById(userId)

suspend fun loadUserProfileForBooks(fragment: BooksFragment, userId: String) =
    fragment.viewModel.getUserProfileById(userId)

suspend fun collectToolTipForBooks(fragment: BooksFragment, view: View) {
    // The tooltip domain flow (passed through b.u), the onboarding state and a
    // ToolTipStateTransform go to b.j. The resulting flow is collected by ToolTipCollector, which
    // holds the fragment and the target view.
    kotlinx.coroutines.flow.b.j(
        kotlinx.coroutines.flow.b.u(fragment.booksViewModel.toolTipDomain),
        fragment.viewModel.onBoardingState,
        ToolTipStateTransform(3, 3, null)
    ).collect(ToolTipCollector(fragment, view))
}

suspend fun collectAppUpdateState(fragment: BooksFragment, appUpdateManager: AppUpdateDialogManager) {
    // Each app update state goes to IndexedFlowCollector with index 1, together with the fragment
    // and the dialog manager. collectPagingIntoState below uses the same collector class with
    // index 2.
    fragment.viewModel.uiAppUpdateState().collect(IndexedFlowCollector(1, fragment, appUpdateManager))
}

suspend fun refreshSharedPartnerSummary(booksViewModel: BooksViewModel) {
    // The summary is fetched before the assignment, so if the repository throws, the previous
    // value stays in place.
    booksViewModel.responseSharedPartnerSummary.value =
        booksViewModel.sharedPartnerRepository.getSharedPartnerSummary()
}

suspend fun updateProfileFromBusinessAddress(
    bottomSheet: BottomSheetBusinessAddress,
    profile: ProfileUpdate
) {
    // The update must finish before the sheet leaves; if updateProfile throws, neither dismiss nor
    // back press runs.
    bottomSheet.appRepository.updateProfile(
        bottomSheet.requireContext(), profile
    )
    // When navigateBack is true, only this sheet is dismissed; otherwise a back press is sent
    // through the hosting activity's dispatcher.
    if (bottomSheet.navigateBack) bottomSheet.dismiss()
    else bottomSheet.requireActivity().onBackPressedDispatcher.onBackPressed()
}

suspend fun updateProfileFromBusinessName(
    bottomSheet: BottomSheetBusinessName,
    profile: ProfileUpdate
) {
    bottomSheet.appRepository.updateProfile(
        bottomSheet.requireContext(), profile
    )
    // Same ordering as the business-address sheet: the sheet is dismissed when navigateBack is
    // set, and otherwise a back press goes to the activity.
    if (bottomSheet.navigateBack) bottomSheet.dismiss()
    else bottomSheet.requireActivity().onBackPressedDispatcher.onBackPressed()
}

suspend fun BottomSheetChooseCustomer.filterCustomersForChoose(query: String) {
    listener
    val customers = emptyList<CustomerRoomRepositoryEntity>()
    // Switches to the main dispatcher before handing the list to applyItems.
    withContext(Dispatchers.Main) {
        applyItems(customers)
    }
}

suspend fun updateProfileFromUserName(
    bottomSheet: BottomSheetUserName,
    profile: ProfileUpdate
) {
    bottomSheet.appRepository.updateProfile(
        bottomSheet.requireContext(), profile
    )
    // Navigation happens only after updateProfile returns normally.
    if (bottomSheet.navigateBack) bottomSheet.dismiss()
    else bottomSheet.requireActivity().onBackPressedDispatcher.onBackPressed()
}

suspend fun removeReminderAndDismiss(
    bottomSheet: BottomSheetViewReminder,
    reminder: ReminderItem
) {
    // A null listener makes the result null, which falls to the else branch without any message or
    // dismissal.
    when (val result = bottomSheet.listener?.onRemove(reminder)) {
        is OperationSuccess -> {
            // The message is shown on the main dispatcher, and dismiss runs after control returns
            // to the caller's context.
            withContext(Dispatchers.Main) { bottomSheet.showRemovedMessage() }
            bottomSheet.dismiss()
        }
        is OperationFailure -> withContext(Dispatchers.Main) { bottomSheet.showError(result) }
        else -> bottomSheet.TAG
    }
}

suspend fun createPartnerFromSimilar(bottomSheet: BottomsheetSimilarPartners, name: String) {
    when (
        val result = bottomSheet.addCustomerViewModel.createPhonePartner(
            name,
            bottomSheet.name,
            bottomSheet.phone,
            bottomSheet.nationalCode,
            bottomSheet.postalCode,
            bottomSheet.address
        )
    ) {
        is OperationSuccess -> {
            // The nullable cast lets null data skip navigation, while the device still vibrates.
            // Non-null data of another type would fail the cast.
            ActivityUtils.vibrateDevice(bottomSheet.requireActivity())
            (result.data as PhonePartner?)?.let { bottomSheet.goTocustomerFragmentAfterCreatingPhonePartner(it) }
        }

        is OperationFailure -> {
            (bottomSheet.binding.loading.container as RelativeLayout).gone()
            // Failure hides the loading container and shows a short toast. Any result other than
            // success or failure matches neither branch and does nothing.
            Toast.makeText(
                bottomSheet.requireActivity(),
                "خطا، دوباره تلاش کنید",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

suspend fun DelegatableNode.scrollRectIntoView(rect: Rect) {
    // The lambda always returns the same rect, so the request asks for that fixed area.
    bringIntoView { rect }
}

suspend fun BringIntoViewResponderNode.bringRequestIntoView(rectProvider: () -> Rect?) {
    bringIntoView(rectProvider)
}

suspend fun FlowCollector<Any?>.collectPagingIntoState(paging: androidx.paging.d) {
    // Starts below any real value so the first emission is always seen as new
    val lastValue = IntHolder()
    lastValue.value = Int.MIN_VALUE
    // b.Q receives the paging object's c field and a PagingEventTransform. Its output goes to
    // IndexedFlowCollector with index 2, which shares lastValue and forwards to this collector.
    kotlinx.coroutines.flow.b.Q(paging.c, PagingEventTransform(2, 3, null))
        .collect(IndexedFlowCollector(2, lastValue, this))
}

suspend fun androidx.paging.d.collectPagingFlow(flow: Flow<Any?>) {
    kotlinx.coroutines.flow.b.S(flow)
        .collect(androidx.paging.c(this))
}

suspend fun <T> CarouselSwipeableState<T>.animateToCarouselValue(value: T) {
    // When the target is already the current value, no animation starts.
    if (value != currentValue) {
        animateTo(value)
    }
}

suspend fun <T> ProducerScope<T>.collectChannelFlow(flow: ChannelFlow<T>) {
    flow.collectTo(this)
}

suspend fun FlowCollector<Any?>.collectFlowInto(flow: OperatorFlow) {
    flow.flowCollect(this)
}

suspend fun Flow<Any?>.collectIntoChannel(channel: ChannelForwardingCollector) {
    collect(channel)
}

suspend fun ElementChannel.sendToChannel(value: Any?) {
    send(value)
}

suspend fun ChatwootSessionManager.initializeChatwoot(deferred: CompletableDeferred<Unit>) {
    try {
        // The deferred completes only when initialize returns normally. Any throwable,
        // cancellation included, is passed with the deferred to handleInitFailure.
        repository.initialize(settings)
        deferred.complete(Unit)
    } catch (throwable: Throwable) {
        handleInitFailure(throwable, deferred)
    }
}

suspend fun GraphicsLayer.toImageBitmapAndDeliver(onSuccess: (ImageBitmap) -> Unit) {
    // onSuccess runs only after the capture finishes; it is skipped if toImageBitmap throws.
    onSuccess(toImageBitmap())
}

suspend fun Animatable<Float, AnimationVector1D>.animateScanLineIfVisible(
    isScanLineVisible: MutableState<Boolean>
) {
    // Nothing animates while the scanner's visibility lambda reports false.
    if (ChequeQrScannerScreenKt.`ChequeQrScannerScreen$lambda$2`(isScanLineVisible)) {
        // Runs 2000 ms tweens toward 1f and reverses each time, repeating without end, so the call
        // suspends until its coroutine is cancelled.
        animateTo(1f, infiniteRepeatable(tween(2000), RepeatMode.Reverse))
    }
}

suspend fun AnalogTimePickerState.animateAnalogTime(animationSpec: TimeAnimationSpec) {
    animateToCurrent(animationSpec)
}

/**
 * The when covers all five actions and returns whatever the matching selection-state call returns.
 */
suspend fun TextMenuAction.handleTextToolbarAction(state: TextFieldSelectionState) =
    when (this) {
        TextMenuAction.Cut -> state.cut()
        TextMenuAction.Copy -> state.copy(false)
        TextMenuAction.Paste -> state.paste()
        TextMenuAction.SelectAll -> state.selectAll()
        TextMenuAction.Autofill -> state.autofill()
    }

suspend fun <T, R> invokeWithRefElement(block: suspend (T) -> R, ref: Ref.ObjectRef<T>): R =
    block(ref.element)

suspend fun PointerInputScope.detectTapsForSelection(selectionManager: TextFieldSelectionManager) {
    // Only onTap is supplied, so double taps, long presses and press events get no handler here.
    // Each tap position is forwarded to the selection manager.
    detectTapGestures(
        onTap = { pos ->
            selectionManager.onTap(pos)
        }
    )
}

suspend fun AttachmentViewModel.emitSnackbarEvents(snackbarHostState: SnackbarHostState) {
    // Each event from the view model is handed to SnackbarEventCollector, built with the host
    // state and 0.
    events.collect(SnackbarEventCollector(snackbarHostState, 0))
}

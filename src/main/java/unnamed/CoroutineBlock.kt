/*
 * Runs many unrelated suspend blocks (picture uploads, cheque saving, attachment links and
 * downloads, drag, transition and menu updates) through one SuspendLambda, and the integer kind
 * picks the body. A caller builds an instance with captured values in receiver, secondary and
 * payload. invoke passes its argument and continuation to create, which makes a fresh instance of
 * the same kind, copies the captured slots and, for some kinds, puts the argument into receiver or
 * secondary; invoke then starts that instance with invokeSuspend(Unit). Each body is a state
 * machine: before every suspending call it writes label, returns COROUTINE_SUSPENDED if the callee
 * suspended, and on the next invokeSuspend the same branch reads label and resumes with the
 * delivered result. Values that must outlive a suspension, such as an iterator, a pending
 * throwable, a painter or a response holder, are kept in receiver, because locals are lost when
 * the method returns.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector
import android.content.Context
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.foundation.text.CommonContextMenuAreaKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.AnchoredDraggableState
import coil3.compose.AsyncImagePainter
import coil3.compose.AsyncImagePreviewHandler
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.internal.MainDispatcherLoader
import java.io.File
import kotlin.ResultKt
import kotlin.coroutines.Continuation
import net.galrevo.booking.compose.components.attachment.repository.AttachmentRepository
import net.galrevo.booking.compose.components.attachment.viewmodel.AttachmentComponentsViewModel
import net.galrevo.booking.cheque.addedit.presentation.AddEditChequeViewModel
import net.galrevo.booking.cheque.list.presentation.ChequeListFragment
import net.galrevo.booking.core.data.attachment.repository.AttachmentRepositoryImpl
import net.galrevo.booking.core.network.attachment.BillAttachmentApi
import net.galrevo.booking.feature.income_expense.archivedCategories.presentation.viewmodel.ArchivedIncomeExpenseCategoriesViewModel
import net.galrevo.booking.repositories.BankAccountRepository
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.ui.sharedpartner_compose.services.SharedPartnerService
import net.galrevo.booking.ui.view.customView.BankAccountComponent
import net.galrevo.booking.ui.view.dialog.BottomSheetChooseCustomer
import net.galrevo.booking.ui.view.fragments.bankAccount.AddBankTransactionViewModel
import net.galrevo.booking.ui.view.fragments.bankAccount.BankDetailsViewModel
import net.galrevo.booking.ui.view.fragments.bankAccount.BankTransactionsFragment
import net.galrevo.booking.ui.viewModel.BankTransactionsViewModel
import net.galrevo.booking.utilModule.general.CommonExtensionsKt
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import retrofit2.Response

/**
 * Suspend lambda whose body is chosen by [kind]; [receiver], [secondary] and [payload]
 * hold the captured values, [label] is the resume point.
 */
class CoroutineBlock : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine: 0 on first entry, then the number a branch wrote just
     * before its latest suspending call. If the current kind never writes that value, the branch
     * passes the 'resume before invoke' message to kva.i and returns null.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects which body invokeSuspend runs and is set once per instance. create passes 0 to 28 on
     * unchanged and turns any other value into 29. invokeSuspend's else branch serves every kind
     * above 28, so kind 40 and kind 29 run the same text-field menu body.
     */
    @JvmField
    val kind: Int

    /**
     * Captured value set by all three constructors, for example the File to upload in kinds 1 and
     * 4. It is a val, so create hands the same reference to every fresh instance.
     */
    @JvmField
    val payload: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Second captured slot. create copies it into each new instance except for kinds 17 and 23,
     * where the lambda's first argument replaces it; kind 23 then reads its producer from here.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Full constructor, used when receiver is captured too. The 2 passed to SuspendLambda is the
     * arity that matches Function2, whose last argument is the continuation.
     */
    constructor(
        receiver: Any?,
        secondary: Any?,
        payload: Any?,
        completion: Continuation<Any?>?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.secondary = secondary
        this.payload = payload
    }

    /**
     * Sets only kind and payload, so receiver and secondary start null. create uses it for kinds
     * 17 and 23 and then fills secondary with the argument.
     */
    constructor(kind: Int, payload: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Leaves receiver null. create fills it from the lambda argument for the kinds that take one.
     * Kinds such as 3, 13 and 19 keep it null until their own body stores a value there across a
     * suspension.
     */
    constructor(secondary: Any?, payload: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.secondary = secondary
        this.payload = payload
    }

    /**
     * Makes a fresh instance for each run, so label and receiver start clean. The argument value
     * goes into receiver for kinds 2, 5 to 11, 14, 20, 21, 24 and 25, into secondary for 17 and
     * 23, and is dropped otherwise. Kinds 0, 1, 4, 12, 15, 18, 22, 26 and 27 copy the captured
     * receiver instead. Example: create(x, c) on a kind-8 block yields a kind-8 block whose
     * receiver is x, which its body reads as the Pair to unpack.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> CoroutineBlock(receiver, secondary, payload, continuation, 0)
            1 -> CoroutineBlock(receiver, secondary, payload, continuation, 1)
            2 -> CoroutineBlock(secondary, payload, continuation, 2).also { it.receiver = value }
            3 -> CoroutineBlock(secondary, payload, continuation, 3)
            4 -> CoroutineBlock(receiver, secondary, payload, continuation, 4)
            5 -> CoroutineBlock(secondary, payload, continuation, 5).also { it.receiver = value }
            6 -> CoroutineBlock(secondary, payload, continuation, 6).also { it.receiver = value }
            7 -> CoroutineBlock(secondary, payload, continuation, 7).also { it.receiver = value }
            8 -> CoroutineBlock(secondary, payload, continuation, 8).also { it.receiver = value }
            9 -> CoroutineBlock(secondary, payload, continuation, 9).also { it.receiver = value }
            10 -> CoroutineBlock(secondary, payload, continuation, 10).also { it.receiver = value }
            11 -> CoroutineBlock(secondary, payload, continuation, 11).also { it.receiver = value }
            12 -> CoroutineBlock(receiver, secondary, payload, continuation, 12)
            13 -> CoroutineBlock(secondary, payload, continuation, 13)
            14 -> CoroutineBlock(secondary, payload, continuation, 14).also { it.receiver = value }
            15 -> CoroutineBlock(receiver, secondary, payload, continuation, 15)
            16 -> CoroutineBlock(secondary, payload, continuation, 16)
            17 -> CoroutineBlock(17, payload, continuation).also { it.secondary = value }
            18 -> CoroutineBlock(receiver, secondary, payload, continuation, 18)
            19 -> CoroutineBlock(secondary, payload, continuation, 19)
            20 -> CoroutineBlock(secondary, payload, continuation, 20).also { it.receiver = value }
            21 -> CoroutineBlock(secondary, payload, continuation, 21).also { it.receiver = value }
            22 -> CoroutineBlock(receiver, secondary, payload, continuation, 22)
            23 -> CoroutineBlock(23, payload, continuation).also { it.secondary = value }
            24 -> CoroutineBlock(secondary, payload, continuation, 24).also { it.receiver = value }
            25 -> CoroutineBlock(secondary, payload, continuation, 25).also { it.receiver = value }
            26 -> CoroutineBlock(receiver, secondary, payload, continuation, 26)
            27 -> CoroutineBlock(receiver, secondary, payload, continuation, 27)
            28 -> CoroutineBlock(secondary, payload, continuation, 28)
            else -> CoroutineBlock(secondary, payload, continuation, 29)
        }
    }

    /**
     * Called as (argument, continuation). p2 must be a Continuation, create builds the run, and
     * the value of invokeSuspend(Unit) is passed back: either the finished result or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as Continuation<*>
        return when (kind) {
            // For kind 16 the value from invokeSuspend is discarded and Unit is returned instead.
            16 -> {
                (create(p1, completion) as CoroutineBlock).invokeSuspend(Unit)
                Unit
            }
            24 -> {
                // Only a null argument is accepted by this block.
                if (p1 == null) {
                    (create(null, completion) as CoroutineBlock).invokeSuspend(Unit)
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
            else -> (create(p1, completion) as CoroutineBlock).invokeSuspend(Unit)
        }
    }

    /**
     * Runs or resumes the body for kind. result is Unit on first entry and the callee's outcome on
     * a resume. Each resume path calls ResultKt.throwOnFailure on it, so a failed resume turns
     * into an exception at that point. Returns Unit or a value when finished, COROUTINE_SUSPENDED
     * while waiting, and null on an unexpected label.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit
        when (kind) {
            // Awaits target.a(argument), with both taken from receiver and secondary. Whether or
            // not that call suspended, the payload handle is then disposed when it is not null. If
            // the call throws, the dispose step is not reached.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        // A label this branch never sets means the block was resumed out of order:
                        // the message goes to kva.i and null is returned. Most branches below
                        // repeat this check.
                        kva.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The awaited call's value is not used; only a failure carried in result
                    // matters here.
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val target = receiver as de8
                    val argument = secondary as fv9
                    // label is written before the call, so a suspended call resumes in the label-1
                    // path, which goes straight to the dispose step.
                    label = 1
                    if (target.a(argument, this) === suspended) {
                        return suspended
                    }
                }
                val handle = payload as hx3?
                handle?.dispose()
                return unit
            }
            // Uploads a picture for AddBankTransactionViewModel. It announces loading, awaits
            // uploadPictureWithPreSignedKey with the String in secondary and the payload File,
            // then republishes the outcome through getResponseUploadPicture().
            1 -> {
                val file = payload as File
                val viewModel = receiver as AddBankTransactionViewModel
                val suspended = COROUTINE_SUSPENDED
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        kva.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                    // On a resume the upload outcome arrives as result and goes through the same
                    // mapping as a direct return.
                    response = result
                } else {
                    ResultKt.throwOnFailure(result)
                    // The loading value is handed over before the request starts, so it comes
                    // first even when the upload returns without suspending.
                    viewModel.getResponseUploadPicture().i(UploadResultLoading())
                    val apiRepository: ApiRepository = viewModel.getApiRepository()
                    label = 1
                    // label 1 is set first, so a suspended upload comes back through the label-1
                    // path.
                    response = apiRepository.uploadPictureWithPreSignedKey(secondary as String, file, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                // Each outcome is rebuilt rather than forwarded. An error keeps its code, gets a
                // null first argument, and gets "" when it has no message. A success is replaced
                // by UploadResultSuccess carrying the local file rather than the server's value.
                // Any other type calls opc.q() and returns null.
                when (response) {
                    is UploadResultError -> viewModel.getResponseUploadPicture()
                        .i(UploadResultError(null, response.message ?: "", response.code))
                    is UploadResultLoading -> viewModel.getResponseUploadPicture().i(UploadResultLoading())
                    is UploadResultSuccess -> viewModel.getResponseUploadPicture().i(UploadResultSuccess(file))
                    else -> {
                        opc.q()
                        return null
                    }
                }
                return unit
            }
            // Loads records for the active book. With no active book key it returns an empty list
            // at once, without touching the database. Otherwise it passes the DAO's database, two
            // flags and an xm0 built from the book key, the payload key and 5 to
            // androidx.room.util.a_2.f, and returns whatever that yields.
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(result)
                        // After a suspension, the awaited value is returned unchanged as the
                        // block's result.
                        return result
                    }
                    kva.i("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultKt.throwOnFailure(result)
                val activeBookKey = SharedPreferencesSettingFile.getActiveBookKey()
                return if (activeBookKey != null) {
                    val repository = secondary as BookRecordsRepository
                    val key = payload as String
                    val localDataSource = repository.localDataSource
                    // The lambda argument that create put into receiver is not read again, so
                    // receiver is cleared before suspending.
                    receiver = null
                    label = 1
                    val records = androidx.room.util.a_2.f(
                        localDataSource.store.dao.database, true, false,
                        xm0(activeBookKey, key, 5), this
                    )
                    if (records === suspended) suspended else records
                } else {
                    emptyList<Any?>()
                }
            }
            // Saves a cheque and reports progress on _uiEvent. When offline it sends only
            // ChequeUiEventNoConnection and ends. Online, it sends ChequeUiEventLoading, awaits
            // createCheque or updateCheque with the payload list, reports an Exception as
            // ChequeUiEventError, and once loading was delivered sends ChequeUiEventDone last. A
            // Throwable that is not an Exception is rethrown after that Done. Labels: 1 offline
            // event, 2 loading, 3 create, 4 update, 6 error event; 5, 7 and 8 are Done on the
            // success, reported-error and rethrow paths.
            3 -> {
                val list = payload as List<*>
                val viewModel = secondary as AddEditChequeViewModel
                val suspended = COROUTINE_SUSPENDED
                // These flags carry the outcome of whichever resume point was reached into the
                // shared steps below. They start fresh on every call, because locals do not
                // survive a suspension.
                var saveRequested = false
                var saveError: Exception? = null
                var failure: Throwable? = null
                var errorReported = false
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        if (!viewModel.connectionManager.isConnected()) {
                            label = 1
                            return if (viewModel._uiEvent.send(ChequeUiEventNoConnection, this) === suspended) {
                                suspended
                            } else {
                                unit
                            }
                        }
                        label = 2
                        if (viewModel._uiEvent.send(ChequeUiEventLoading, this) === suspended) {
                            return suspended
                        }
                        saveRequested = true
                    }
                    // Resumes after the no-connection event or a Done event: nothing is left to do
                    // except check for failure.
                    1, 5, 7 -> {
                        ResultKt.throwOnFailure(result)
                        return unit
                    }
                    2 -> {
                        ResultKt.throwOnFailure(result)
                        saveRequested = true
                    }
                    // Resumes after createCheque or updateCheque. A failed save is sorted into
                    // saveError for an Exception, or into failure for any other Throwable. A
                    // successful save leaves both null and goes straight to Done under label 5.
                    3, 4 -> try {
                        ResultKt.throwOnFailure(result)
                    } catch (e: Exception) {
                        saveError = e
                    } catch (e: Throwable) {
                        failure = e
                    }
                    // Resumes after the error event. Success marks the error as reported, so Done
                    // is sent under label 7; a failure to deliver the event becomes failure.
                    6 -> try {
                        ResultKt.throwOnFailure(result)
                        errorReported = true
                    } catch (e: Throwable) {
                        failure = e
                    }
                    // Resumes after the Done sent before a rethrow. The throwable kept in receiver
                    // is rethrown, unless the resume itself failed, in which case throwOnFailure
                    // throws that failure first.
                    8 -> {
                        val pending = receiver as Throwable
                        ResultKt.throwOnFailure(result)
                        throw pending
                    }
                    else -> {
                        kva.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (saveRequested) {
                    try {
                        val state = viewModel._uiState.getValue() as AddEditChequeUiState
                        // Update is chosen only for a mode other than ChequeMode.Create whose type
                        // is neither "bill" nor "invoice"; everything else creates. Example: a
                        // non-Create state with type "bill" still goes to createCheque.
                        if (state.mode != ChequeMode.Create && !listOf("bill", "invoice").contains(state.type)) {
                            label = 4
                            if (viewModel.updateCheque(list, this) === suspended) {
                                return suspended
                            }
                        } else {
                            label = 3
                            if (viewModel.createCheque(list, this) === suspended) {
                                return suspended
                            }
                        }
                    } catch (e: Exception) {
                        // A save that throws without suspending is sorted the same way as a failed
                        // resume at label 3 or 4.
                        saveError = e
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (saveError != null) {
                    try {
                        val message = saveError.message
                        // Falls back to a fixed message when the exception has none.
                        val event = ChequeUiEventError(message ?: "خطا در ثبت چک")
                        receiver = null
                        label = 6
                        if (viewModel._uiEvent.send(event, this) === suspended) {
                            return suspended
                        }
                        errorReported = true
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // A non-Exception Throwable still gets the Done event before it is rethrown.
                if (failure != null) {
                    // The throwable is kept in receiver because the label-8 resume can no longer
                    // see this local.
                    receiver = failure
                    label = 8
                    if (viewModel._uiEvent.send(ChequeUiEventDone, this) === suspended) {
                        return suspended
                    }
                    throw failure
                }
                if (errorReported) {
                    receiver = null
                    label = 7
                    return if (viewModel._uiEvent.send(ChequeUiEventDone, this) === suspended) suspended else unit
                }
                // Plain success path: no error was found, so only Done is sent.
                label = 5
                return if (viewModel._uiEvent.send(ChequeUiEventDone, this) === suspended) suspended else unit
            }
            // Same upload flow as kind 1, but the target is a PictureUploadViewModel whose
            // uploadResponse and apiRepository are read as fields. The outcome mapping is
            // identical.
            4 -> {
                val file = payload as File
                val uploader = receiver as PictureUploadViewModel
                val uploadResponse = uploader.uploadResponse
                val suspended = COROUTINE_SUSPENDED
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        kva.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                    response = result
                } else {
                    ResultKt.throwOnFailure(result)
                    uploadResponse.i(UploadResultLoading())
                    val apiRepository: ApiRepository = uploader.apiRepository
                    label = 1
                    response = apiRepository.uploadPictureWithPreSignedKey(secondary as String, file, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                when (response) {
                    is UploadResultError -> uploadResponse.i(UploadResultError(null, response.message ?: "", response.code))
                    is UploadResultLoading -> uploadResponse.i(UploadResultLoading())
                    is UploadResultSuccess -> uploadResponse.i(UploadResultSuccess(file))
                    else -> {
                        opc.q()
                        return null
                    }
                }
                return unit
            }
            // Runs the block in secondary inside this AnchoredDraggableState's anchoredDragScope.
            // The lambda argument kept in receiver is passed as the second argument, and the
            // branch completes when the block does.
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(result)
                        return unit
                    }
                    kva.i("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultKt.throwOnFailure(result)
                val anchors = receiver as s14
                val block = secondary as Function3<Any?, Any?, Any?, Any?>
                val dragScope = (payload as AnchoredDraggableState<*>).anchoredDragScope
                label = 1
                return if (block.invoke(dragScope, anchors, this) === suspended) suspended else unit
            }
            // Same as kind 5, for the material3 internal AnchoredDraggableState.
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(result)
                        return unit
                    }
                    kva.i("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultKt.throwOnFailure(result)
                val anchors = receiver as t14
                val block = secondary as Function3<Any?, Any?, Any?, Any?>
                val dragScope =
                    (payload as androidx.compose.material3.internal.AnchoredDraggableState<*>).anchoredDragScope
                label = 1
                return if (block.invoke(dragScope, anchors, this) === suspended) suspended else unit
            }
            // Same as kind 5, for the foundation gestures AnchoredDraggableState.
            7 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(result)
                        return unit
                    }
                    kva.i("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultKt.throwOnFailure(result)
                val anchors = receiver as u14
                val block = secondary as Function3<Any?, Any?, Any?, Any?>
                val dragScope =
                    (payload as androidx.compose.foundation.gestures.AnchoredDraggableState<*>).anchoredDragScope
                label = 1
                return if (block.invoke(dragScope, anchors, this) === suspended) suspended else unit
            }
            // Like kind 5, but the lambda argument is a Pair, and its two parts are passed to the
            // block as separate arguments after the drag scope.
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(result)
                        return unit
                    }
                    kva.i("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultKt.throwOnFailure(result)
                val pair = receiver as Pair<*, *>
                val block = secondary as nk5
                val dragScope = (payload as AnchoredDraggableState<*>).anchoredDragScope
                label = 1
                return if (block.invoke(dragScope, pair.first, pair.second, this) === suspended) suspended else unit
            }
            // Pair variant for the material3 internal AnchoredDraggableState.
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(result)
                        return unit
                    }
                    kva.i("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultKt.throwOnFailure(result)
                val pair = receiver as Pair<*, *>
                val block = secondary as nk5
                val dragScope =
                    (payload as androidx.compose.material3.internal.AnchoredDraggableState<*>).anchoredDragScope
                label = 1
                return if (block.invoke(dragScope, pair.first, pair.second, this) === suspended) suspended else unit
            }
            // Pair variant for the foundation gestures AnchoredDraggableState.
            10 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(result)
                        return unit
                    }
                    kva.i("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultKt.throwOnFailure(result)
                val pair = receiver as Pair<*, *>
                val block = secondary as nk5
                val dragScope =
                    (payload as androidx.compose.foundation.gestures.AnchoredDraggableState<*>).anchoredDragScope
                label = 1
                return if (block.invoke(dragScope, pair.first, pair.second, this) === suspended) suspended else unit
            }
            // Builds a flow with androidx.compose.runtime.l.q from mn(transition, 6) and collects
            // it with a ws collector made from the lambda argument, the transition and payload.
            // The block ends only when that collection ends.
            11 -> {
                val transition = secondary as Transition<*>
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(result)
                        return unit
                    }
                    kva.i("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultKt.throwOnFailure(result)
                val scope = receiver as uw9
                val flow = androidx.compose.runtime.l.q(mn(transition, 6))
                val collector = ws(scope, transition, payload as ryb, 0)
                label = 1
                return if (flow.collect(collector, this) === suspended) suspended else unit
            }
            // Collects getUiEffect() of the archived categories view model with a c40 collector
            // built from the callback in secondary and the payload Context.
            12 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        kva.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val uiEffect = (receiver as ArchivedIncomeExpenseCategoriesViewModel).getUiEffect()
                    val collector = c40(secondary as Function0<*>, payload as Context)
                    label = 1
                    if (uiEffect.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                // hu5.d() runs, and null is returned, only after the effect collection finishes
                // without a failure; a failure skips it.
                hu5.d()
                return null
            }
            // Loads the painter's image. With a preview handler present, the handler produces the
            // state directly (label 1). Otherwise the request goes to execute on input.a (label
            // 2), and toState turns the outcome into a state. Both routes end in
            // painter.updateState.
            13 -> {
                val input = payload as t60
                val painter = secondary as AsyncImagePainter
                val suspended = COROUTINE_SUSPENDED
                val state: v60
                if (label == 0) {
                    ResultKt.throwOnFailure(result)
                    val handler: AsyncImagePreviewHandler? = painter.`getPreviewHandler$coil_compose_core_release`()
                    if (handler != null) {
                        // The second updateRequest argument is true only on the preview route.
                        val request = painter.updateRequest(input.b, true)
                        label = 1
                        val handled = handler.handle(input.a, request, this)
                        if (handled === suspended) {
                            return suspended
                        }
                        state = handled as v60
                    } else {
                        val request = painter.updateRequest(input.b, false)
                        // The painter is kept in receiver for the label-2 resume, which reads it
                        // from there.
                        receiver = painter
                        label = 2
                        val executed = input.a.execute(request, this)
                        if (executed === suspended) {
                            return suspended
                        }
                        state = painter.toState(executed as o26)
                    }
                } else if (label != 1) {
                    if (label != 2) {
                        kva.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The label-2 resume converts the execute outcome the same way as the direct
                    // route.
                    val resumedPainter = receiver as AsyncImagePainter
                    ResultKt.throwOnFailure(result)
                    state = resumedPainter.toState(result as o26)
                } else {
                    ResultKt.throwOnFailure(result)
                    state = result as v60
                }
                painter.updateState(state)
                return unit
            }
            // Emits the result of fetching a bill attachment link into the flow collector held in
            // receiver. A successful response with a body gives AttachmentLinkSuccess with the
            // link. A null body or an unsuccessful response gives AttachmentLinkFailure with a new
            // Exception. Any Exception from the fetch, the response handling or a failed resume
            // ends the block with Unit; a failure delivered at the first entry is not caught.
            14 -> {
                val collector = receiver as FlowCollector
                val suspended = COROUTINE_SUSPENDED
                var linkResponse: Any? = null
                if (label != 0) {
                    if (label != 1) {
                        // Labels 2, 3 and 4 are the three emit calls; once an emit has resumed,
                        // nothing is left to do.
                        if (label != 2 && label != 3 && label != 4) {
                            kva.i("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        try {
                            ResultKt.throwOnFailure(result)
                            return unit
                        } catch (e: Exception) {
                            return unit
                        }
                    }
                    try {
                        ResultKt.throwOnFailure(result)
                        linkResponse = result
                    } catch (e: Exception) {
                        return unit
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    // The fetch sits in a try, so an Exception from it ends the block with Unit
                    // and nothing emitted.
                    try {
                        val sharedPartnerService: SharedPartnerService =
                            (secondary as AttachmentRepository).getSharedPartnerService()
                        label = 1
                        linkResponse = sharedPartnerService.fetchBillAttachmentLink(payload as String, this)
                        if (linkResponse === suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        return unit
                    }
                }
                try {
                    val response = linkResponse as Response<*>
                    if (response.isSuccessful) {
                        // A successful response may still have a null body, which is reported as a
                        // failure under label 3.
                        val body = response.body() as AttachmentLinkResponse?
                        if (body != null) {
                            val loaded = AttachmentLinkSuccess(body.getLink())
                            // receiver is cleared before emitting; the collector was already read
                            // into a local for this call.
                            receiver = null
                            label = 2
                            return if (collector.emit(loaded, this) === suspended) suspended else unit
                        }
                        val failed = AttachmentLinkFailure(Exception())
                        receiver = null
                        label = 3
                        return if (collector.emit(failed, this) === suspended) suspended else unit
                    }
                    val failed = AttachmentLinkFailure(Exception())
                    receiver = null
                    label = 4
                    return if (collector.emit(failed, this) === suspended) suspended else unit
                } catch (e: Exception) {
                    return unit
                }
            }
            // Routes the payload File by the view model's attachment type. A bill attachment
            // collects fetchUploadSignedUrl() with a ws collector built from the callback, the
            // view model and the file. Logo and stamp attachments call the callback with true and
            // the file name at once, with no upload. Any other type calls opc.q() and then returns
            // null.
            15 -> {
                val file = payload as File
                val callback = secondary as Function2<Any?, Any?, Any?>
                val viewModel = receiver as AttachmentComponentsViewModel
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(result)
                        return unit
                    }
                    kva.i("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultKt.throwOnFailure(result)
                    when (viewModel.attachmentType.getValue() as AttachmentType) {
                        AttachmentType.BillAttachment -> {
                            val signedUrlFlow = viewModel.repository.fetchUploadSignedUrl()
                            val collector = ws(callback, viewModel, file, 1)
                            label = 1
                            return if (signedUrlFlow.collect(collector, this) === suspended) suspended else unit
                        }
                        AttachmentType.LogoAttachment -> {
                            callback.invoke(true, file.name)
                            return unit
                        }
                        AttachmentType.StampAttachment -> {
                            callback.invoke(true, file.name)
                            return unit
                        }
                        else -> opc.q()
                    }
                }
                return null
            }
            16 -> {
                if (label == 0) {
                    ResultKt.throwOnFailure(result)
                    receiver = secondary as BankAccountComponent
                    label = 1
                    // This path never produces an account; it always fails here.
                    throw NullPointerException()
                }
                // A resume in label 1 passes the delivered result, cast to BankAccount, to
                // setSelectedBankAccount on the component kept in receiver.
                if (label == 1) {
                    val component = receiver as BankAccountComponent
                    ResultKt.throwOnFailure(result)
                    component.setSelectedBankAccount(result as BankAccount)
                    return unit
                }
                kva.i("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Saves the account being edited. It hands UpdateLoading(false) to the response
            // holder, reads the entity from getEditBankAccountStateFlow(), awaits
            // updateBankAccount, and hands over whatever the repository returns. With no entity it
            // hands over UpdateError with "Bank Not Found!" and ErrorSource.DATABASE, and the
            // repository is never called.
            17 -> {
                val model = payload as BankDetailsViewModel
                val suspended = COROUTINE_SUSPENDED
                val updated: Any?
                if (label == 0) {
                    ResultKt.throwOnFailure(result)
                    model.getUpdateBankAccountResponse().i(UpdateLoading(false))
                    // Either the state value or its data may be null; both lead to the not-found
                    // error.
                    val value = model.getEditBankAccountStateFlow().getValue() as DataState?
                    val account = value?.data as BankAccountEntity?
                    if (account == null) {
                        model.getUpdateBankAccountResponse()
                            .i(UpdateError(null, "Bank Not Found!", null, ErrorSource.DATABASE))
                        return unit
                    }
                    val updateBankAccountResponse = model.getUpdateBankAccountResponse()
                    val repository: BankAccountRepository = model.bankAccountRepo
                    // The response holder is kept in receiver so the label-1 resume can reach it
                    // after suspending.
                    receiver = updateBankAccountResponse
                    label = 1
                    updated = repository.updateBankAccount(account, this)
                    if (updated === suspended) {
                        return suspended
                    }
                } else {
                    if (label != 1) {
                        kva.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                    updated = result
                }
                // The direct and the resumed paths meet here, and the repository result is passed
                // on as is, with no mapping.
                val updateBankAccountResponse = receiver as androidx.lifecycle.s<Any?>
                updateBankAccountResponse.i(updated)
                return unit
            }
            // Loads the partner for the PartnerKey in secondary through the fragment's view model
            // and turns it into a sortable partner. It then awaits kotlinx.coroutines.a_2.x with
            // the main dispatcher and a be block built from the sortable partner, payload and the
            // fragment.
            18 -> {
                val fragment = receiver as BankTransactionsFragment
                val suspended = COROUTINE_SUSPENDED
                val partner: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultKt.throwOnFailure(result)
                            return unit
                        }
                        kva.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                    partner = result
                } else {
                    ResultKt.throwOnFailure(result)
                    val model: BankTransactionsViewModel = fragment.getViewModel()
                    val partnerKey = secondary as PartnerKey
                    label = 1
                    partner = model.getPartner(partnerKey, this)
                    if (partner === suspended) {
                        return suspended
                    }
                }
                // The awaited partner must be a PartnerEntity; a null or another type makes this
                // cast throw.
                val sortablePartner =
                    CommonExtensionsKt.`toSortablePartner$default`(partner as PartnerEntity, null, 1, null)
                val dispatcher = MainDispatcherLoader.dispatcher
                // Under label 2 the partner work is finished, and its resume only checks for
                // failure.
                label = 2
                return if (kotlinx.coroutines.a_2.x(dispatcher, be(sortablePartner, payload, fragment, null, 6), this) === suspended) {
                    suspended
                } else {
                    unit
                }
            }
            // Emits true into the te8 flow, then awaits state.show(ye8.PreventUserInput). Whether
            // show succeeds or fails, if the state is visible afterwards,
            // kotlinx.coroutines.flow.b.h is awaited with the flow and an ln0 block built from the
            // state. A failure is then rethrown; while that call is pending, the throwable is kept
            // in receiver under label 3.
            19 -> {
                val sharedFlow = secondary as te8
                val state = payload as dpc
                val suspended = COROUTINE_SUSPENDED
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label == 3) {
                                val pending = receiver as Throwable
                                ResultKt.throwOnFailure(result)
                                throw pending
                            }
                            kva.i("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultKt.throwOnFailure(result)
                        return unit
                    }
                    try {
                        ResultKt.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    try {
                        // true is emitted before show is awaited, and a throw from either is
                        // caught as failure.
                        sharedFlow.tryEmit(true)
                        label = 1
                        if (state.show(ye8.PreventUserInput, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // On failure, the visibility check decides whether the extra awaited step runs
                // before the rethrow.
                if (failure != null) {
                    if (state.isVisible()) {
                        receiver = failure
                        label = 3
                        if (kotlinx.coroutines.flow.b.h(sharedFlow, ln0(2, state, null), this) === suspended) {
                            return suspended
                        }
                    }
                    throw failure
                }
                // On success, with the state no longer visible, nothing more runs.
                if (!state.isVisible()) {
                    return unit
                }
                label = 2
                return if (kotlinx.coroutines.flow.b.h(sharedFlow, ln0(2, state, null), this) === suspended) {
                    suspended
                } else {
                    unit
                }
            }
            // Produces one vqa value into the collector in receiver for the payload file name. A
            // file already in attachmentsDir is emitted as is (label 1). Otherwise the link is
            // fetched (2), an unsuccessful response or null body emits a failure (3, 4), the link
            // is downloaded (5), and the file or the download error is emitted (6, 7). Any
            // Exception on the way, including a failed resume after an emit, becomes one last
            // failure emitted under label 8. Example: file absent, link fine, download fine gives
            // labels 2, 5, 6.
            20 -> {
                val fileName = payload as String
                val repository = secondary as AttachmentRepositoryImpl
                val collector = receiver as FlowCollector
                val suspended = COROUTINE_SUSPENDED
                var linkResponse: Any? = null
                var download: Any? = null
                var error: Exception? = null
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        try {
                            val file = File(repository.attachmentsDir, fileName)
                            if (file.exists()) {
                                label = 1
                                return if (collector.emit(vqa(file), this) === suspended) suspended else unit
                            }
                            val api: BillAttachmentApi = repository.billAttachmentApi
                            label = 2
                            // label 2 is set before the fetch, so when the fetch returns without
                            // suspending, the check below sees label 2 and continues in this same
                            // call.
                            linkResponse = api.fetchAttachmentLink(fileName, this)
                            if (linkResponse === suspended) {
                                return suspended
                            }
                        } catch (e: Exception) {
                            error = e
                        }
                    }
                    // Resumes after any emit except the last. Success ends the block; a failure
                    // becomes error and leads to the label-8 emit.
                    1, 3, 4, 6, 7 -> try {
                        ResultKt.throwOnFailure(result)
                        return unit
                    } catch (e: Exception) {
                        error = e
                    }
                    2 -> try {
                        ResultKt.throwOnFailure(result)
                        linkResponse = result
                    } catch (e: Exception) {
                        error = e
                    }
                    // The resumed download arrives as a vqa, and its c is what the checks below
                    // examine.
                    5 -> try {
                        ResultKt.throwOnFailure(result)
                        download = (result as vqa).c
                    } catch (e: Exception) {
                        error = e
                    }
                    8 -> {
                        ResultKt.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        kva.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The link was fetched: check it and start the download.
                if (error == null && label == 2) {
                    try {
                        val response = linkResponse as Response<*>
                        if (!response.isSuccessful) {
                            // ResultKt.createFailure wraps the exception as a Result failure
                            // value, and vqa carries that value. Here the exception holds
                            // response.message().
                            val failure = ResultKt.createFailure(AttachmentDownloadException(response.message(), 0))
                            label = 3
                            return if (collector.emit(vqa(failure), this) === suspended) suspended else unit
                        }
                        val body = response.body() as AttachmentLinkResponse?
                        if (body == null) {
                            val failure = ResultKt.createFailure(AttachmentDownloadException())
                            label = 4
                            return if (collector.emit(vqa(failure), this) === suspended) suspended else unit
                        }
                        // label 5 is set before the download, so both the direct return and the
                        // resume reach the final check.
                        val downloader = repository.downloader
                        val url = body.getLink()
                        label = 5
                        download = downloader.download(url, fileName, this)
                        if (download === suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        error = e
                    }
                }
                // The download finished: pass on the file or its failure.
                if (error == null && label == 5) {
                    try {
                        // A null from vqa.a(download) takes the success branch, where download is
                        // cast to File; anything else is wrapped as the failure.
                        val downloadError = vqa.a(download)
                        if (downloadError == null) {
                            val file = download as File
                            label = 6
                            return if (collector.emit(vqa(file), this) === suspended) suspended else unit
                        }
                        val failure = ResultKt.createFailure(downloadError)
                        label = 7
                        return if (collector.emit(vqa(failure), this) === suspended) suspended else unit
                    } catch (e: Exception) {
                        error = e
                    }
                }
                // Reached only with error set; its message, which may be null, goes into the final
                // AttachmentDownloadException.
                val failure = ResultKt.createFailure(AttachmentDownloadException(error?.message))
                receiver = null
                label = 8
                return if (collector.emit(vqa(failure), this) === suspended) suspended else unit
            }
            // Label 0 calls e() on (secondary as p21).a.b() and reads the sheet's listener, then
            // goes on with no partner, which leads straight to the final step. That step awaits
            // kotlinx.coroutines.a_2.x with the main dispatcher and an e9 block built from the
            // sheet, under label 3, and its resume only checks for failure.
            21 -> {
                val customer = payload as BottomSheetChooseCustomer
                val suspended = COROUTINE_SUSPENDED
                var partner: PartnerEntity? = null
                var switched: Any? = null
                var dispatched = false
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        (secondary as p21).a.b().e()
                        BottomSheetChooseCustomer.`access$getListener$p`(customer)
                        // No partner is available on this path.
                        partner = null
                    }
                    // A partner delivered in label 1 with a non-null key is dispatched through a
                    // kd block with the sheet and the key under label 2. A null partner or a null
                    // key falls through to the final step.
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        partner = result as PartnerEntity?
                    }
                    2 -> {
                        ResultKt.throwOnFailure(result)
                        switched = result
                        dispatched = true
                    }
                    3 -> {
                        ResultKt.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        kva.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (!dispatched && partner != null) {
                    val partnerKey = partner.getKey()
                    if (partnerKey != null) {
                        val dispatcher = MainDispatcherLoader.dispatcher
                        label = 2
                        switched = kotlinx.coroutines.a_2.x(dispatcher, kd(customer, partnerKey, null, 22), this)
                        if (switched === suspended) {
                            return suspended
                        }
                        dispatched = true
                    }
                }
                // The final step is skipped only when the label-2 call produced a non-null Unit.
                if (dispatched && (switched as Unit?) != null) {
                    return unit
                }
                val dispatcher = MainDispatcherLoader.dispatcher
                receiver = null
                label = 3
                return if (kotlinx.coroutines.a_2.x(dispatcher, e9(5, customer, null), this) === suspended) {
                    suspended
                } else {
                    unit
                }
            }
            // Asks the node's responder to bring a child into view, with a pe1 built from the
            // node, the i47 in secondary and the payload callback, and finishes when that call
            // does.
            22 -> {
                val node = receiver as BringIntoViewResponderNode
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(result)
                        return unit
                    }
                    kva.i("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultKt.throwOnFailure(result)
                val responder = node.getResponder()
                val boundsProvider = pe1(node, secondary as i47, payload as () -> Unit)
                label = 1
                return if (responder.bringChildIntoView(boundsProvider, this) === suspended) suspended else unit
            }
            // Drains the iterator of the payload pda into the ww9 in secondary, one element at a
            // time. Both hasNext and send may suspend, so the iterator is kept in receiver and
            // label records which one is pending: 1 for hasNext, 2 for send. Example with two
            // elements: hasNext true, send the first, hasNext true, send the second, hasNext
            // false, return Unit.
            23 -> {
                val suspended = COROUTINE_SUSPENDED
                val producer: ww9
                val iterator: vy1
                var hasNext: Any?
                if (label == 1) {
                    iterator = receiver as vy1
                    producer = secondary as ww9
                    ResultKt.throwOnFailure(result)
                    hasNext = result
                } else {
                    if (label == 0) {
                        ResultKt.throwOnFailure(result)
                        producer = secondary as ww9
                        iterator = (payload as pda).iterator()
                    } else if (label == 2) {
                        iterator = receiver as vy1
                        producer = secondary as ww9
                        ResultKt.throwOnFailure(result)
                    } else {
                        kva.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Both the first entry and the label-2 resume fall into a fresh hasNext call
                    // here.
                    receiver = iterator
                    label = 1
                    hasNext = iterator.hasNext(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                while (hasNext as Boolean) {
                    val element = iterator.next()
                    receiver = iterator
                    label = 2
                    if (producer.send(element, this) === suspended) {
                        return suspended
                    }
                    // label goes back to 1 before the next hasNext, so a suspension there resumes
                    // into the loop check.
                    label = 1
                    hasNext = iterator.hasNext(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Label 0 sets label 1 before throwing when there is no argument. A label-1 resume
            // throws pj1(8) unless result already carries a failure. Any other label throws
            // IllegalStateException rather than going through kva.i.
            24 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                    throw pj1(8)
                }
                ResultKt.throwOnFailure(result)
                if (receiver == null) {
                    label = 1
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
            // Turns the payload ChannelFlow into a channel produced in the CoroutineScope from
            // receiver. It then awaits kotlinx.coroutines.flow.b.s with the collector in
            // secondary, that channel and true.
            25 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(result)
                        return unit
                    }
                    kva.i("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultKt.throwOnFailure(result)
                val scope = receiver as CoroutineScope
                val collector = secondary as FlowCollector
                val channel = (payload as ChannelFlow<*>).produceImpl(scope)
                label = 1
                return if (kotlinx.coroutines.flow.b.s(collector, channel, true, this) === suspended) suspended else unit
            }
            // Kinds 26, 27 and 28 run in the helper methods below, which follow the same label
            // rules.
            26 -> return collectWithRelease(result)
            27 -> return collectUiEvents(result)
            28 -> return loadContextMenuItems(result)
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val menuState: se8<Any?>
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        kva.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    menuState = receiver as se8<Any?>
                    ResultKt.throwOnFailure(result)
                    value = result
                } else {
                    ResultKt.throwOnFailure(result)
                    menuState = secondary as se8<Any?>
                    val state = payload as TextFieldSelectionState
                    receiver = menuState
                    label = 1
                    value = CommonContextMenuAreaKt.getContextMenuItemsAvailability(state, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Both the direct and the resumed paths end by storing the availability value in
                // the holder.
                menuState.setValue(value)
                return unit
            }
        }
    }

    /**
     * Kind 26: collects the Flow in receiver with the b7b collector in secondary and calls
     * release() on the payload y6b when collection ends. Once collection has started, release runs
     * once whether collection completes, throws without suspending or resumes with a failure. A
     * failed first entry or an unknown label leaves before any release.
     */
    private fun collectWithRelease(result: Any?): Any? {
        val semaphore = payload as y6b
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                kva.i("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // A failed resume releases before rethrowing, because the throw skips the release
            // after this block.
            try {
                ResultKt.throwOnFailure(result)
            } catch (e: Throwable) {
                semaphore.release()
                throw e
            }
        } else {
            ResultKt.throwOnFailure(result)
            try {
                val flow = receiver as Flow
                val collector = secondary as b7b
                label = 1
                if (flow.collect(collector, this) === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                semaphore.release()
                throw e
            }
        }
        semaphore.release()
        return Unit
    }

    /**
     * Kind 27: collects the fragment view model's uiEvent flow with a ws collector built from the
     * Context in secondary, the fragment and the payload se8. It returns Unit only when that
     * collection ends.
     */
    private fun collectUiEvents(result: Any?): Any? {
        val fragment = receiver as ChequeListFragment
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                kva.i("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val uiEvent = fragment.getViewModel().getUiEvent()
            val collector = ws(secondary as Context, fragment, payload as se8<*>, 2)
            label = 1
            if (uiEvent.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Kind 28: same steps as the branch for kinds 29 and above, but the availability is computed
     * from the TextFieldSelectionManager in payload.
     */
    private fun loadContextMenuItems(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val menuState: se8<Any?>
        val value: Any?
        if (label != 0) {
            if (label != 1) {
                kva.i("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            menuState = receiver as se8<Any?>
            ResultKt.throwOnFailure(result)
            value = result
        } else {
            ResultKt.throwOnFailure(result)
            menuState = secondary as se8<Any?>
            val manager = payload as TextFieldSelectionManager
            // The holder is kept in receiver because the resumed call no longer has this local.
            receiver = menuState
            label = 1
            value = CommonContextMenuAreaKt.getContextMenuItemsAvailability(manager, this)
            if (value === suspended) {
                return suspended
            }
        }
        menuState.setValue(value)
        return Unit
    }
}

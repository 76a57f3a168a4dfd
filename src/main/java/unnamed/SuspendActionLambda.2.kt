/*
 * Runs one of eight suspend bodies picked by kind, over up to five captured values held in untyped
 * slots. The bodies are a legacy Android text input session, an attachment upload, a text field
 * state watch, bringing the selection end into view, an emit-then-accumulate flow, collecting
 * income/expense UI effects, a navigation back gesture and an image interceptor chain. create
 * copies the slots into a fresh instance tied to a completion; for kinds 0, 4 and 6 it also puts
 * the call argument into first. invoke runs invokeSuspend on that copy. Every body is a state
 * machine on label: 0 starts work, each suspension point sets the next label first, and an unknown
 * label throws.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.launch
import android.content.Context
import android.view.View
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.NavHostKt
import coil3.RealImageLoader
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import net.galrevo.booking.compose.components.attachment.viewmodel.AttachmentComponentsViewModel
import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseViewModel

/**
 * Suspend block shared by several call sites; [kind] selects which body runs.
 */
class SuspendActionLambda : BaseSuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body. It is written before each suspending call, so the next
     * invokeSuspend enters the matching branch; a fresh copy from create starts at 0.
     */
    @JvmField var label: Int = 0
    /**
     * Fixed per instance; it chooses both the slot layout and the body. Values 0 to 6 have their
     * own branches. create turns any other value into 7, which runs the image chain branch like
     * every unmatched kind.
     */
    @JvmField val kind: Int
    /**
     * third, fourth and fifth are captured once and only read. Their types depend on kind, and the
     * bodies cast them with as, so a slot holding the wrong type fails with ClassCastException at
     * first use.
     */
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField var first: Any? = null
    /**
     * first and second are writable because they also carry state across suspension: kind 4 parks
     * its collector and ref here, kind 6 parks the target entry in first, and create fills first
     * with the call argument for kinds 0, 4 and 6.
     */
    @JvmField var second: Any? = null

    /**
     * Kind 5 layout. context lands in fourth and function1 in third, the reverse of the parameter
     * order; create and the kind 5 body read them back the same way, so the slots stay consistent.
     */
    constructor(
        model: IncomeExpenseViewModel,
        function: Function0<Any?>,
        context: Context,
        function1: Function1<Any?, Any?>,
        state: MutableValue,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        kind = 5
        first = model
        second = function
        fourth = context
        third = function1
        fifth = state
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        continuation: Continuation<*>?,
        kind: Int
    ) : super(2, continuation) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Leaves first null for kinds 0 and 6, where create fills it with the call argument right
     * after construction.
     */
    constructor(
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        continuation: Continuation<*>?,
        kind: Int
    ) : super(2, continuation) {
        this.kind = kind
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Kind 4 layout: initial value in third, source flow in fourth and combining function in
     * fifth. first and second start null and are filled during the run.
     */
    constructor(
        flow: DataFlow,
        initial: Any?,
        function: Function3<Any?, Any?, Any?, Any?>,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        kind = 4
        third = initial
        fourth = flow
        fifth = function
    }

    /**
     * Always returns a new instance bound to completion with label 0, so separate starts never
     * share label or the scratch slots. Kinds 1, 2, 3 and 5 ignore value.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        when (kind) {
            0 -> {
                // For kind 0 the argument becomes the CoroutineScope read at the start of the
                // body.
                val lambda = SuspendActionLambda(second, third, fourth, fifth, completion, 0)
                lambda.first = value
                return lambda
            }
            1 -> return SuspendActionLambda(first, second, third, fourth, fifth, completion, 1)
            2 -> return SuspendActionLambda(first, second, third, fourth, fifth, completion, 2)
            3 -> return SuspendActionLambda(first, second, third, fourth, fifth, completion, 3)
            4 -> {
                val lambda = SuspendActionLambda(
                    fourth as DataFlow,
                    third,
                    fifth as Function3<Any?, Any?, Any?, Any?>,
                    completion
                )
                // For kind 4 the argument is the collector that the body emits to and later hands
                // to AccumulatingCollector.
                lambda.first = value
                return lambda
            }
            5 -> return SuspendActionLambda(
                first as IncomeExpenseViewModel,
                second as Function0<Any?>,
                fourth as Context,
                third as Function1<Any?, Any?>,
                fifth as MutableValue,
                completion
            )
            6 -> {
                // For kind 6 the argument is the flow of back events that the body collects.
                val lambda = SuspendActionLambda(second, third, fourth, fifth, completion, 6)
                lambda.first = value
                return lambda
            }
            else -> return SuspendActionLambda(first, second, third, fourth, fifth, completion, 7)
        }
    }

    /**
     * p2 must be the completion continuation. Unit is passed as the first result so that
     * throwOnFailure at label 0 passes.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SuspendActionLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Returned unchanged whenever a callee suspends, which tells the resumer that this body
        // will be re-entered later through invokeSuspend.
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val platformTextInputService = fourth as AndroidLegacyPlatformTextInputServiceAdapter
                val androidComposeViewProvider = second as ViewProvider
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val scope = first as CoroutineScope
                        val view: View = androidComposeViewProvider.getView()
                        // NetworkStatus and the connection controller are both built from the same
                        // view; the controller also gets fifth wrapped in a ContextCallback.
                        val networkStatus = NetworkStatus(view)
                        val connectionController = LegacyInputConnectionController(
                            androidComposeViewProvider.getView(),
                            ContextCallback(fifth as TextInputContext),
                            networkStatus
                        )
                        // A child job running SuspendBlock kind 7 on the adapter and networkStatus
                        // is launched in the given scope only when LogBuffer.enabled is set; the
                        // body does not wait for it.
                        if (LogBuffer.enabled) {
                            scope.launch(kotlin.coroutines.EmptyCoroutineContext, kotlinx.coroutines.CoroutineStart.DEFAULT, SuspendBlock(platformTextInputService, networkStatus, null, 7) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                        }
                        // third is optional. When present, it receives the controller before the
                        // adapter publishes that controller as currentRequest.
                        val onInputConnectionCreated = third as Function1<Any?, Any?>?
                        onInputConnectionCreated?.invoke(connectionController)
                        platformTextInputService.currentRequest = connectionController
                        try {
                            label = 1
                            // label is set to 1 before bindView so that a resume lands in branch
                            // 1. If bindView throws at once, the catch clears currentRequest, so
                            // the adapter does not keep a controller whose binding failed.
                            if (androidComposeViewProvider.bindView(connectionController, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            platformTextInputService.currentRequest = null
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            ResultKt.throwOnFailure(result)
                        } catch (e: Throwable) {
                            platformTextInputService.currentRequest = null
                            throw e
                        }
                    }
                    else -> {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // the session never ends normally
                platformTextInputService.currentRequest = null
                // Even when bindView returns, currentRequest is cleared and CodedException(8) is
                // thrown, so the normal path ends with an exception rather than a value.
                throw CodedException(8)
            }
            1 -> {
                val attachmentKey = second as String
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val flow = (first as AttachmentComponentsViewModel).attachmentRepository
                            .uploadAttachment(attachmentKey, third as String, fourth as File)
                        // UploadResultCollector receives fifth, a two-argument callback, together
                        // with the attachment key. Unit is returned only once the upload flow
                        // completes.
                        val collector = UploadResultCollector(0, fifth as Function2<Any?, Any?, Any?>, attachmentKey)
                        label = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            2 -> {
                val textFieldState = first as LegacyTextFieldState
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        try {
                            val state = second as StateHolder
                            // The flow is built from a StateReadLambda over second. Its values go
                            // to a ValueCollector of kind 2 that holds the field state, input
                            // service ref, selection manager and options.
                            val flow = androidx.compose.runtime.l.q(StateReadLambda(2, state))
                            val collector = ValueCollector(
                                textFieldState,
                                third as TextInputServiceRef,
                                fourth as TextFieldSelectionManager,
                                fifth as TextFieldOptions,
                                2
                            )
                            label = 1
                            if (flow.collect(collector, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            // endInputSession runs on failure at either label and after normal
                            // completion, but not on suspension, so the session stays open while
                            // the collect is pending.
                            CoreTextFieldKt.endInputSession(textFieldState)
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            ResultKt.throwOnFailure(result)
                        } catch (e: Throwable) {
                            CoreTextFieldKt.endInputSession(textFieldState)
                            throw e
                        }
                    }
                    else -> {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                CoreTextFieldKt.endInputSession(textFieldState)
                return Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val requester = first as ViewRequester
                        val value = second as TextFieldValue
                        val textDelegate: TextDelegate = (third as LegacyTextFieldState).textDelegate
                        // The layout result is read from the proxy once, before suspending, and
                        // passed on as a plain value together with the delegate taken from the
                        // field state.
                        val layoutResult: TextLayoutResult = (fourth as TextLayoutResultProxy).value
                        val mapping = fifth as PositionMapping
                        label = 1
                        if (CoreTextFieldKt.bringSelectionEndIntoView(
                                requester, value, textDelegate, layoutResult, mapping, this
                            ) === suspended
                        ) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            4 -> {
                val ref: Ref.ObjectRef<Any?>
                val collector: DataFlowCollector
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        collector = first as DataFlowCollector
                        // A fresh ObjectRef seeded with the initial value is shared with the
                        // accumulator below. For example, with initial 0 the collector first
                        // receives 0 through emit, and the accumulator starts from a ref holding
                        // 0.
                        ref = Ref.ObjectRef()
                        ref.element = third
                        // collector and ref are parked in first and second because emit may
                        // suspend; branch 1 reads them back from there.
                        first = collector
                        second = ref
                        label = 1
                        // If emit does not suspend, control falls through with the label 0 locals
                        // straight into the collect below, so one call can run both steps.
                        if (collector.emit(third, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ref = second as Ref.ObjectRef<Any?>
                        collector = first as DataFlowCollector
                        ResultKt.throwOnFailure(result)
                    }
                    2 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val flow = fourth as DataFlow
                val accumulator = AccumulatingCollector(
                    ref,
                    fifth as Function3<Any?, Any?, Any?, Any?>,
                    collector,
                    1
                )
                // The scratch slots are cleared before the last suspension, since branch 2 reads
                // neither of them.
                first = null
                second = null
                label = 2
                if (flow.collect(accumulator, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // The collector's arguments are read as second, fourth, third, fifth,
                        // which undoes the swapped storage in the kind 5 constructor.
                        val uiEffect = (first as IncomeExpenseViewModel).uiEffect
                        val collector = ValueCollector(
                            second as Function0<Any?>,
                            fourth as Context,
                            third as Function1<Any?, Any?>,
                            fifth as MutableValue,
                            5
                        )
                        label = 1
                        if (uiEffect.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // collecting the effects never completes normally
                FlowErrors.throwUnreachable()
                return null
            }
            6 -> {
                val progress = fourth as MutableFloatValue
                val inTransition = fifth as MutableValue
                val navigator = second as ComposeNavigator
                val backStack = third as StateHolder
                var entry: NavBackStackEntry? = null
                run cancelled@{
                    when (label) {
                        0 -> {
                            ResultKt.throwOnFailure(result)
                            val backEvents = first as DataFlow
                            // A target exists only with more than one entry. For [A, B, C],
                            // progress and 0 go to NavHost$lambda$41, entry becomes C, and both C
                            // and B are prepared for the transition.
                            if (NavHostKt.`NavHost$lambda$38`(backStack).size > 1) {
                                NavHostKt.`NavHost$lambda$41`(progress, 0.0F)
                                entry = NavHostKt.`NavHost$lambda$38`(backStack).lastOrNull()
                                navigator.prepareForTransition(entry!!)
                                navigator.prepareForTransition(
                                    NavHostKt.`NavHost$lambda$38`(backStack)
                                        .get(NavHostKt.`NavHost$lambda$38`(backStack).size - 2)
                                )
                            }
                            try {
                                val collector = NavStateCollector(backStack, inTransition, progress)
                                // entry is parked in first across the collect, since branch 1 can
                                // only recover it from there.
                                first = entry
                                label = 1
                                if (backEvents.collect(collector, this) === suspended) {
                                    return suspended
                                }
                            } catch (e: CancellationException) {
                                return@cancelled
                            }
                        }
                        1 -> {
                            entry = first as NavBackStackEntry?
                            try {
                                ResultKt.throwOnFailure(result)
                            } catch (e: CancellationException) {
                                return@cancelled
                            }
                        }
                        else -> {
                            StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    try {
                        // Once the back events finish, the size is checked again. With more than
                        // one entry, inTransition and false go to NavHost$lambda$44 and the
                        // navigator pops entry with savedState false.
                        if (NavHostKt.`NavHost$lambda$38`(backStack).size > 1) {
                            NavHostKt.`NavHost$lambda$44`(inTransition, false)
                            navigator.popBackStack(entry!!, false)
                        }
                        return Unit
                    } catch (e: CancellationException) {
                        return@cancelled
                    }
                }
                // cancelled: only reset the transition flag
                if (NavHostKt.`NavHost$lambda$38`(backStack).size > 1) {
                    NavHostKt.`NavHost$lambda$44`(inTransition, false)
                }
                return Unit
            }
            else -> {
                val request = first as ImageRequestData
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // The chain starts at interceptor index 0 with request as both its first
                        // and fourth argument. Its Boolean is true whenever fifth is non-null,
                        // whatever fifth holds.
                        val chain = ImageInterceptorChain(
                            request,
                            (second as RealImageLoader).components.interceptors,
                            0,
                            request,
                            third as ImageSizeSpec,
                            fourth as ImageEventListener,
                            fifth != null
                        )
                        label = 1
                        // proceed's outcome is passed straight out, either the final value or the
                        // suspension marker. After a suspension, the resume at label 1 returns the
                        // delivered value.
                        return chain.proceed(this)
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
    }
}

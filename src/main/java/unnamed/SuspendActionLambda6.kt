/*
 * Runs twenty-nine separate suspend bodies from one coroutine class: caseId 0 to 27 each pick
 * their own branch, and any other caseId falls to a final branch. create builds a fresh instance
 * tied to a new continuation, copying argument and either the captured value or the incoming
 * parameter. invoke calls create and then runs the new instance's invokeSuspend with Unit.
 * invokeSuspend is a state machine: before each suspending call it stores the next resumeLabel,
 * and it returns COROUTINE_SUSPENDED when that call suspends. On resume it re-enters the same
 * branch with the call's result. value is shared between create and invokeSuspend, and several
 * branches use it to carry an object across a suspension.
 */
package unnamed

import android.view.View

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.material.SwipeableState
import androidx.compose.material3.WideNavigationRailKt
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.platform.WindowRecomposer_androidKt
import androidx.room.TriggerBasedInvalidationTracker

import java.time.LocalDateTime
import java.util.Objects

import kotlin.Pair
import kotlin.ResultKt
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.DelayKt

import net.galrevo.booking.server.NetworkResultKt
import net.galrevo.booking.server.SyncManager
import net.galrevo.booking.ui.adapter.AdapterPagingSharedCheque
import net.galrevo.booking.ui.adapter.AdapterPagingSharedPartners
import net.galrevo.booking.ui.catalog.CatalogViewModel
import net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelLiveBills
import net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelSharedPartnersList
import net.galrevo.booking.ui.view.activities.SplashScreenActivity
import net.galrevo.booking.ui.viewModel.ViewModelBookArchived
import net.galrevo.booking.ui.viewModel.ViewModelInvoiceView
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.bson.types.ObjectId as EntityId

/**
 * Several suspend lambdas merged into one class: [caseId] selects the body that
 * [invokeSuspend] runs and [resumeLabel] tracks the suspension point inside it.
 */
class SuspendActionLambda6 : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * The object each body works on, cast to a different type in each case. It is fixed at
     * construction, and create passes it on unchanged to the new instance.
     */
    val argument: Any?
    val caseId: Int
    /**
     * Has several roles depending on the case. It can hold the captured input (the event string in
     * case 0, the swipe target in case 4), or the parameter that create received (an emitter or
     * paged data). In cases 13, 15, 19, 23 and 24 it holds the live-data object kept across the
     * suspension. Some bodies set it to null before suspending once nothing after the resume reads
     * it.
     */
    var value: Any? = null
    /**
     * Starts at 0 and is set just before each suspending call, so a resume jumps to the code after
     * that call. Any label a body does not handle reaches its Logger2.fail branch, which returns
     * null. Case 9 never suspends and uses this field only to hold the selection it compares
     * against.
     */
    var resumeLabel: Int = 0

    // For case 9 the expected selection is kept in resumeLabel.
    constructor(selection: SelectionHolder, label: Int, requester: FocusRequester, continuation: Continuation<*>?) : super(2, continuation) {
        this.caseId = 9
        this.value = selection
        // Case 9 finishes in one pass without suspending, so resumeLabel never changes here, and
        // create can copy it unchanged into the next instance.
        this.resumeLabel = label
        this.argument = requester
    }

    /**
     * Used where create fills value afterwards with apply, or where the body captures nothing but
     * its argument (cases 13, 15, 19, 23 and 24). value starts as null.
     */
    constructor(caseId: Int, argument: Any?, continuation: Continuation<*>?) : super(2, continuation) {
        this.caseId = caseId
        this.argument = argument
    }

    /**
     * Used where the body captures a value and an argument together. caseId comes last, which
     * keeps this signature apart from the (Int, Any?, Continuation) constructor above.
     */
    constructor(value: Any?, argument: Any?, continuation: Continuation<*>?, caseId: Int) : super(2, continuation) {
        this.caseId = caseId
        this.value = value
        this.argument = argument
    }

    /**
     * Cases 1, 2, 3, 5, 8, 12, 18, 20, 21 and 22 store the incoming parameter in the new
     * instance's value, because there it is the coroutine's first argument (an emitter, a string,
     * a session or paged data). Cases 0, 4, 6, 7, 9, 10, 11, 14, 16, 17, 25, 26, 27 and the
     * fallback ignore the parameter and copy this.value. The remaining cases capture no value. The
     * fallback always builds an instance with caseId 28, whatever caseId this instance had.
     */
    override fun create(value: Any?,
                        continuation: Continuation<*>): Continuation<*> = when (caseId) {
        // The event string captured by the case-1 body is copied here, so each run starts at
        // resumeLabel 0 with its own copy.
        0 -> SuspendActionLambda6(
            (this.value as String),
            (argument as SplashScreenActivity), continuation, 0
        )
        1 -> SuspendActionLambda6(
            1, (argument as SplashScreenActivity), continuation
        ).apply { this.value = value }
        2 -> SuspendActionLambda6(
            2, (argument as SubscriptionViewModelFactory), continuation
        ).apply { this.value = value }
        3 -> SuspendActionLambda6(
            3, (argument as SourceFlow<*>), continuation
        ).apply { this.value = value }
        4 -> SuspendActionLambda6(
            this.value,
            (argument as SwipeableState<*>), continuation, 4
        )
        5 -> SuspendActionLambda6(
            5, (argument as SyncManager), continuation
        ).apply { this.value = value }
        6 -> SuspendActionLambda6(
            (this.value as JobHandle),
            (argument as PressGestureDetector), continuation, 6
        )
        7 -> SuspendActionLambda6(
            (this.value as ClipboardAction),
            (argument as TextFieldDecoratorModifierNode), continuation, 7
        )
        8 -> SuspendActionLambda6(
            8, (argument as TextFieldDecoratorModifierNode), continuation
        ).apply { this.value = value }
        // Passing resumeLabel through keeps the expected selection. Because the new instance is
        // built with the case-9 constructor, the number goes back into resumeLabel rather than
        // into value.
        9 -> SuspendActionLambda6(
            (this.value as SelectionHolder),
            (resumeLabel),
            (argument as FocusRequester), continuation
        )
        10 -> SuspendActionLambda6(
            (this.value as TopicsClient),
            (argument as TopicsRequest), continuation, 10
        )
        11 -> SuspendActionLambda6(
            (this.value as TriggerBasedInvalidationTracker),
            (argument as Function0<*>), continuation, 11
        )
        12 -> SuspendActionLambda6(
            12, (argument as ValueEmitter<*>), continuation
        ).apply { this.value = value }
        13 -> SuspendActionLambda6(
            13, (argument as CardViewModel), continuation
        )
        14 -> SuspendActionLambda6(
            (this.value as CardViewModel),
            (argument as ProfileParameter2), continuation, 14
        )
        15 -> SuspendActionLambda6(
            15, (argument as ViewModelBookArchived), continuation
        )
        16 -> SuspendActionLambda6(
            (this.value as CatalogViewModel),
            (argument as EntityId), continuation, 16
        )
        17 -> SuspendActionLambda6(
            (this.value as ViewModelInvoiceView),
            (argument as EntityId), continuation, 17
        )
        18 -> SuspendActionLambda6(
            18, (argument as PagedItemsAdapter), continuation
        ).apply { this.value = value }
        19 -> SuspendActionLambda6(
            19, (argument as ViewModelLiveBills), continuation
        )
        20 -> SuspendActionLambda6(
            20, (argument as DateTimeSource), continuation
        ).apply { this.value = value }
        21 -> SuspendActionLambda6(
            21, (argument as AdapterPagingSharedCheque), continuation
        ).apply { this.value = value }
        22 -> SuspendActionLambda6(
            22, (argument as AdapterPagingSharedPartners), continuation
        ).apply { this.value = value }
        23 -> SuspendActionLambda6(
            23, (argument as ViewModelSharedPartnersList), continuation
        )
        24 -> SuspendActionLambda6(
            24, (argument as TutorialsViewModel), continuation
        )
        25 -> SuspendActionLambda6(
            (this.value as Function1<*, *>),
            (argument as ScrimState), continuation, 25
        )
        26 -> SuspendActionLambda6(
            (this.value as WindowInfo),
            (argument as WindowInfoListener), continuation, 26
        )
        27 -> SuspendActionLambda6(
            (this.value as Recomposer),
            (argument as View), continuation, 27
        )
        else -> SuspendActionLambda6(
            (this.value as String),
            (argument as LazyGridState), continuation, 28
        )
    }

    /**
     * The cast on p1 only checks the type the case expects: TaskScope, String, ValueEmitter,
     * FocusAwaitable, PagedSource, or anything in case 12. create then stores or ignores that
     * value as described there. The return value is whatever invokeSuspend gives back: Unit,
     * COROUTINE_SUSPENDED, null from a fail branch, or in case 10 the fetched topics.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseId) {
        0 -> (create(
            (p1 as TaskScope),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        1 -> (create(
            (p1 as String),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        2 -> (create(
            (p1 as ValueEmitter<*>),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        3 -> (create(
            (p1 as ValueEmitter<*>),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        4 -> (create(
            (p1 as TaskScope),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        5 -> (create(
            (p1 as ValueEmitter<*>),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        6 -> (create(
            (p1 as TaskScope),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        7 -> (create(
            (p1 as TaskScope),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        8 -> (create(
            (p1 as FocusAwaitable),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        // The result of invokeSuspend is dropped and Unit returned. Nothing is lost by this,
        // because the case-9 body never returns COROUTINE_SUSPENDED.
        9 -> {
            (create(
                (p1 as TaskScope),
                (p2 as Continuation<*>)
            ) as SuspendActionLambda6).invokeSuspend(Unit)
            Unit
        }
        10 -> (create(
            (p1 as TaskScope),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        11 -> (create(
            (p1 as TaskScope),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        // p1 is not cast, because case 12 emits whatever item it receives, of any type.
        12 -> (create(
            p1,
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        13 -> (create(
            (p1 as TaskScope),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        14 -> (create(
            (p1 as TaskScope),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        15 -> (create(
            (p1 as TaskScope),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        16 -> (create(
            (p1 as TaskScope),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        17 -> (create(
            (p1 as TaskScope),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        18 -> (create(
            (p1 as PagedSource<*>),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        19 -> (create(
            (p1 as TaskScope),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        20 -> (create(
            (p1 as ValueEmitter<*>),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        21 -> (create(
            (p1 as PagedSource<*>),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        22 -> (create(
            (p1 as PagedSource<*>),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        23 -> (create(
            (p1 as TaskScope),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        24 -> (create(
            (p1 as TaskScope),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        25 -> (create(
            (p1 as TaskScope),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        26 -> (create(
            (p1 as TaskScope),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        27 -> (create(
            (p1 as TaskScope),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
        else -> (create(
            (p1 as TaskScope),
            (p2 as Continuation<*>)
        ) as SuspendActionLambda6).invokeSuspend(Unit)
    }

    /**
     * Each branch rereads argument and value every time it is entered, including on resume, so
     * locals computed before the label switch are rebuilt from the fields. ResultKt.throwOnFailure
     * is called first in every handled label. If the previous suspending call failed, its
     * exception is thrown there instead of the body continuing.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (caseId) {
            0 -> {
                val activity = (argument as SplashScreenActivity)
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val event = value as String
                        // The event is compared with nextWorkEvent first and then with syncEvent.
                        // If it matches neither, the body returns Unit without calling anything.
                        // For example, an event equal to syncEvent sets label 2 and starts
                        // syncAndGotoMainScreen.
                        if (Objects.equals(event, activity.viewModel.nextWorkEvent)) {
                            // The label is set before the call, so a resume lands in branch 1.
                            // That branch only checks the result and finishes with Unit.
                            resumeLabel = 1
                            if (activity.donextWork(this) === suspended) {
                                return suspended
                            }
                        } else {
                            if (!Objects.equals(event, activity.viewModel.syncEvent)) {
                                return Unit
                            }
                            resumeLabel = 2
                            if (activity.syncAndGotoMainScreen(this) === suspended) {
                                return suspended
                            }
                        }
                        Unit
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        Unit
                    }
                    2 -> {
                        ResultKt.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        // Reached only when resumeLabel is outside 0 to 2. Logger2.fail is called
                        // and the body returns null instead of Unit.
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            1 -> {
                // Runs the case-0 body on DispatcherProvider2.background through withContext. The
                // event arrives as the String passed to invoke, and create stored it in value.
                val activity = (argument as SplashScreenActivity)
                val event = value as String?
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        activity.TAG
                        val dispatcher = DispatcherProvider2.background
                        // The task is built with a null continuation. withContext runs it through
                        // invoke, and invoke goes through create, which makes a further case-0
                        // instance bound to a real continuation and copies the event into it.
                        val task = SuspendActionLambda6(
                            event,
                            activity, (null as Continuation<*>?), 0
                        )
                        // The event now lives in the task, so this instance drops its reference
                        // before suspending. Branch 1 does not read value.
                        value = null
                        resumeLabel = 1
                        if (BuildersKt.withContext(
                                dispatcher,
                                task,
                                this
                            ) === suspended) {
                            return suspended
                        }
                        Unit
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            2 -> {
                // Compares the stored "version_name" preference with "4.28.1". A stored value that
                // is non-empty and different leads to the reset path, which clears the sync
                // markers and emits syncEvent. An empty or equal stored value leads to the other
                // path, which records "4.28.1" and emits nextWorkEvent.
                val viewModel = argument as SubscriptionViewModelFactory
                val context = viewModel.context
                val preferences = viewModel.preferences
                val emitter = (value as ValueEmitter<String>?)
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val outcome = when (resumeLabel) {
                    2 -> {
                        ResultKt.throwOnFailure(result)
                        Unit
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        Unit
                    }
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // A missing key falls back to "", and a null result is also turned into
                        // "", so lastVersion is never null.
                        val lastVersion: String = preferences.getString("version_name", "")?.let{it} ?: ""
                        // True only when lastVersion is non-empty and not equal to "4.28.1". For
                        // example, a stored "" gives false because its length is 0, while a stored
                        // "4.28.0" gives true.
                        val versionChanged = if (DevelopMentUtils.isDebug()) "4.28.1" != lastVersion && lastVersion.length > 0
                        else "4.28.1" != lastVersion && lastVersion.length > 0
                        viewModel.TAG
                        "lastVersion: $lastVersion"
                        if (versionChanged) {
                            SharedPreferencesSettingFile.showSyncActivity(context)
                            SharedPreferencesSettingFile.userShouldSeeRecentDialogChanges(context)
                            SharedPreferencesSettingFile.setCurrentStyleLoginRegister(5)
                            // On a SharedPreferences editor, writing null for a key removes that
                            // key. After this block, reads of each "_latest_v" key return their
                            // defaults.
                            preferences.edit().putString("bill_latest_v", null).apply()
                            preferences.edit().putString("reminders_latest_v", null).apply()
                            preferences.edit().putString("book_latest_v", null).apply()
                            preferences.edit().putString("partner_latest_v", null).apply()
                            preferences.edit().putString("orders_latest_v", null).apply()
                            preferences.edit().putString("product_latest_v", null).apply()
                            preferences.edit().putString("records_latest_v", null).apply()
                            preferences.edit().putString("invoices_latest_v", null).apply()
                            preferences.edit().putString("bank_account_latest_v", null).apply()
                            preferences.edit().putString("bank_transaction_latest_v", null).apply()
                            SharedPreferencesSettingFile.updateLastBankSmsId("")
                            preferences.edit().putString("cheques_latest_v", null).apply()
                            preferences.edit().putString("chequeBill_latest_v", null).apply()
                            val dispatcher = DispatcherProvider2.background
                            BuildersKt.u(
                                DefaultDispatcherHolder.scope,
                                (BackgroundTaskLambda(
                                    21,
                                    viewModel, null
                                )))
                            val syncEvent = viewModel.syncEvent
                            // value is cleared before suspending. The emitter local was already
                            // read, and a resume at label 1 ends with Unit without touching value.
                            value = null
                            resumeLabel = 1
                            if (emitter!!.emit(syncEvent, this) === suspended) {
                                return suspended
                            }
                            Unit
                        } else {
                            // The new version name is written only on this path. The emit that
                            // follows hands nextWorkEvent to the emitter, and resuming at label 2
                            // just finishes.
                            preferences.edit().putString("version_name", "4.28.1").apply()
                            val nextWorkEvent = viewModel.nextWorkEvent
                            value = null
                            resumeLabel = 2
                            if (emitter!!.emit(nextWorkEvent, this) === suspended) {
                                return suspended
                            }
                            Unit
                        }
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
                outcome
            }

            // Collects the SourceFlow into a StartOnceCollector built with this run's emitter and
            // a new BooleanRef. If collect ever returns, either directly or on resume at label 1,
            // control falls through to UnreachableCode.raise.
            3 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (resumeLabel) {
                    1 -> ResultKt.throwOnFailure(result)
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val emitter = value as ValueEmitter<Boolean>
                        // A new BooleanRef, which starts as false, is made on every fresh start,
                        // so no flag carries over from an earlier run.
                        val ref = Ref.BooleanRef()
                        val flow = (argument as SourceFlow<*>)
                        val collector = StartOnceCollector((ref),
                            (emitter), 1)
                        resumeLabel = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                UnreachableCode.raise()
                null
            }

            // Moves the swipeable state to the captured target only when its currentValue differs,
            // compared with Objects.equals so null values are handled. When the state already
            // equals the target, the body returns Unit at once without suspending.
            4 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (resumeLabel) {
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        Unit
                    }
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        if (!Objects.equals(
                                value,
                                (argument as SwipeableState<*>).currentValue
                            )
                        ) {
                            val state = (argument as SwipeableState<Any?>)
                            val target = value
                            resumeLabel = 1
                            // The mask 2 marks the second parameter, the animation spec, as
                            // defaulted. The null passed in its place is therefore replaced by the
                            // state's own default.
                            if (SwipeableState.`animateTo$default`(
                                    state,
                                    target, null,
                                    this, 2, null
                                ) === suspended
                            ) {
                                return suspended
                            }
                        }
                        return Unit
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }

            // Emits false first and then checks connectivity. Offline, it emits false again and
            // stops at label 4. Online, it awaits getActivityStatus at label 2, leaves the loop
            // and emits true at label 3. The result of getActivityStatus is discarded.
            5 -> {
                val syncManager = argument as SyncManager
                val emitter = (value as ValueEmitter<Boolean>?)
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                // The loop makes a call that returns without suspending take the same path as a
                // resume. If getActivityStatus returns directly, the next pass sees label 2 and
                // breaks. Likewise, a first emit that does not suspend falls through to the
                // connectivity check, exactly as label 1 does.
                while (true) {
                    when (resumeLabel) {
                        0 -> {
                            ResultKt.throwOnFailure(result)
                            // The emitter is kept in value while suspended, because on resume the
                            // emitter local is rebuilt from value by the cast at the top of this
                            // branch.
                            value = emitter
                            resumeLabel = 1
                            if (emitter!!.emit(
                                    false,
                                    this
                                ) === suspended
                            ) {
                                return suspended
                            }
                        }
                        1 -> {
                            ResultKt.throwOnFailure(result)
                        }
                        2 -> {
                            ResultKt.throwOnFailure(result)
                            break
                        }
                        3, 4 -> {
                            ResultKt.throwOnFailure(result)
                            return Unit
                        }
                        else -> {
                            Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // Checked once per run, after the first false has been emitted. It is not
                    // polled again.
                    if (!syncManager.isInternetAvailable()) {
                        // Cleared before the last emit, because the branches for labels 3 and 4
                        // return Unit without reading the emitter.
                        value = null
                        resumeLabel = 4
                        if (emitter!!.emit(
                                false,
                                this
                            ) === suspended
                        ) {
                            return suspended
                        }
                        return Unit
                    }
                    value = emitter
                    resumeLabel = 2
                    if (syncManager.getActivityStatus(this) === suspended) {
                        return suspended
                    }
                }
                value = null
                resumeLabel = 3
                if (emitter!!.emit(
                        true,
                        this
                    ) === suspended
                ) {
                    return suspended
                }
                Unit
            }

            // Waits for the captured job to finish and then for awaitPressOrCancel on the
            // detector. If join returns without suspending, or when label 1 resumes, control falls
            // through to the detector call. Label 2 ends the body.
            6 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (resumeLabel) {
                    1 -> ResultKt.throwOnFailure(result)
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val job = value as JobHandle
                        resumeLabel = 1
                        if (job.join(this) === suspended) {
                            return suspended
                        }
                    }
                    2 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val detector = argument as PressGestureDetector
                resumeLabel = 2
                if (detector.awaitPressOrCancel(this) === suspended) {
                    return suspended
                }
                Unit
            }

            // Sends the captured clipboard action to the node's textFieldSelectionState: COPY at
            // label 1, CUT at label 2, PASTE at label 3. Any other ClipboardAction value returns
            // Unit without calling anything. Each resume label just checks the result and
            // finishes.
            7 -> {
                val node = argument as TextFieldDecoratorModifierNode
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (resumeLabel) {
                    1 -> ResultKt.throwOnFailure(result)
                    2 -> ResultKt.throwOnFailure(result)
                    3 -> ResultKt.throwOnFailure(result)
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        when (value as ClipboardAction) {
                            ClipboardAction.COPY -> {
                                val textFieldSelectionState = node.textFieldSelectionState
                                resumeLabel = 1
                                if (textFieldSelectionState.copy(
                                        false,
                                        this
                                    ) === suspended
                                ) {
                                    return suspended
                                }
                            }
                            ClipboardAction.CUT -> {
                                val textFieldSelectionState = node.textFieldSelectionState
                                resumeLabel = 2
                                if (textFieldSelectionState.cut(this) === suspended) {
                                    return suspended
                                }
                            }
                            ClipboardAction.PASTE -> {
                                val textFieldSelectionState = node.textFieldSelectionState
                                resumeLabel = 3
                                if (textFieldSelectionState.paste(this) === suspended) {
                                    return suspended
                                }
                            }
                            else -> return Unit
                        }
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }

            8 -> {
                val node = argument as TextFieldDecoratorModifierNode
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (resumeLabel) {
                    1 -> ResultKt.throwOnFailure(result)
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val session = value as FocusAwaitable
                        val textFieldState = node.textFieldState
                        val textLayoutState = node.textLayoutState
                        // The IME options are derived from the node's keyboardOptions and its
                        // singleLine flag at the moment this runs.
                        val imeOptions = node.keyboardOptions.`toImeOptions$foundation`(node.singleLine)
                        // A function reference to the node's onImeActionPerformed, identified by
                        // name and by its JVM signature string.
                        val imeActionCallback = DispatchLambda(
                            1,
                            node as Any,
                            TextFieldDecoratorModifierNode::class.java,
                            "onImeActionPerformed",
                            "onImeActionPerformed-KlQnJC8(I)Z", 8, 2
                        )
                        val nodeLambda = CaptureLambda(node,
                            13
                        )
                        val stylusHandwritingTrigger = node.stylusHandwritingTrigger
                        // Reads LocalViewConfiguration at the node's current position in the
                        // composition each time the body starts, so a new run sees the value
                        // current at that time.
                        val configuration = CompositionLocalConsumerModifierNodeKt.currentValueOf(
                            (node),
                            CompositionLocalUtil.LocalViewConfiguration
                        ) as ViewConfiguration
                        val nodeCaptureLambda = NodeCaptureLambda(node,
                            8
                        )
                        resumeLabel = 1
                        if (androidx.compose.foundation.text.input.internal.b.a(
                                session, textFieldState, textLayoutState,
                                imeOptions, imeActionCallback, nodeLambda, stylusHandwritingTrigger,
                                configuration, nodeCaptureLambda, this
                            ) === suspended
                        ) {
                            return suspended
                        }
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                UnreachableCode.raise()
                null
            }

            // Finishes in one pass and never suspends. Focus is requested only when the holder's
            // current selection equals the expected value kept in resumeLabel. For example, with
            // an expected value of 2, a selection of 2 requests focus and a selection of 3 does
            // nothing.
            9 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultKt.throwOnFailure(result)
                if (((value as SelectionHolder).getSelection_yecRtBI() == resumeLabel)) {
                    // The mask 1 marks the first parameter, the focus direction, as defaulted, so
                    // the 0 passed in its place is not used.
                    FocusRequester.`requestFocus_3ESFkO8$default`((argument as FocusRequester), 0, 1, null)
                }
                Unit
            }

            // Unlike most bodies, this one returns the fetched topics rather than Unit. If
            // getTopics returns directly, its value comes straight back. If it suspends, the
            // resume at label 1 returns the result it was given, and invoke passes the value on to
            // its caller.
            10 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (resumeLabel) {
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        result
                    }
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val topicsManager = (value as TopicsClient).topicsManager
                        val request = argument as TopicsRequest
                        resumeLabel = 1
                        val topics = topicsManager.getTopics(request, this)
                        return if (topics === suspended) suspended else topics
                    }
                     else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Calls the captured function once notifyInvalidation has finished, whether it
            // succeeded or failed. On failure the function runs first and the exception is then
            // thrown again. While suspended the function has not run yet; it runs on the resume at
            // label 1.
            11 -> {
                val function = argument as Function0<*>
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (resumeLabel) {
                    1 -> try {
                        ResultKt.throwOnFailure(result)
                    } catch (th: Throwable) {
                        function.invoke()
                        throw th
                    }
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        try {
                            val tracker = value as TriggerBasedInvalidationTracker
                            resumeLabel = 1
                            if (tracker.notifyInvalidation(this) === suspended) {
                                return suspended
                            }
                        } catch (th: Throwable) {
                            function.invoke()
                            throw th
                        }
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                function.invoke()
                Unit
            }

            // Emits the captured item to the emitter held in argument, exactly once, and then
            // finishes with Unit.
            12 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (resumeLabel) {
                    1 -> ResultKt.throwOnFailure(result)
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val item = value
                        val emitter = argument as ValueEmitter<Any?>
                        resumeLabel = 1
                        if (emitter.emit(item, this) === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }

            // Passes an ApiSuccess2 to logoutResponse through i, then calls logoutFromApp. The
            // repository's outcome is then passed to the same object.
            13 -> {
                val cardViewModel = argument as CardViewModel
                var logoutResponse: androidx.lifecycle.s = cardViewModel.logoutResponse
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val outcome: Any? = when (resumeLabel) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        logoutResponse.i(ApiSuccess2())
                        val appRepository = cardViewModel.appRepository
                        // The live-data object is kept in value across the suspension. Branch 1
                        // takes it from there, so the outcome goes to the object used before the
                        // call, even if the view model's property refers to another object by
                        // then.
                        value = logoutResponse
                        resumeLabel = 1
                        val response = appRepository.logoutFromApp(this)
                        if (response === suspended) {
                            return suspended
                        }
                        response
                    }
                    1 -> {
                        logoutResponse = value as ResponseLiveData
                        ResultKt.throwOnFailure(result)
                        result
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The outcome is passed on unchanged. Unlike cases 14 and 16, it is not cast to
                // ApiResult first.
                logoutResponse.i(outcome)
                Unit
            }

            // Here value is the view model and argument is the profile request. updateResponse
            // first receives an ApiSuccess2. After updateProfile, the outcome must be an
            // ApiResult, otherwise the cast fails.
            14 -> {
                val cardViewModel = value as CardViewModel
                val updateResponse = cardViewModel.updateProfileResponse
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val outcome = when (resumeLabel) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        updateResponse.i(ApiSuccess2())
                        val apiRepository = cardViewModel.apiRepository
                        val request = argument as ProfileParameter2
                        resumeLabel = 1
                        val response = apiRepository.updateProfile(
                            request,
                            this
                        )
                        if (response === suspended) {
                            return suspended
                        }
                        response
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        result
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val response = (outcome as ApiResult<Any?>)
                cardViewModel.TAG
                Objects.toString(response)
                if (response is PictureDownloadError) {
                    SharedPreferencesSettingFile.setCardNumber(null)
                    SharedPreferencesSettingFile.setCardOwnerName(null)
                    val pair = Pair(null, null)
                    cardViewModel.cardInfo.i(pair)
                }
                updateResponse.i(response)
                Unit
            }

            // Passes LoadingState(false) to the restore response, then calls restoreBook with the
            // id from the page state. The outcome is passed on without a type check.
            15 -> {
                val archived = argument as ViewModelBookArchived
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val responseLiveData: androidx.lifecycle.s
                val outcome = when (resumeLabel) {
                    1 -> {
                        responseLiveData = value as ResponseLiveData
                        ResultKt.throwOnFailure(result)
                        result
                    }
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        archived.getResponseRestoreBook().i(LoadingState(false))
                        responseLiveData = archived.getResponseRestoreBook()
                        val repository = archived.booksRepository
                        // The page state's current value must be a PartnersPageState. If it is
                        // null or of another type, the cast throws before any request is made.
                        val bookId = (archived.getPageState().value as PartnersPageState).id
                        value = responseLiveData
                        resumeLabel = 1
                        val response = repository.restoreBook(
                            bookId,
                            this
                        )
                        if (response === suspended) {
                            return suspended
                        }
                        response
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                responseLiveData.i(outcome)
                Unit
            }

            // Passes ApiSuccess2 to userProfileResponse, fetches the profile for the user id taken
            // from the EntityId argument, and passes the result, which must be an ApiResult, to
            // the same object.
            16 -> {
                val catalogViewModel = value as CatalogViewModel
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val outcome = when (resumeLabel) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        catalogViewModel.userProfileResponse.i(ApiSuccess2())
                        val entity = argument as EntityId
                        resumeLabel = 1
                        val response = catalogViewModel.apiRepository.getUserProfileById(
                            entity.getUserId(),
                            this
                        )
                        if (response === suspended) {
                            return suspended
                        }
                        response
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        result
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val response = (outcome as ApiResult<Any?>)
                catalogViewModel.userProfileResponse.i(response)
                Unit
            }

            17 -> {
                val invoiceView = value as ViewModelInvoiceView
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val outcome = when (resumeLabel) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val productRepository = invoiceView.productRepository
                        val entity = argument as EntityId
                        resumeLabel = 1
                        val records = productRepository.getProductRecordsForInvoice(
                            entity,
                            this
                        )
                        if (records === suspended) {
                            return suspended
                        }
                        records
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        result
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val list = (outcome as List<*>)
                invoiceView.TAG
                list.size
                invoiceView.getInvoiceItems().i(list)
                Unit
            }
            // Hands the paged data received through invoke to the adapter's submitData.
            18 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (resumeLabel) {
                    1 -> ResultKt.throwOnFailure(result)
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val pagedData = value as PagedSource<*>
                        val adapter = argument as PagedItemsAdapter
                        // The adapter now has the data, so this instance drops its reference
                        // before suspending. The resume at label 1 does not read value.
                        value = null
                        resumeLabel = 1
                        if (adapter.submitData(pagedData, this) === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }

            // Works like case 15, with the id taken from the shared partner summary's partner. It
            // passes LoadingState(false) first, then calls unArchivePartner, then passes the
            // outcome unchanged.
            19 -> {
                val bills = argument as ViewModelLiveBills
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val responseLiveData: androidx.lifecycle.s
                val outcome = when (resumeLabel) {
                    1 -> {
                        responseLiveData = value as ResponseLiveData
                        ResultKt.throwOnFailure(result)
                        result
                    }
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        bills.getUnArchivePartnerResponseLiveData().i(LoadingState(false))
                        responseLiveData = bills.getUnArchivePartnerResponseLiveData()
                        val repository = bills.sharedPartnerRepository
                        val partnerId = bills.getSharedPartnerSummary().getPartner().getId()
                        value = responseLiveData
                        resumeLabel = 1
                        val response = repository.unArchivePartner(
                            partnerId,
                            this
                        )
                        if (response === suspended) {
                            return suspended
                        }
                        response
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                responseLiveData.i(outcome)
                Unit
            }
            // Reads dateTime from the source once, at the start, and emits that single value. A
            // later change in the source is not emitted by this run.
            20 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (resumeLabel) {
                    1 -> ResultKt.throwOnFailure(result)
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val emitter = value as ValueEmitter<LocalDateTime>
                        val dateTime = (argument as DateTimeSource).dateTime
                        value = null
                        resumeLabel = 1
                        if (emitter.emit(dateTime, this) === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            // Same flow as case 18, for the shared-cheque adapter: submit the received paged data,
            // then release it.
            21 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (resumeLabel) {
                    1 -> ResultKt.throwOnFailure(result)
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val pagedData = value as PagedSource<*>
                        val adapter = argument as AdapterPagingSharedCheque
                        value = null
                        resumeLabel = 1
                        if (adapter.submitData(pagedData, this) === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            // Same flow as case 18, for the shared-partners adapter.
            22 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (resumeLabel) {
                    1 -> ResultKt.throwOnFailure(result)
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val pagedData = value as PagedSource<*>
                        val adapter = argument as AdapterPagingSharedPartners
                        value = null
                        resumeLabel = 1
                        if (adapter.submitData(pagedData, this) === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }

            // Fetches the shared cheque badge summary and passes the outcome unchanged. Unlike
            // cases 15, 19 and 24, nothing is passed to the live data before the request.
            23 -> {
                val list = argument as ViewModelSharedPartnersList
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val responseLiveData: androidx.lifecycle.s
                val outcome = when (resumeLabel) {
                    1 -> {
                        responseLiveData = value as ResponseLiveData
                        ResultKt.throwOnFailure(result)
                        result
                    }
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        responseLiveData = list.getResponseSharedChequeBadgeSummary()
                        val repository = list.sharedPartnerRepository
                        value = responseLiveData
                        resumeLabel = 1
                        val response = repository.getSharedChequeBadgeSummary(
                            this
                        )
                        if (response === suspended) {
                            return suspended
                        }
                        response
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                responseLiveData.i(outcome)
                Unit
            }

            // Passes LoadingState(false) to tutorialsResponse and calls getTutorials. The
            // ApiResult it returns is converted with toRepositoryResult before being passed on. As
            // in case 13, the live-data object is kept in value across the suspension.
            24 -> {
                val tutorialsViewModel = argument as TutorialsViewModel
                var tutorialsResponse: androidx.lifecycle.s = tutorialsViewModel.tutorialsResponse
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val outcome = when (resumeLabel) {
                    1 -> {
                        tutorialsResponse = value as ResponseLiveData
                        ResultKt.throwOnFailure(result)
                        result
                    }
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        tutorialsResponse.i(LoadingState(false))
                        val apiRepository = tutorialsViewModel.apiRepository
                        value = tutorialsResponse
                        resumeLabel = 1
                        val response = apiRepository.getTutorials(this)
                        if (response === suspended) {
                            return suspended
                        }
                        response
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val apiResponse = (outcome as ApiResult<Any?>)
                tutorialsResponse.i(NetworkResultKt.toRepositoryResult(apiResponse))
                Unit
            }
            25 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (resumeLabel) {
                    1 -> ResultKt.throwOnFailure(result)
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        if (WideNavigationRailKt.`Scrim_3J_VO9M$lambda$28`((argument as ScrimState))) {
                            val action = value as Function1<Continuation<*>, Any?>
                            resumeLabel = 1
                            if (action.invoke(this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            // Builds a snapshotFlow over a WindowInfoReader of the captured WindowInfo and
            // collects it into a collector that wraps the listener. snapshotFlow emits again
            // whenever the snapshot state read in its block changes, so the collection keeps
            // running until it completes or is cancelled.
            26 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (resumeLabel) {
                    1 -> ResultKt.throwOnFailure(result)
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val flow = SnapshotStateKt.snapshotFlow(
                            WindowInfoReader(
                                (value as WindowInfo),
                                5
                            )
                        )
                        val collector = AutofillHighlightCollector(
                            (argument as WindowInfoListener),
                            1
                        )
                        resumeLabel = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }

            // Waits for the recomposer to finish. After that, if the view's composition context is
            // still this recomposer, the context is cleared. The identity check leaves alone any
            // context that was set on the view in the meantime.
            27 -> {
                val recomposer = value as Recomposer
                val view = (argument as View)
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                // The loop lets a join that returns without suspending reach branch 1, which
                // breaks out to the cleanup. Both catch blocks run the same cleanup before
                // rethrowing, so the context is cleared on failure or cancellation as well.
                while (true) {
                    when (resumeLabel) {
                        1 -> {
                            try {
                                ResultKt.throwOnFailure(result)
                                break
                            } catch (th: Throwable) {
                                if (WindowRecomposer_androidKt.getCompositionContext(view) === recomposer) {
                                    WindowRecomposer_androidKt.setCompositionContext(view, null)
                                }
                                throw th
                            }
                        }
                        0 -> {
                            ResultKt.throwOnFailure(result)
                            try {
                                resumeLabel = 1
                                if (recomposer.join(this) === suspended) {
                                    return suspended
                                }
                            } catch (th2: Throwable) {
                                if (WindowRecomposer_androidKt.getCompositionContext(view) === recomposer) {
                                    WindowRecomposer_androidKt.setCompositionContext(view, null)
                                }
                                throw th2
                            }
                        }
                        else -> {
                            Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                }
                if (WindowRecomposer_androidKt.getCompositionContext(view) === recomposer) {
                    WindowRecomposer_androidKt.setCompositionContext(view, null)
                }
                Unit
            }
            else -> {
                // Waits 500 ms, then converts the captured string to an Int and looks up its
                // position in GridItemIds.values. It then animates the grid to that index. A
                // string that is not a number makes toInt throw.
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (resumeLabel) {
                    1 -> ResultKt.throwOnFailure(result)
                    2 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        resumeLabel = 1
                        if (DelayKt.delay(500L, this) === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val ids = GridItemIds.values
                val itemId = (value as String).toInt()
                // The id is boxed so indexOf compares it with the list's entries by equals. For
                // example, the value "7" with values 3, 7, 9 in that order gives index 1. An id
                // that is not in the list gives -1, and that is the index passed on.
                val index = ids.indexOf(Integer(itemId))
                val state = (argument as LazyGridState)
                resumeLabel = 2
                // The mask 2 marks the second parameter, the scroll offset, as defaulted. The
                // scroll therefore ends with the item at offset 0. Label 2 returns Unit once the
                // animation finishes.
                if (LazyGridState.`animateScrollToItem$default`(
                        state,
                        index, 0,
                        this, 2, null
                    ) === suspended
                ) {
                    return suspended
                }
                Unit
            }
        }
    }
}

package unnamed

import com.google.gson.Gson

import android.content.Context
import android.content.Intent

import androidx.activity.compose.PredictiveBackHandlerKt
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.text.LinkStateInteractionSourceObserver
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt
import androidx.compose.foundation.text.selection.SelectionGesturesKt
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.internal.TextFieldImplKt
import androidx.compose.runtime.livedata.LiveDataAdapterKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.tooling.animation.PreviewAnimationClock
import androidx.compose.ui.unit.Density
import androidx.datastore.core.SimpleActor
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import androidx.paging.compose.LazyPagingItems

import coil3.compose.internal.UtilsKt

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.tasks.TasksKt

import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.compose.components.datepicker.shamsi_datepicker.MonthListKt
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.SingleCategoryFilterBottomSheetKt
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.view.fragments.SmsTransactionsFragment
import net.galrevo.booking.ui.view.fragments.reminders.RemindersFragment
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

/**
 * One Function1 whose body is picked by kind. Each branch casts the four captured values to its
 * own types, so a caller must pass values matching that branch or invoke throws
 * ClassCastException. Any kind not matched, including negatives, takes the last branch.
 */
class MultiCaseFunction1(val target: Any?, val receiver: Any?, val callback: Any?, val kind: Int) : Function1<Any?, Any?> {
    /**
     * The secondary constructors only reorder their arguments into the primary order (target,
     * receiver, callback, kind), so each branch always reads the same fields.
     */
    constructor(receiver: Any?, target: LifecycleOwner, callback: Any?, kind: Int) : this(target, receiver, callback, kind)
    constructor(target: Any?, callback: Function1<*, *>, receiver: Any?, kind: Int) : this(target, receiver, callback, kind)
    constructor(callback: Function1<*, *>, target: Any?, receiver: Any?, kind: Int) : this(target, receiver, callback, kind)

    // Runs the body selected by kind with the captured values.
    override fun invoke(value: Any?): Any? {
        // Returned by the branches that produce no value of their own.
        val unit = Unit
        when (kind) {
            0 -> return LifecycleEffectKt.e(target as LifecycleOwner, receiver as LifecycleOwnerHolder, callback as Function1<Any?, Any?>, value as EffectScope)
            1 -> return LifecycleEffectKt.s(target as LifecycleOwner, receiver as LifecycleObserverHolder, callback as Function1<Any?, Any?>, value as EffectScope)
            2 -> return LiveDataAdapterKt.b(receiver as LiveData<*>, target as LifecycleOwner, callback as MutableState<Any?>, value as EffectScope)
            3 -> return ModalBottomSheetKt.h(target as CoroutineScope, receiver as SheetState, callback as Function0<Unit>, value as Float)
            4 -> return MonthListKt.monthGridContent(callback as Function1<Any?, Any?>, target as Function0<Unit>, receiver as String, value as LazyGridScope)
            5 -> return Navigator.a(target as Navigator<*>, receiver as NavigationOptions?, callback as NavigatorExtras?, value as NavBackStackEntry)
            6 -> return OutlinedTextFieldKt.d(target as Function0<Unit>, receiver as PaddingValues, callback as HorizontalAlignment, value as ContentDrawScope)
            7 -> return PredictiveBackHandlerKt.a(receiver as ActivityHolder, target as LifecycleOwner, callback as BackCallback, value as EffectScope)
            8 -> return PreviewAnimationClock.c(target as Transition<*>, receiver as Function0<Unit>, callback as PreviewAnimationClock, value)
            9 -> return RemindersFragment.remindersListContent(target as LazyPagingItems<Any>, receiver as RemindersFragment, callback as Function1<Any?, Any?>, value as LazyListScope)
            10 -> return SearchBarDefaults.h(target as String, receiver as SearchBarState, callback as String, value as SemanticsReceiver)
            11 -> return SelectionGesturesKt.c(target as MouseSelectionObserver, receiver as SelectionAdjustment, callback as Ref.BooleanRef, value as PointerChange)
            12 -> return SimpleActor.a(callback as Function1<Any?, Any?>, target as SimpleActor<Any?>, receiver as Function2<Any?, Any?, Any?>, value as Throwable?)
            13 -> return SingleCategoryFilterBottomSheetKt.onDateRangeSelected(target as FilterSheetState, callback as Function1<Any?, Any?>, receiver as androidx.fragment.app.c0, value as SealedLocalDateRange)
            14 -> {
                val record = target as ChequeRecord
                val fragment = receiver as SmsTransactionsFragment
                val smsItem = callback as BankSmsWithPartnerAndBook
                val transactionKind = value as TransactionKind
                val showSMSInBillDescription = SharedPreferencesSettingFile.showSMSInBillDescription
                // With Toman as book currency the SMS amount is divided by 10.
                val isToman = CurrencyHelp.bookCurrencySymbol == "\u062a\u0648\u0645\u0627\u0646"
                val details = record.details
                // For example, 150000 becomes 15000 when the book currency matches.
                val amount = if (isToman) details.amount / 10 else details.amount
                // This stays null on the income/expense path and is set only on the bill path
                // below.
                var billType: BillPaymentType? = null
                val income = TransactionKind.INCOME
                // Only INCOME and EXPENSE send incomeExpenseNavArgs. Every other kind goes to the
                // bill path with a bill type.
                if (transactionKind == income || transactionKind == TransactionKind.EXPENSE) {
                    val categoryType = if (transactionKind == income) {
                        IncomeExpenseCategoryType.INCOME
                    } else {
                        IncomeExpenseCategoryType.EXPENSE
                    }
                    val navArgs = IncomeExpenseNavArgs(
                        categoryType.name,
                        null,
                        null,
                        null,
                        amount,
                        if (showSMSInBillDescription) details.description else null,
                        details.date,
                        details.id,
                        null,
                        260
                    )
                    val launcher = fragment.createBillLauncher
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // when this runs.
                    val intent = Intent(fragment.requireActivity(), BillInvoiceActivity::class.java)
                    // The extra holds JSON text under a fixed key, so the key name and the
                    // serialized shape must stay in step with the activity that reads them.
                    intent.putExtra("incomeExpenseNavArgs", Gson().toJson(navArgs))
                    launcher.launch(intent)
                } else {
                    // Only RECEIVE_MONEY maps to RECEIVE. Any other kind that reaches here is
                    // treated as PAID.
                    billType = if (transactionKind == TransactionKind.RECEIVE_MONEY) {
                        BillPaymentType.RECEIVE
                    } else {
                        BillPaymentType.PAID
                    }
                    val billTransaction = BillTransactionModel(
                        null,
                        null,
                        null,
                        null,
                        amount,
                        if (showSMSInBillDescription) details.description else null,
                        details.date,
                        6399
                    )
                    val launcher = fragment.createBillLauncher
                    val intent = Intent(fragment.requireActivity(), BillInvoiceActivity::class.java)
                    // billType was assigned just above, so name is read from a non-null value.
                    intent.putExtra("billType", billType.name)
                    intent.putExtra("billTransaction", Gson().toJson(billTransaction))
                    // Only the bill path serializes and sends the whole SMS item.
                    intent.putExtra("smsItem", Gson().toJson(smsItem))
                    launcher.launch(intent)
                }
                return unit
            }
            15 -> {
                val density = target as Density
                // Builds a new state on every call, with value as its initial value.
                return SwipeToDismissBoxState(value as SwipeDismissValue, density, callback as Function1<Any?, Any?>, receiver as Function1<Any?, Any?>)
            }
            16 -> return TasksKt.a(target as PagerState, receiver as TaskDeferred, callback as TaskCompletionHandler, value as Throwable?)
            17 -> {
                val ref = target as Ref.BooleanRef
                val range = receiver as AnnotatedString.Range<*>
                val styleData = callback as SpanStyleData?
                val current = value as AnnotatedString.Range<*>
                // A span is replaced only when the flag from the previous element is set and the
                // current range holds SpanStyleData with exactly the same start and end as range.
                // The replacement keeps those bounds and uses styleData, or a default
                // SpanStyleData when it is null.
                val replaced = if (ref.element && current.item is SpanStyleData && current.start == range.start && current.end == range.end) AnnotatedString.Range(styleData ?: SpanStyleData(), current.start, current.end) else current
                // The flag applies to the next element, not this one. For example, in [range, X],
                // X is replaced when its bounds equal range's bounds.
                ref.element = range == current
                return replaced
            }
            18 -> return TextFieldDelegate.Companion.a(target as EditProcessor, callback as Function1<Any?, Any?>, receiver as Ref.ObjectRef<Any?>, value as List<Any?>)
            19 -> return TextFieldImplKt.i(target as TextFieldSize, receiver as StateHolder, callback as MutableState<Any?>, value as Size)
            20 -> return TextFieldKeyInput.g(target as ToolbarAction, receiver as TextFieldKeyInput, callback as Ref.BooleanRef, value as TextFieldPreparedSelection)
            21 -> return TextFieldSelectionManagerKt.g(target as StateHolder, receiver as TextFieldSelectionManager, callback as ContextMenuState, value as ContextMenuScope)
            22 -> return TextFieldSelectionManager_androidKt.i(target as TextFieldSelectionManager, receiver as CoroutineScope, callback as Context, value as TextContextMenuBuilderScope)
            23 -> return TextFieldSelectionState.l(target as Ref.LongRef, receiver as TextFieldSelectionState, callback as Ref.LongRef, value as Offset)
            24 -> return TextFieldSelectionStateKt.a(target as Function0<Unit>, receiver as TextFieldSelectionState, callback as Function0<Unit>, value as Offset)
            25 -> {
                val state = target as TextFieldSelectionState
                val coroutineScope = receiver as CoroutineScope
                val context = callback as Context
                val scope = value as TextContextMenuBuilderScope
                // The two separators bracket the whole group of items added below.
                scope.separator()
                val cutItem = TextToolbarAction.Cut
                val canShowCutMenuItem = state.canShowCutMenuItem()
                // The last argument (0, 1, 2) is the only thing that differs between the cut, copy
                // and paste tasks.
                val cutTask = TextFieldSelectionSuspendLambda(state, null, 0)
                val cutAction = SelectionRequestLambda(coroutineScope, cutTask, 1)
                // Cut, copy, paste and autofill use None mode. Select all uses Selection mode and
                // is the only item given a second action.
                val noneMode = SelectionMode.None
                ContextMenuItems.addMenuItem(scope, context.getResources(), cutItem, canShowCutMenuItem, DispatchingLambda(cutAction, null, state, noneMode))
                val copyItem = TextToolbarAction.Copy
                val canShowCopyMenuItem = state.canShowCopyMenuItem()
                val copyTask = TextFieldSelectionSuspendLambda(state, null, 1)
                val copyAction = SelectionRequestLambda(coroutineScope, copyTask, 1)
                ContextMenuItems.addMenuItem(scope, context.getResources(), copyItem, canShowCopyMenuItem, DispatchingLambda(copyAction, null, state, noneMode))
                val pasteItem = TextToolbarAction.Paste
                val canShowPasteMenuItem = state.canShowPasteMenuItem()
                val pasteTask = TextFieldSelectionSuspendLambda(state, null, 2)
                val pasteAction = SelectionRequestLambda(coroutineScope, pasteTask, 1)
                ContextMenuItems.addMenuItem(scope, context.getResources(), pasteItem, canShowPasteMenuItem, DispatchingLambda(pasteAction, null, state, noneMode))
                val selectAllItem = TextToolbarAction.SelectAll
                val canShowSelectAllMenuItem = state.canShowSelectAllMenuItem()
                val selectionMode = SelectionMode.Selection
                val selectAllSecondary = SelectionAction(state, 7)
                val selectAllAction = SelectionAction(state, 8)
                ContextMenuItems.addMenuItem(scope, context.getResources(), selectAllItem, canShowSelectAllMenuItem, DispatchingLambda(selectAllAction, selectAllSecondary, state, selectionMode))
                val autofillItem = TextToolbarAction.Autofill
                val canShowAutofillMenuItem = state.canShowAutofillMenuItem()
                val autofillAction = SelectionAction(state, 9)
                ContextMenuItems.addMenuItem(scope, context.getResources(), autofillItem, canShowAutofillMenuItem, DispatchingLambda(autofillAction, null, state, noneMode))
                scope.separator()
                return unit
            }
            26 -> return TextLinkScope.b(target as TextLinkScope, receiver as AnnotatedString.Range<*>, callback as LinkStateInteractionSourceObserver, value as TextAnnotatorScope)
            27 -> {
                val transform = target as CaptureDrawBlock
                val ref = receiver as Ref.ObjectRef<Any?>
                val host = callback as LiveDataHost
                // transform may return null, and ref holds the source observed so far.
                val newSource = transform.invoke(value) as LiveData<*>?
                val current = ref.element
                // The comparison is by identity, so returning the same LiveData instance keeps the
                // existing observer and does not subscribe again.
                if (current !== newSource) {
                    if (current != null) {
                        val previous = current as LiveData<*>
                        // The previous observer is removed and disposed before a new one is added,
                        // so each ref observes at most one source at a time.
                        val removed = host.observers.remove(previous) as LiveDataObserverWrapper?
                        removed?.dispose()
                    }
                    ref.element = newSource
                    // A null source leaves nothing observed.
                    if (newSource != null) {
                        val valueSetter = SwitchFunction1(host, 3)
                        host.observe(newSource, FunctionObserver(8, valueSetter))
                    }
                }
                return unit
            }
            28 -> return UtilsKt.b(target as Painter, receiver as Painter, callback as Painter, value as AsyncImagePainterState)
            else -> return UtilsKt.a(callback as Function1<Any?, Any?>, target as Function1<Any?, Any?>, receiver as Function1<Any?, Any?>, value as AsyncImagePainterState)
        }
    }
}

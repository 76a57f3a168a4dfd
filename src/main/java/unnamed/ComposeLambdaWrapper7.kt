/*
 * Adapts many unrelated two-argument callbacks to one Function2 type: the constructor fixes a
 * receiver and a variant number, and invoke switches on the variant, casts the receiver and both
 * arguments to the types that branch expects, and then either forwards them to a static helper or
 * runs a short body inline. The inline bodies emit a tutorial video player inside composition,
 * measure a flow layout, forward a drag offset and choose an update path by market name. A variant
 * paired with arguments of the wrong types fails with ClassCastException at the casts, before that
 * branch does any work.
 */
package unnamed

import androidx.compose.runtime.Composer

import android.graphics.RectF
import androidx.compose.foundation.draganddrop.DragAndDropSourceNode
import androidx.compose.foundation.layout.FlowLayoutOverflow
import androidx.compose.foundation.layout.OrientationIndependentConstraints
import androidx.compose.foundation.layout.breakDownItems
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.SheetState
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import java.util.Objects
import kotlinx.coroutines.future.FutureKt
import net.galrevo.booking.cheque.addedit.presentation.components.ChequeFormTopBarKt
import net.galrevo.booking.cheque.list.presentation.ChequeListFragment
import net.galrevo.booking.cheque.list.presentation.qr.ChequeQrScannerRoute
import net.galrevo.booking.compose.components.embeddedVideoPlayer.EmbeddedVideoPlayerKt
import net.galrevo.booking.feature.income_expense.archivedCategories.presentation.ArchivedIncomeExpenseCategoriesFragment
import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseFragment
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.components.IncomeExpensePhotosSectionKt
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.CreateBillComposableKt
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.CreateInvoiceComposableKt
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill.CreateBillViewModel
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel
import net.galrevo.booking.ui.product_record.activity.EnterExitProductActivity
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetViewBill
import net.galrevo.booking.ui.view.dialog.BottomSheetViewInvoice
import net.galrevo.booking.ui.view.fragments.bankAccount.AddBankTransactionFragment
import net.galrevo.booking.ui.view.fragments.bankAccount.BankAccountsFragment
import net.galrevo.booking.ui.view.fragments.bankAccount.BankTransactionsFragment
import net.galrevo.booking.ui.view.fragments.bankAccount.EditBankTransactionFragment
import net.galrevo.booking.ui.view.fragments.bill.BillsListFragment
import net.galrevo.booking.ui.view.fragments.book.BookArchivedFragment
import net.galrevo.booking.ui.view.fragments.book.BookArchivedPartnersFragment
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.paymentUtil.MyketUpdater

/** Two-argument function whose [variant] selects which of the merged bodies runs on [receiver]. */
class ComposeLambdaWrapper7(receiver: Any?, variant: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke; values 0 to 28 have their own branches, and every other value,
     * including negatives, falls through to the final else branch.
     */
    @JvmField
    val variant: Int = variant

    /**
     * Target object for the chosen branch; it is kept untyped so one class can serve every
     * variant, and it is cast only inside invoke.
     */
    @JvmField
    val receiver: Any? = receiver

    /**
     * Each inline branch ends with Unit, so callers get Unit from those branches and whatever the
     * forwarded helper returns from the rest.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val receiver = this.receiver
        return when (variant) {
            0 -> {
                val tutorial = receiver as TutorialItem
                val composer = first as Composer
                val changed = second as Int
                // The low bits of changed say whether inputs differ. For example, changed = 2
                // gives (2 and 3) == 2, so the body may be skipped if the composer allows it,
                // while changed = 3 makes it run.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Trace events are emitted only while a trace is being recorded, so normal
                    // composition never builds the trace key and label.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1299837480, changed, -1,
                            "net.galrevo.booking.ui.adapter.AdapterTutorials.ItemViewHolder.bind.<anonymous>.<anonymous>.<anonymous> (AdapterTutorials.kt:59)")
                    }
                    // Renders the player for this tutorial's videoSource; no other tutorial field
                    // reaches it.
                    EmbeddedVideoPlayerKt.EmbeddedVideoPlayer(null, tutorial.videoSource, composer, 0, 1)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When skipping, the whole group is jumped over so the composer stays aligned
                    // with the previous composition.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // This branch and the other one-line branches only cast and forward, passing the
            // receiver as the helper's first argument.
            1 -> AddBankTransactionFragment.onSelectionResult(receiver as AddBankTransactionFragment, first as Int, second as Int)
            2 -> AndroidParagraph.b(receiver as TextRectMatcher, first as RectF, second as RectF)
            3 -> ArchivedIncomeExpenseCategoriesFragment.renderScreen(receiver as ArchivedIncomeExpenseCategoriesFragment, first as Composer, second as Int)
            4 -> BankAccountsFragment.renderContent(receiver as BankAccountsFragment, first as Composer, second as Int)
            5 -> BankTransactionsFragment.renderScreen(receiver as BankTransactionsFragment, first as Composer, second as Int)
            6 -> BasicTextKt.u(receiver as BasicTextState, first as TextLayoutCoordinates, second as Long)
            7 -> BillsListFragment.onFiltersComposeContent(receiver as BillsListFragment, first as Composer, second as Int)
            8 -> BookArchivedFragment.composeSearchAllBooksToggle(receiver as BookArchivedFragment, first as Composer, second as Int)
            9 -> BookArchivedPartnersFragment.renderSearchAllBooksToggle(receiver as BookArchivedPartnersFragment, first as Composer, second as Int)
            10 -> BottomSheetViewBill.composeChequeContent(receiver as BottomSheetViewBill, first as Composer, second as Int)
            11 -> BottomSheetViewInvoice.ChequeSectionContent(receiver as BottomSheetViewInvoice, first as Composer, second as Int)
            12 -> ChequeFormTopBarKt.previewContent(receiver as ChequeFormState, first as Composer, second as Int)
            13 -> ChequeListFragment.screenContent(receiver as ChequeListFragment, first as Composer, second as Int)
            14 -> ChequeQrScannerRoute.composeScanner(receiver as ChequeQrScannerRoute, first as Composer, second as Int)
            // Here second is passed without a cast, so a value of any type reaches the helper.
            15 -> ComposerKt.a(receiver as SlotRecord, first as Int, second)
            16 -> CreateBillComposableKt.createPaymentMethod(receiver as CreateBillViewModel, first as String, second as String)
            17 -> CreateInvoiceComposableKt.createFree(receiver as CreateInvoiceViewModel, first as String, second as String)
            18 -> DatePickerKt.j(receiver as DatePickerSizeState, first as IntSize, second as IntSize)
            19 -> DefaultTextContextMenuDropdownProvider_androidKt.c(receiver as ContextMenuDropdownState, first as Composer, second as Int)
            20 -> DragAndDropSourceNode.c(receiver as DragAndDropSourceNode, first as DragStartScope, second as Offset)
            21 -> EditBankTransactionFragment.onSelectionResult(receiver as EditBankTransactionFragment, first as Int, second as Int)
            22 -> EnterExitProductActivity.screenContent(receiver as EnterExitProductActivity, first as Composer, second as Int)
            23 -> {
                val policy = receiver as androidx.compose.foundation.layout.a0
                val scope = first as FlowMeasureScope
                val constraints = second as Constraints
                // overflowState is read once and used twice: for the Visible test and again when
                // the overflow is configured below.
                val overflowState = policy.j
                val itemCount = policy.g
                // Items are only broken down when there is something to lay out and room (or visible overflow) for it.
                val result = if (itemCount > 0 && policy.h != 0 && policy.i != 0 && (constraints.maxHeight != 0
                        || overflowState.type == FlowLayoutOverflow.OverflowType.Visible)) {
                    // The iterator is built over itemCount items from a provider tied to this
                    // scope and policy.
                    val iterator = MeasurablesIterator(itemCount, FlowMeasurableProvider(scope, policy))
                    // The count is stored on the overflow state before its measurables are set up.
                    overflowState.itemCount = itemCount
                    overflowState.setOverflowMeasurables(policy, constraints, FlowMeasurableProvider(policy, scope))
                    // Orientation comes from policy.a: true wraps the constraints as Horizontal
                    // and false as Vertical.
                    breakDownItems(scope, policy, iterator, policy.d, policy.f,
                        OrientationIndependentConstraints(constraints,
                            if (policy.a) LayoutOrientation.Horizontal else LayoutOrientation.Vertical),
                        policy.i, policy.h, policy.j)
                } else {
                    // Fallback when there is nothing to lay out. For example, itemCount 0, or
                    // maxHeight 0 with an overflow type other than Visible, yields a 0 by 0
                    // layout.
                    scope.layout(0, 0, placementBlock = PlacementBlock(6))
                }
                result
            }
            // first is forwarded without a cast; only the failure value is typed, and it may be
            // null.
            24 -> FutureKt.c(receiver as FutureCompletion, first, second as Throwable?)
            25 -> IncomeExpenseFragment.screenContent(receiver as IncomeExpenseFragment, first as Composer, second as Int)
            26 -> IncomeExpensePhotosSectionKt.photosSectionContent(receiver as List<*>, first as Composer, second as Int)
            27 -> {
                val dragObserver = receiver as DragObserver
                // Only the Offset in second reaches the observer; first is ignored.
                dragObserver.onDrag(second as Offset)
                Unit
            }
            28 -> {
                val activity = receiver as MainActivity
                val market = first as String
                val forceUpdate = second as Boolean
                // Market strings other than the three listed match no branch and do nothing.
                when (market) {
                    "bpay" -> activity.initBazaarService(BazaarUpdateCallback(activity, forceUpdate, market))
                    "mpay" -> {
                        activity.TAG
                        // The mpay path first checks that the store's package is installed on the
                        // device.
                        if (ActivityUtils.isPackageExists(activity.baseContext, "ir.mservices.market")) {
                            // requireNonNull makes a null package name throw NullPointerException,
                            // so no updater is built without one.
                            activity.myketUpdater = MyketUpdater(activity, Objects.requireNonNull(activity.packageName))
                            val updater = activity.myketUpdater
                            // The field is read back and null-checked because it is a mutable
                            // property; only a non-null updater is connected.
                            if (updater != null) {
                                updater.connectService()
                            }
                            activity.TAG
                            activity.myketUpdater
                        } else {
                            activity.TAG
                            // Without the store installed, a download dialog is shown instead. Its
                            // first argument is the inverse of forceUpdate, so forceUpdate = true
                            // passes false.
                            activity.appUpdateDialogManager.showDownloadAppDialog(!forceUpdate, market)
                        }
                    }
                    "gplay" -> activity.checkUpdateInPlay()
                }
                Unit
            }
            else -> ModalBottomSheetKt.j(receiver as SheetState, first as IntSize, second as Constraints)
        }
    }
}

package unnamed

import kotlinx.coroutines.launch
import android.content.Context
import android.view.View

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.contextmenu.ContextMenuUiKt
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.positionOnScreen
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavBackStackEntry
import androidx.navigation3.ui.NavDisplayKt

import kotlin.jvm.internal.Ref

import net.galrevo.booking.cheque.addedit.presentation.AddEditChequeScreenKt
import net.galrevo.booking.cheque.addedit.presentation.AddEditChequeViewModel
import net.galrevo.booking.cheque.addedit.presentation.components.SimpleShowDateFieldKt
import net.galrevo.booking.compose.components.BottomSheetScreensKt
import net.galrevo.booking.compose.components.FilterState
import net.galrevo.booking.compose.components.embeddedVideoPlayer.EmbeddedVideoPlayerKt
import net.galrevo.booking.compose.components.itemselector.ItemSelectorKt
import net.galrevo.booking.compose.components.itemselector.productSelector.ProductSelectorSectionKt
import net.galrevo.booking.compose.theme.GalrevoSpacing
import net.galrevo.booking.feature.income_expense.records.presentation.create.CreateIncomeExpenseComposableKt
import net.galrevo.booking.feature.income_expense.records.presentation.create.CreateIncomeExpenseScreenKt
import net.galrevo.booking.ui.create_bill_invoice.composable.add_new_product.AddNewProductComposableKt
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.section.UploadImageSheetKt
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.add_new_product.AddNewProductViewModel
import net.galrevo.booking.ui.onboarding_invocie.composable.add_new_product.OnBoardingAddNewProductComposableKt
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.add_new_product.OnBoardingAddNewProductViewModel
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerListKt
import net.galrevo.booking.ui.view.dialog.BottomSheetViewSharedBill
import net.galrevo.booking.ui.view.dialog.BottomSheetViewSharedInvoice
import net.galrevo.booking.ui.view.fragments.bankAccount.BankTransactionsFragment
import net.galrevo.booking.ui.view.fragments.product.ProductsFragment

/**
 * One class serves many lambdas: mode picks the call, and the three captured values and two invoke
 * arguments are cast to fixed types for that mode, so a value of the wrong type throws
 * ClassCastException. Any mode outside 0 to 24 falls to composeAttachmentSection.
 */
internal class ComposeLambdaWrapper : Function2<Any?, Any?, Any?> {
    val mode: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, mode: Int) {
        this.mode = mode
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Stored as first = callbacks and second = action; mode 11 reads them back in that order.
     */
    constructor(action: Function0<Unit>?, callbacks: DragCallbacks, view: View) : this(
        callbacks,
        action,
        view,
        11
    )

    /**
     * viewMode is stored as second and viewModel as third; mode 3 passes third before second, so
     * transactionsContent gets viewModel then viewMode.
     */
    constructor(fragment: BankTransactionsFragment, viewModel: StateHolder4, viewMode: StateHolder4) : this(
        fragment,
        viewMode,
        viewModel,
        3
    )

    /**
     * selection is stored as second and state as third; mode 20 passes third, first, second.
     */
    constructor(fragment: ProductsFragment, state: StateHolder4, selection: MutableState<*>?) : this(
        fragment,
        selection,
        state,
        20
    )

    /**
     * For most modes the two arguments are a Composer and an Int; modes 8, 10, 12, 13, 14, 16, 17,
     * 19, 20, 21 and 24 take other types here, and 16, 17 and 21 ignore composer.
     */
    override fun invoke(value: Any?, composer: Any?): Any? {
        return when (mode) {
            0 -> AddEditChequeScreenKt.renderTopBar(first as AddEditChequeViewModel,
                second as Function0<*>, third as StateHolder4, value as Composer?, composer as Int)
            1 -> AddNewProductComposableKt.composeDiscountSection(first as CurrencyUnit,
                second as AddNewProductViewModel, third as StateHolder4, value as Composer?, composer as Int)
            2 -> AndroidTextContextMenuToolbarProvider_androidKt.e(first as Modifier,
                second as MutableState<*>, third as Function2<*, *, *>, value as Composer?, composer as Int)
            3 -> BankTransactionsFragment.transactionsContent(
                first as BankTransactionsFragment,
                third as StateHolder4,
                second as StateHolder4,
                value as Composer?,
                composer as Int
            )
            4 -> BottomSheetScreensKt.composeAccountsSection(first as Modifier?,
                second as FilterState?, third as Function1<*, *>, value as Composer?, composer as Int)
            5 -> BottomSheetViewSharedBill.composeChequeRow(first as ChequeDto,
                second as ChequeStatus2, third as BottomSheetViewSharedBill, value as Composer?, composer as Int)
            6 -> BottomSheetViewSharedInvoice.renderChequeCard(first as ChequeDto,
                second as ChequeStatus2, third as BottomSheetViewSharedInvoice, value as Composer?, composer as Int)
            7 -> ContextMenuUiKt.a(first as Modifier?, second as ContextMenuState?,
                third as Function1<*, *>, value as Composer?, composer as Int)
            8 -> CreateIncomeExpenseComposableKt.onTitleAndNoteChanged(first as Function1<*, *>,
                second as CreateIncomeExpenseUiState, third as FocusManager,
                value as String, composer as String)
            9 -> CreateIncomeExpenseScreenKt.createWarningCard(first as CreateIncomeExpenseUiState,
                second as FocusManager, third as FragmentActivity, value as Composer?,
                composer as Int)
            // ref holds the node's last on-screen position packed into a Long. If the node itself
            // moved, that movement is added to nodeOffset, so pointer positions stay in one frame.
            // Example: last (100, 200), now (100, 180), so nodeOffset shifts by (0, -20).
            10 -> {
                val node = first as DragGestureNode
                val ref = second as Ref.LongRef
                val pointerEventData = third as PointerEventData
                val event = value as PointerEvent2
                val offset = composer as Offset

                // 1. Calculate how far the node itself moved on screen
                val current = node.requireLayoutCoordinates().positionOnScreen()
                if (current != Offset(ref.element)) {
                    val delta = current - Offset(ref.element)
                    // 2. Shift the node offset by that movement
                    node.nodeOffset += delta
                }
                // Stored on every event, moved or not, so the next event compares against this
                // position.
                ref.element = current.packedValue
                // 3. Add the change to the velocity tracker and pass the drag on
                pointerEventData.addPointerInputChange(event, node.nodeOffset)

                // trySend never suspends; with no channel, or a full or closed one, this delta is
                // dropped.
                node.channel?.trySend(DragDeltaEvent(offset, false))
                Unit
            }
            11 -> EmbeddedVideoPlayerKt.videoPlayerContent(second as Function0<*>?, first as DragCallbacks, third as View,
                value as Composer?, composer as Int)
            12 -> ItemSelectorKt.onItemSelected(
                first as Function2<*, *, *>,
                second as FocusManager,
                third as MutableState<*>,
                value as String,
                composer
            )
            13 -> LazyStaggeredGridDslKt.d(first as PaddingValues, second as StaggeredLayoutConfig?,
                third as Arrangement.Horizontal?, value as Density, composer as Constraints)
            14 -> LazyStaggeredGridDslKt.e(first as PaddingValues, second as StaggeredLayoutConfig?,
                third as Arrangement.Vertical?, value as Density, composer as Constraints)
            15 -> NavDisplayKt.c(first as List<*>?, second as AnimatedTransitionState?,
                third as Transition<*>?, value as Composer?, composer as Int)
            16 -> {
                // value is the Float handed to PairSeekAnimation; composer is not used.
                (first as CoroutineScope).launch(kotlin.coroutines.EmptyCoroutineContext, kotlinx.coroutines.CoroutineStart.DEFAULT, PairSeekAnimation(
                        value as Float,
                        second as SeekableTransitionState<*>,
                        third as Pair<*, *>,
                        null
                    ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                Unit
            }
            17 -> {
                // As in mode 16, but with a NavBackStackEntry in place of the Pair.
                (first as CoroutineScope).launch(kotlin.coroutines.EmptyCoroutineContext, kotlinx.coroutines.CoroutineStart.DEFAULT, EntrySeekAnimation(
                        value as Float,
                        second as SeekableTransitionState<*>,
                        third as NavBackStackEntry,
                        null
                    ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                Unit
            }
            18 -> OnBoardingAddNewProductComposableKt.discountSectionContent(
                first as CurrencyUnit,
                second as OnBoardingAddNewProductViewModel,
                third as StateHolder4,
                value as Composer?,
                composer as Int
            )
            19 -> ProductSelectorSectionKt.onProductClicked(
                first as Function2<*, *, *>,
                second as Function1<*, *>,
                third as FocusManager,
                value as String?,
                composer as ProductSelection?
            )
            20 -> ProductsFragment.productItemClicked(
                third as StateHolder4,
                first as ProductsFragment,
                second as MutableState<*>,
                value as Int,
                composer as View
            )
            21 -> {
                // consumedTotal is the running amount already scrolled toward target, so each call
                // scrolls only the remainder. Example: target 50, consumed 30, so 20 is requested;
                // only what scrollBy reports as consumed is added back, which may be less.
                // reverseIfNeeded is applied on the way in and out so the two sign flips cancel.
                val consumedTotal = first as FloatHolder
                val scrollingLogic = second as ScrollingLogic
                val animationScope = third as AnimationScope2
                val target = value as Float
                val consumed = with(scrollingLogic) {
                    animationScope.scrollBy(
                        (target - consumedTotal.value).reverseIfNeeded().toOffset(),
                        NestedScrollSource.UserInput
                    ).toFloat().reverseIfNeeded()
                }
                consumedTotal.value += consumed
                Unit
            }
            22 -> SharedPartnerListKt.buildFab(
                first as GalrevoSpacing?,
                second as Context?,
                third as AppTypography?,
                value as Composer?,
                composer as Int
            )
            23 -> SimpleShowDateFieldKt.renderDatePicker(first as JalaliDate?,
                second as Function1<*, *>, third as MutableState<*>?,
                value as Composer?, composer as Int)
            24 -> TextFieldSelectionState.e(first as Ref.LongRef,
                second as TextFieldSelectionState, third as Ref.LongRef?, value as PointerEvent2?, composer as Offset)
            else -> UploadImageSheetKt.composeAttachmentSection(first as String?,
                second as ItemPair?, third as MutableState<*>,
                value as Composer?, composer as Int)
        }
    }
}

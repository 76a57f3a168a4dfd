/*
 * Packs one of five callbacks into a single one-argument function. kind picks the branch, the four
 * slots hold that branch's captured values, and flag holds a captured boolean. invoke casts each
 * slot back to its type and forwards them together with the argument. The secondary constructors
 * fix kind and the slot order for kinds 1 to 3, while kind 0 and every other value come only
 * through the primary constructor. A slot of the wrong type for its kind is not caught when the
 * object is built and only fails with ClassCastException when invoke runs.
 */
package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.MenuKt
import androidx.compose.ui.geometry.Offset
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.internal.NavControllerImpl
import androidx.paging.compose.LazyPagingItems
import kotlin.collections.ArrayDeque
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.LongRef
import net.galrevo.booking.cheque.selector.presentation.renderChequeList
import net.galrevo.booking.ui.create_bill_invoice.activity.buildInvoiceGraph

class ComposeLambdaWrapper6(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val flag: Boolean
) : Function1<Any?, Any?> {

    // kind 1
    constructor(flag: Boolean, first: MutableTransitionState<*>, second: MenuOriginState, third: AnimatedState, fourth: AnimatedState) :
        this(1, first, second, third, fourth, flag)

    // kind 2
    constructor(first: BooleanRef, second: BooleanRef, third: NavControllerImpl, flag: Boolean, fourth: ArrayDeque<*>) :
        this(2, first, second, third, fourth, flag)

    // kind 3
    constructor(first: LazyPagingItems<*>, flag: Boolean, second: Function1<*, *>, third: Function0<*>, fourth: Function1<*, *>) :
        this(3, first, second, third, fourth, flag)

    /**
     * p1 is cast to the receiver its branch needs, so the caller must pass a NavGraphBuilder,
     * LayerScope, NavBackStackEntry, ChequeListScope or Offset that matches kind.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val state = first as BillInvoiceState
                val actions = second as BillInvoiceActions
                val argument = third as String
                val navigator = fourth as InvoiceNavigator
                // flag goes to buildInvoiceGraph third, between the actions and the string
                // argument, so the call order differs from the slot order.
                return buildInvoiceGraph(state, actions, flag, argument, navigator, p1 as NavGraphBuilder)
            }
            1 -> {
                val startButtonOvershootValue = first as MutableTransitionState<*>
                val paddingValue = second as MenuOriginState
                val onDrawDarkStateHolder = third as AnimatedState
                val onDrawDarkStateHolder2 = fourth as AnimatedState
                return MenuKt.c(flag, startButtonOvershootValue, paddingValue, onDrawDarkStateHolder, onDrawDarkStateHolder2, p1 as LayerScope)
            }
            2 -> {
                val flagRef = first as BooleanRef
                val otherFlagRef = second as BooleanRef
                val navControllerImpl = third as NavControllerImpl
                val deque = fourth as ArrayDeque<*>
                return NavControllerImpl.n(flagRef, otherFlagRef, navControllerImpl, flag, deque, p1 as NavBackStackEntry)
            }
            3 -> {
                val lazyPagingItems = first as LazyPagingItems<*>
                val firstCallback = second as Function1<*, *>
                val action = third as Function0<*>
                val secondCallback = fourth as Function1<*, *>
                // The three callbacks are passed as star-projected functions, and their argument
                // types are not checked here.
                return renderChequeList(lazyPagingItems, flag, firstCallback, action, secondCallback, p1 as ChequeListScope)
            }
            else -> {
                // Every kind other than 0 to 3, including negative values, lands here and reads
                // LongRef, TextFieldSelectionState, DragHandleInfo and LongRef from the slots.
                val startRef = first as LongRef
                val selectionState = second as TextFieldSelectionState
                val dragInfo = third as DragHandleInfo
                val endRef = fourth as LongRef
                return TextFieldSelectionState.j(startRef, selectionState, flag, dragInfo, endRef, p1 as Offset)
            }
        }
    }
}

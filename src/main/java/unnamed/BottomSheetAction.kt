/*
 * Zero-argument action bound to a coroutine scope, a sheet state, some text and a shared filter
 * reference: variant 0 hides the filters sheet and notifies, and any other variant shows it.
 */
package unnamed

import androidx.compose.material3.SheetState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import net.galrevo.booking.compose.components.hideFiltersSheetAndNotify
import net.galrevo.booking.compose.components.showFiltersSheet

/**
 * Implementing () -> Unit lets an instance be passed wherever a plain callback is expected; both
 * sheet helpers get the ObjectRef itself, not its current value.
 */
class BottomSheetAction(
    val contextBlock: CoroutineScope,
    val sheetState: SheetState,
    val text: String,
    val model: Ref.ObjectRef<NullableFilterState<IncomeExpenseFilterModel>?>,
    val label: (NullableFilterState<IncomeExpenseFilterModel>?) -> Unit,
    val variant: Int,
) : () -> Unit {
    override fun invoke() = when (variant) {
        0 -> {
            contextBlock.hideFiltersSheetAndNotify(sheetState, text, model, label)
        }

        else -> {
            contextBlock.showFiltersSheet(sheetState, text, model, label)
        }
    }
}

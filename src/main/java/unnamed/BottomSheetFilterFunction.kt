/*
 * Routes one incoming value to one of four filter handlers picked by index, passing each the
 * shared result reference and key. Index 0 casts the value to a list of ints, and every other
 * index casts it to FilterOption, so a value of the wrong type throws ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.Ref
import net.galrevo.booking.compose.components.FilterOption
import net.galrevo.booking.compose.components.onDateSpanChanged
import net.galrevo.booking.compose.components.onFilterListChanged
import net.galrevo.booking.compose.components.onSortChanged
import net.galrevo.booking.compose.components.onSortChangedWithRef

class BottomSheetFilterFunction(
    private val resultRef: Ref.ObjectRef<FilterResult>,
    private val key: String,
    private val index : Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?): Unit =
        when (index) {
            0 -> {
                onFilterListChanged(resultRef, key, value as List<Int>)
            }
            1 -> {
                onSortChanged(resultRef, key, value as FilterOption)
            }
            2 -> {
                onDateSpanChanged(resultRef, key, value as FilterOption)
            }
            else -> {
                // Any index other than 0, 1 or 2, including a negative one, ends up here.
                onSortChangedWithRef(resultRef, key, value as FilterOption)
            }
        }
}

/*
 * Packs many unrelated two-argument operations into one Function2, picked by the index given at
 * construction: coroutine context folding, saved-state lists for date pickers, pagers and lazy
 * lists, filter item keys, dropdown position calculations and an animation transform. Each branch
 * casts p1 and p2 to the types it needs, so a wrong argument type throws ClassCastException
 * instead of returning null. Several branches read only p2, and one ignores both arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View

import androidx.camera.camera2.internal.compat.workaround.EncoderProfilesProviderFallback
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExposedDropdownMenuPositionProvider
import androidx.compose.material3.internal.DropdownMenuPositionProvider
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.okio.OkioStorage

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.debug.internal.ConcurrentWeakMap

import net.galrevo.booking.feature.income_expense.categories.presentation.components.category.previewTwoStringCallback
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.filterItemKey as overallFilterItemKey
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.statusCardSpec
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.unitForFilterView
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.unitForSubjectView
import net.galrevo.booking.ui.sharedpartner_compose.utils.filterItemKey as decimalFilterItemKey

import okio.FileSystem
import okio.Path

/** Two-argument function whose behaviour is selected by [index]. */
class IndexedFunction2(
    val index: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            // A result is returned from every branch, so the when is only used to pick the
            // operation.
            0 -> return ConcurrentWeakMap.b(p1, p2)
            1 -> {
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineElement

                // Adds the element while keeping the interceptor as the last element
                val removed = context.minusKey(element.key)
                // When nothing but MainDispatchers remains after removing the element's key, the
                // element is returned alone.
                if (removed === MainDispatchers) return element

                // A context interceptor, if present, is moved so that it ends up last in the
                // combined context.
                val interceptor = removed[ContextInterceptorKey] as ContextInterceptor?
                if (interceptor == null) return CombinedContext(removed, element)

                val left = removed.minusKey(ContextInterceptorKey)
                if (left === MainDispatchers) return CombinedContext(element, interceptor)
                return CombinedContext(CombinedContext(left, element), interceptor)

            }
            2 -> {
                val prev = p1 as Boolean
                val element = p2 as CoroutineElement
                // The cast of p2 still throws if it is not a CoroutineElement; the result is p1
                // unchanged.
                return prev
            }
            // Branches 3 and 4 both combine the context and element with the standard plus.
            3 -> return (p1 as CoroutineContext) + (p2 as CoroutineElement)
            4 -> return (p1 as CoroutineContext) + (p2 as CoroutineElement)
            5 -> return DataStoreImpl.c(p1 as DataStoreUpdate, p2 as Throwable)
            // Saves date picker state as five values read from p2: selected date, displayed month,
            // first and last year of the range, and display mode.
            6 -> return listOf(
                (p2 as DelegateState).selectedDateMillis,
                p2.displayedMonthMillis,
                p2.yearRange.first,
                p2.yearRange.last,
                (p2.displayModeState.value as StateValue).value
            )
            // The range variant saves six values: start and end dates, displayed month, year range
            // bounds and display mode.
            7 -> return listOf(
                (p2 as DateRangeState).selectedStartDateMillis,
                p2.selectedEndDateMillis,
                p2.displayedMonthMillis,
                p2.yearRange.first,
                p2.yearRange.last, (p2.displayModeState.value as StateValue).value
            )
            8 -> return decimalFilterItemKey((p1 as Int), (p2 as OverallStatusFilter))
            // The page offset is clamped to between -0.5 and 0.5, so an offset of 0.8 is saved as
            // 0.5.
            9 -> return listOf(
                (p2 as PagerStateHolder).currentPage,
                p2.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f),
                p2.pageCount
            )
            10 -> return (p2 as DrawerState).currentValue
            11 -> return DropdownMenuPositionProvider.a(p1 as IntRect, p2 as IntRect)
            12 -> return EncoderProfilesProviderFallback.a(p1 as String, p2 as FeatureList)
            13 -> return ExposedDropdownMenuPositionProvider.a(p1 as IntRect, p2 as IntRect)
            // Compares the two arguments with ==, which calls equals and is true when both are
            // null.
            14 -> return p1 == p2
            15 -> return previewTwoStringCallback(p1 as String, p2 as String)
            16 -> return LazyGridIntervalContent.j(p1 as SpanScope, p2 as Int)
            17 -> return LazyGridState.a(p1 as StateSaverScope, p2 as LazyGridState)
            // Branches 18 and 19 save a grid's first visible item index and scroll offset as two
            // values.
            18 -> return listOf(
                (p2 as LazyGridState).firstVisibleItemIndex,
                p2.firstVisibleItemScrollOffset
            )
            19 -> return listOf(
                (p2 as LazyGridState).firstVisibleItemIndex,
                p2.firstVisibleItemScrollOffset
            )
            20 -> return LazyListState.b(p1 as StateSaverScope, p2 as LazyListState)
            // Branches 21 and 22 save the same two values for a lazy list.
            21 -> return listOf(
                (p2 as LazyListState).firstVisibleItemIndex,
                p2.firstVisibleItemScrollOffset
            )
            22 -> return listOf(
                (p2 as LazyListState).firstVisibleItemIndex,
                p2.firstVisibleItemScrollOffset
            )
            23 -> return LazyStaggeredGridState.a(
                p1 as StateSaverScope,
                p2 as LazyStaggeredGridState
            )
            // Both arguments are ignored; content fades in on a critically damped spring with
            // stiffness 1600 and scales out to 70 percent.
            24 -> return ContentTransform(
                fadeIn(spring(dampingRatio = 1.0f, stiffness = 1600.0f)),
                scaleOut(targetScale = 0.7f)
            )
            // The arguments are passed in reverse order: p2 is the FileSystem and p1 the Path.
            25 -> return OkioStorage.c(p2 as FileSystem, p1 as Path)
            26 -> return overallFilterItemKey(
                (p1 as Int), (p2 as OverallStatusFilter2)
            )
            27 -> return unitForSubjectView(
                (p1 as Int), (p2 as View)
            )
            // Both arguments are cast to IntSize before being passed on.
            28 -> return statusCardSpec((p1 as IntSize), (p2 as IntSize))
            else -> return unitForFilterView(
                (p1 as Int),
                (p2 as View)
            )
        }
    }


}

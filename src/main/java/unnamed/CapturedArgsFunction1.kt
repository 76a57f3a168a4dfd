/*
 * Holds up to five captured values and an integer count in one Function1. On invoke, it forwards
 * them with the single argument to one of four static targets picked by kind: a bank SMS size
 * query (0), a chip text field change handler (1), a lazy grid prefetch step (2) or a navigation
 * rail placement step (any other kind). Each secondary constructor fixes which slot each value
 * lands in, and invoke must read the same slots back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.`LazyGridState$prefetchScope$1`
import androidx.compose.material3.`WideNavigationRailKt$WideNavigationRailLayout$1$2`
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Ref
import net.galrevo.booking.compose.components.customTextField.chipTextFiled.ChipTextFiledKt
import net.galrevo.booking.feature.bank_sms.data.local.dao.BankSmsDao_Impl

class CapturedArgsFunction1 private constructor(
  private val first: Any?,
  private val second: Any?,
  private val third: Any?,
  private val fourth: Any?,
  private val fifth: Any?,
  private val kind: Int,
  private val count: Int,
) : Function1<Any?, Any?> {
  /**
   * Kind 3 layout: scope goes first, ref second, vertical third, placementInfo fourth and list
   * fifth, which is not the parameter order, so invoke reads fifth back as the list.
   */
  constructor(
    count: Int,
    scope: MeasureScope?,
    ref: Ref.ObjectRef<Int>?,
    list: ArrayList<Placeable?>?,
    vertical: Arrangement.Vertical?,
    placementInfo: RailPlacementInfo?,
  ) : this(
    first = scope,
    second = ref,
    third = vertical,
    fourth = placementInfo,
    fifth = list,
    kind = 3,
    count = count,
  )

  /**
   * General form taking kind and the five slots in order. A non-generic value of the wrong type
   * only surfaces as a ClassCastException when invoke runs.
   */
  constructor(
    count: Int,
    kind: Int,
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
    fifth: Any?,
  ) : this(
    first = first,
    second = second,
    third = third,
    fourth = fourth,
    fifth = fifth,
    kind = kind,
    count = count,
  )

  /**
   * Kind 2 layout: indexRef goes first, lines second, mapper third, measureResult fourth and list
   * fifth, and invoke passes fifth as the target's first argument.
   */
  constructor(
    list: ArrayList<Int>?,
    indexRef: IndexRef?,
    lines: kotlin.collections.List<Int>?,
    mapper: Function1<Int, Any>?,
    count: Int,
    measureResult: LazyGridMeasureResult?,
  ) : this(
    first = indexRef,
    second = lines,
    third = mapper,
    fourth = measureResult,
    fifth = list,
    kind = 2,
    count = count,
  )

  override fun invoke(arg: Any?): Any? =
    when (kind) {
      // The argument to invoke is the database connection, and count is passed between the fourth
      // and fifth slots.
      0 ->
        BankSmsDao_Impl.getSmsSizeFlowQuery(
          this.first as String?,
          this.second as String?,
          this.third as String?,
          this.fourth as Long?,
          this.count,
          this.fifth as List<Int>?,
          arg as DatabaseConnection?,
        )
      1 ->
        ChipTextFiledKt.onTextValueChange(
          this.first as ChipFieldState?,
          this.second as Function2<TextFieldValue?, TextFieldValue?, String>?,
          this.third as StateValue?,
          this.fourth as StateValue?,
          this.count,
          this.fifth as StateValue?,
          arg as TextFieldValue?,
        )
      // The argument to invoke is the prefetch request scope.
      2 ->
        `LazyGridState$prefetchScope$1`.a(
          this.fifth as MutableList<Any>?,
          this.first as IndexRef?,
          this.second as List<Int>?,
          this.third as Function1<Int, Any>?,
          this.count,
          this.fourth as LazyGridMeasureResult?,
          arg as PrefetchRequestScope?,
        )
      else ->
        `WideNavigationRailKt$WideNavigationRailLayout$1$2`.a(
          this.count,
          this.first as MeasureScope?,
          this.second as Ref.ObjectRef<Int?>?,
          this.fifth as List<Placeable?>?,
          this.third as Arrangement.Vertical?,
          this.fourth as RailPlacementInfo?,
          arg as Placeable.PlacementScope?,
        )
    }
}

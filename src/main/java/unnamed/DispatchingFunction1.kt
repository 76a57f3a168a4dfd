/*
 * Runs one of many fixed one-argument operations, chosen by the kind given at construction, so a
 * single class can stand in for many function values. Each branch casts the argument to the type
 * it needs and returns that branch's result, so an argument of the wrong type throws
 * ClassCastException. The branches format text, call Compose lazy list, grid and text field
 * helpers, or fill a class serial descriptor with JSON element kinds.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListMeasureKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyGridStateKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.time.InstantKt
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import net.galrevo.booking.compose.components.itemselector.ItemSelectorKt
import net.galrevo.booking.compose.ui.InvoiceLoadingStatusDialogKt
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.InvoiceSettingDrawerKt
import net.galrevo.booking.ui.view.customView.InvoiceItemsView

// One function object standing for many small lambdas; kind picks which one runs.
class DispatchingFunction1(val kind: Int) : (Any?) -> Any? {
    /**
     * kind never changes after construction, so an instance always takes the same branch, and any
     * kind outside 0 to 28 falls to the else branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> InstantKt.f(p1 as Char)
        1 -> InstantKt.d(p1 as Char)
        2 -> {
            // Destructuring needs a Pair: for example, Pair("a", 1) gives "a: 1".
            val (key, value) = p1 as Pair<*, *>
            "$key: $value"
        }
        3 -> InvoiceItemsView.unitTitle(p1 as CategoryWithScoreResponse2)
        4 -> (p1 as ProductForProductAdapter).product.displayKey()
        5 -> InvoiceLoadingStatusDialogKt.ignorePdfBoolean(p1 as Boolean)
        6 -> InvoiceLoadingStatusDialogKt.checkStringNonNull(p1 as String)
        7 -> InvoiceLoadingStatusDialogKt.ignoreDialogString(p1 as String)
        8 -> InvoiceLoadingStatusDialogKt.ignoreDialogBoolean(p1 as Boolean)
        9 -> InvoiceLoadingStatusDialogKt.checkDialogString(p1 as String)
        10 -> InvoiceLoadingStatusDialogKt.createFadeTransform(p1 as AnimatedTransitionState)
        11 -> InvoiceLoadingStatusDialogKt.divideBySix(p1 as Int)
        12 -> InvoiceLoadingStatusDialogKt.ignoreSuccessBoolean(p1 as Boolean)
        13 -> InvoiceLoadingStatusDialogKt.ignoreSuccessString(p1 as String)
        14 -> InvoiceSettingDrawerKt.handleSettingBoolean(p1 as Boolean)
        15 -> ItemSelectorKt.ignoreValue(p1 as Boolean)
        16 -> {
            // Adds one named element per JSON element kind to the builder. kotlinx.serialization
            // numbers elements in the order they are added, so reordering these calls changes each
            // element's index. The branch itself returns Unit.
            val pair = p1 as ClassSerialDescriptorBuilder
            pair.element("JsonPrimitive", DeferredDescriptor(DefaultProviderGetter(6)))
            pair.element("JsonNull", DeferredDescriptor(DefaultProviderGetter(7)))
            pair.element("JsonLiteral", DeferredDescriptor(kotlinx.serialization.json.a_2()))
            pair.element("JsonObject", DeferredDescriptor(DefaultProviderGetter(8)))
            pair.element("JsonArray", DeferredDescriptor(DefaultProviderGetter(9)))
        }
        17 -> {
            // Both casts are checked at use, so the key must be a String and the value a
            // SerializableValue. The key goes through QuotedStrings.appendQuoted, then ':' and the
            // value's toString follow.
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as SerializableValue
            val builder = StringBuilder()
            QuotedStrings.appendQuoted(builder, key)
            builder.append(':').append(value).toString()
        }
        18 -> LazyGridIntervalContent.g(p1 as GridItemSpanScope)
        19 -> LazyGridMeasureKt.c(p1 as Placeable.PlacementScope)
        20 -> LazyGridState.d(p1 as List<*>)
        21 -> LazyGridStateKt.d(p1 as Int)
        22 -> LazyGridStateKt.b(p1 as Int)
        23 -> LazyListMeasureKt.a(p1 as Placeable.PlacementScope)
        // This kind ignores its argument and always returns null.
        24 -> null
        25 -> LazyListState.a(p1 as List<*>)
        26 -> LazyStaggeredGridMeasureKt.b(p1 as Placeable.PlacementScope)
        27 -> LazyStaggeredGridState.b(p1 as List<*>)
        28 -> LegacyTextFieldState.d(p1 as TextFieldValue)
        else -> {
            // The cast only checks the type and the result is discarded, so a non-List argument
            // throws and a List gives Unit.
            p1 as List<*>
            Unit
        }
    }
}

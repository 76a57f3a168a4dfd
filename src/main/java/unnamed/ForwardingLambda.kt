/*
 * Adapts stored values into a two-argument function for one of three targets: a category settings
 * composable, a province/city dialog composable, or a text field selection handler. The four
 * generic slots and the flag hold different things per target, so each variant casts them to its
 * own types. The call arguments become a Composer and an Int for the composables, or a pointer
 * change and an Offset for the selection handler.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import java.io.Serializable
import kotlin.jvm.internal.Ref
import net.galrevo.booking.feature.income_expense.categorySettings.presentation.IncomeExpenseCategorySettingsFragment
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.section.provinceCityDialogContent

class ForwardingLambda(
    private val first: Serializable,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val flag: Boolean,
    private val variant: Int
) : (Any?, Any?) -> Any? {

    /**
     * Builds the variant 1 form. The title goes into first, which must be Serializable, and items,
     * onSelect and state fill the other slots in the order variant 1 reads them back.
     */
    constructor(
        flag: Boolean,
        items: List<*>,
        onSelect: Function1<*, *>,
        title: String,
        state: se8
    ) : this(title, items, onSelect, state, flag, 1)

    // Each variant passes its captured values together with both arguments to its own target
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> IncomeExpenseCategorySettingsFragment.categorySettingsContent(
                first as String,
                second as String,
                third as String,
                fourth as IncomeExpenseCategorySettingsFragment,
                flag,
                p1 as Composer,
                p2 as Int
            )
            1 -> provinceCityDialogContent(
                flag,
                second as List<*>,
                third as Function1<*, *>,
                first as String,
                fourth as se8,
                p1 as Composer,
                p2 as Int
            )
            else -> TextFieldSelectionState.h(
                first as Ref.LongRef,
                second as TextFieldSelectionState,
                third as xt5,
                fourth as Ref.LongRef,
                flag,
                p1 as PointerInputChange,
                p2 as Offset
            )
        }
    }
}

/*
 * Adapts a one-argument Kotlin function into a two-argument one for Compose callbacks, with an
 * integer kind choosing how the two arguments become a call. Kinds 0, 1 and 3 to 6 hand the
 * function and both arguments to a helper and return whatever it returns. Kind 2, kind 7 and every
 * other value invoke the function directly and return the Unit value.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.compose.components.custom_textfield.PhoneTextFieldKt;
import net.galrevo.booking.feature.income_expense.records.presentation.create.CreateIncomeExpenseComposableKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.OverallStatusKt;
import net.galrevo.booking.ui.sharedpartner_compose.utils.DecimalOverallStatusKt;

public final class ComposeLambdaFunction implements Function2 {
    public final int kind;
    public final Function1 function;

    public ComposeLambdaFunction(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit result = Unit.a;
        Function1 function = this.function;
        switch (this.kind) {
            // Arguments are cast to the types each helper expects; a mismatch throws
            // ClassCastException.
            case 0: return CreateIncomeExpenseComposableKt.onDateTimeSelected((String) p1, (String) p2, function);
            case 1: return DecimalOverallStatusKt.subjectItemClick(function, (Integer) p1, (OverallStatusSubject) p2);
            case 2:
                PointerEvent2 p = (PointerEvent2) p1;
                Offset offset = (Offset) p2;
                // getClass() makes a null first argument throw NullPointerException before the
                // function runs.
                p.getClass();
                // The function receives the pointer event's own offset wrapped in a DrawOffset.
                function.invoke(new DrawOffset(p.offset));
                return result;
            case 3:
                return LazyGridIntervalContent.h(function, (LazyGridItemSpanScope) p1, (Integer) p2);
            case 4: return OverallStatusKt.invokeFilterClick(function, (Integer) p1, (OverallStatusFilter2) p2);
            case 5: return OverallStatusKt.invokeSubjectClick(function, (Integer) p1, (OverallStatusEntry) p2);
            case 6: return PhoneTextFieldKt.clearIcon(function, (Composer) p1, (Integer) p2);
            // Kind 7 and the default behave alike: only the first argument reaches the function.
            case 7:
                function.invoke(p1);
                return result;
            default:
                function.invoke(p1);
                return result;
        }
    }
}

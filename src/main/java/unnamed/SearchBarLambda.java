/*
 * Holds a query state, a change callback and a placeholder. When invoked with an inner text field,
 * a Composer and an int, it calls renderSearchTextField for lambdaId 0 or renderSearchBarTextField
 * for any other id, passing all six values on. The third argument must be an Integer, since it is
 * unboxed.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import net.galrevo.booking.compose.ui.SearchBarKt;

public final class SearchBarLambda implements Function3 {
    public final int lambdaId;
    public final ValueWithSetter $query$delegate;
    public final Function1 $onValueChange;
    public final String $placeholder;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.lambdaId) {
            case 0: {
                Function2 innerTextField = (Function2) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                return SearchBarKt.renderSearchTextField(this.$query$delegate, this.$onValueChange, this.$placeholder, innerTextField, composer, changed);
            }
            default: {
                Function2 innerTextField = (Function2) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                return SearchBarKt.renderSearchBarTextField(this.$query$delegate, this.$onValueChange, this.$placeholder, innerTextField, composer, changed);
            }
        }
    }

    /**
     * The parameter order differs from the field order: the callback comes before the query state.
     */
    public SearchBarLambda(int lambdaId, Function1 function1, ValueWithSetter mutableState$delegate, String str) {
        this.lambdaId = lambdaId;
        this.$query$delegate = mutableState$delegate;
        this.$onValueChange = function1;
        this.$placeholder = str;
    }
}

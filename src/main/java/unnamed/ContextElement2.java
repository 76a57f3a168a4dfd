/*
 * Lets a single element act as a whole Modifier chain of one. foldIn applies the operation once to
 * this element. all and any both return the predicate's answer for this element alone.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ContextElement2 extends Modifier {
    @Override
    public default Object foldIn(Object object, Function2 function2) {
        return function2.invoke(object, this);
    }

    @Override
    public default boolean all(Function1 function1) {
        return (Boolean)function1.invoke((Object)this);
    }

    @Override
    public default boolean any(Function1 function1) {
        return (Boolean)function1.invoke((Object)this);
    }
}

/*
 * A no-argument Kotlin lambda that reports two things in fixed order when invoked: the text "main"
 * to one callback, then the decimal text of a stored int to the other.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MainThreadCallback extends Lambda implements Function0 {
    public final Function1 $onMain;
    public final Function1 $onValue;
    public final int $value;

    /**
     * The parameters are the int, the callback for "main" and the callback for the value. Arity 0
     * matches Function0.
     */
    public MainThreadCallback(int i, Function1 function1, Function1 function12) {
        super(0);
        this.$onMain = function1;
        this.$onValue = function12;
        this.$value = i;
    }

    @Override
    public final Object invoke() {
        this.$onMain.invoke("main");
        // Runs after the first callback returns; for value −7 it passes "-7".
        this.$onValue.invoke(String.valueOf(this.$value));
        return Unit.INSTANCE;
    }
}

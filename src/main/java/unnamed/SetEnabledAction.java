/*
 * Sets a boolean on a semantics target each time it is invoked. The value is true only when
 * enabled is false and condition returns true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SetEnabledAction extends FunctionWithArity implements Function1 {
    public final Function0 condition;
    public final boolean enabled;

    public SetEnabledAction(boolean z, Function0 function0) {
        super(1);
        this.enabled = z;
        this.condition = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SemanticsTarget semanticsTarget = (SemanticsTarget) obj;
        boolean z = false;
        // When enabled is true, the condition is never invoked and false is set. When enabled is
        // false, the condition's result is set.
        if (!this.enabled && ((Boolean) this.condition.invoke()).booleanValue()) {
            z = true;
        }
        ((BooleanSetter) semanticsTarget).setValue(z);
        return Unit.INSTANCE;
    }
}

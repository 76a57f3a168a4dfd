/*
 * Flow collector that writes each emitted value into a ValueWithSetter through setValue and then
 * returns Unit without suspending. Every kind branch makes the same call, so kind does not change
 * the outcome.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StateSetter implements FlowCollector {
    public final int kind;
    public final ValueWithSetter state;

    public StateSetter(ValueWithSetter valueWithSetter, int i) {
        this.kind = i;
        this.state = valueWithSetter;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ValueWithSetter valueWithSetter = this.state;
        switch (i) {
            case 0:
                valueWithSetter.setValue(obj);
                break;
            case 1:
                valueWithSetter.setValue(obj);
                break;
            case 2:
                valueWithSetter.setValue(obj);
                break;
            default:
                valueWithSetter.setValue(obj);
                break;
        }
        return unit;
    }
}

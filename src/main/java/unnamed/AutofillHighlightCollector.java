/*
 * Receives flow values and acts on the target according to kind, returning Unit.a in every case.
 * Kind 0 turns off the autofill highlight of a TextFieldDecoratorModifierNode and ignores the
 * value. Any other kind reads a Function1 from a StateHolder4 and passes it the value as a
 * Boolean.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class AutofillHighlightCollector implements FlowCollector {
    public final int kind;
    public final Object target;

    public AutofillHighlightCollector(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int kind = this.kind;
        Unit unit = Unit.a;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((TextFieldDecoratorModifierNode) target).setAutofillHighlightOn(false);
                return unit;
            default:
                ((Function1) ((StateHolder4) target).getValue()).invoke((Boolean) value);
                return unit;
        }
    }
}

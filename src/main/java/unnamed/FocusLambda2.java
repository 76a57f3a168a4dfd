/*
 * Function1 that takes an AmountFieldState, changes focus through the held FocusManager according
 * to kind, and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusLambda2 extends Lambda implements Function1 {
    public final int kind;
    public final FocusManager focusManager;

    public FocusLambda2(FocusManager focusManager, int kind) {
        super(1);
        this.kind = kind;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        FocusManager focusManager = this.focusManager;
        switch (this.kind) {
            case 0:
                ((AmountFieldState) object).getClass();
                // getClass makes a null argument throw before focus changes. Kind 0 then clears
                // focus, passing false.
                focusManager.clearFocus(false);
                break;
            case 1:
                ((AmountFieldState) object).getClass();
                // Kind 1 and every other kind both call moveFocus_3ESFkO8 with 3.
                focusManager.moveFocus_3ESFkO8(3);
                break;
            default:
                ((AmountFieldState) object).getClass();
                focusManager.moveFocus_3ESFkO8(3);
                break;
        }

        return unit;
    }
}

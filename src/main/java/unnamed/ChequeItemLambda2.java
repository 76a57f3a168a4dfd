/*
 * Stores a cheque and two callbacks so they can be used later as a no-argument click action. When
 * invoked, kind 0 passes them to the cheque list item's handler and any other kind passes them to
 * the spent-sheet item's handler; the handler's result is returned as is.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.cheque.list.presentation.components.ChequeListItemKt;
import net.galrevo.booking.cheque.list.presentation.components.ChequeSpentSheetItemKt;

public final class ChequeItemLambda2 implements Function0 {
    public final int kind;
    public final Function1 firstCallback;
    public final ChequeItem cheque;
    public final Function1 secondCallback;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ChequeListItemKt.onChequeClicked(this.firstCallback, this.cheque, this.secondCallback);
            default:
                return ChequeSpentSheetItemKt.onChequeClick(this.firstCallback, this.cheque, this.secondCallback);
        }
    }

    /**
     * kind comes last in the constructor and decides the handler for the object's whole life,
     * because every field is final.
     */
    public ChequeItemLambda2(Function1 firstCallback, ChequeItem cheque, Function1 secondCallback, int kind) {
        this.kind = kind;
        this.firstCallback = firstCallback;
        this.cheque = cheque;
        this.secondCallback = secondCallback;
    }
}

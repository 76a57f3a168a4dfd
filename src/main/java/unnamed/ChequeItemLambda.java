/*
 * Composable content lambda that draws one cheque row and picks the renderer by kind: 0 uses the
 * cheque list item and any other value uses the spent-sheet status item.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.cheque.list.presentation.components.ChequeListItemKt;
import net.galrevo.booking.cheque.list.presentation.components.ChequeSpentSheetItemKt;

public final class ChequeItemLambda implements Function2 {
    public final int kind;
    public final ChequeItemState chequeItemState;
    public final ChequeItem listState;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final int index;
    public final int count;

    /**
     * The constructor takes its arguments in a different order from the fields: i and i2 become
     * index and count, and kind is given last.
     */
    public ChequeItemLambda(ChequeItemState chequeItemState, ChequeItem listState, Function1 onClick, Function1 onLongClick, int i, int i2, int kind) {
        this.kind = kind;
        this.chequeItemState = chequeItemState;
        this.listState = listState;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.index = i;
        this.count = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object number) {
        RuntimeComposer $composer = (RuntimeComposer) composer;
        int $changed = ((Integer) number).intValue();
        switch (this.kind) {
            case 0:
                return ChequeListItemKt.recomposeChequeListItem(this.chequeItemState, this.listState, this.onClick, this.onLongClick, this.index, this.count, $composer, $changed);
            // Every kind other than 0, not just 1, falls through to the status item.
            default:
                return ChequeSpentSheetItemKt.renderChequeStatusListItem(this.chequeItemState, this.listState, this.onClick, this.onLongClick, this.index, this.count, $composer, $changed);
        }
    }
}

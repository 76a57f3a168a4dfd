/*
 * Deferred Compose call that keeps a selection manager, a registrar and a content lambda and, when
 * invoked with a Composer and an Integer, passes them to one of two SelectionContainerKt
 * functions. The constructor overload picks the target: the manager-first overload sets id 0,
 * which calls k, and the registrar-first overload sets id 1, which calls d.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;

import kotlin.jvm.functions.Function2;

public final class SelectionContainerLambda implements Function2 {
    public final int switchingId;
    public final SelectionManager selectionManager;
    public final SelectionRegistrarImpl registrar;
    public final Function2 content;

    public SelectionContainerLambda(SelectionManager selectionManager, SelectionRegistrarImpl selectionRegistrarImpl, Function2 function2) {
        this.switchingId = 0;
        this.selectionManager = selectionManager;
        this.registrar = selectionRegistrarImpl;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object d;
        Object k;
        switch (this.switchingId) {
            case 0:
                // Both branches forward the same three fields in the same order.
                k = SelectionContainerKt.k(this.selectionManager, this.registrar, this.content, (Composer) obj, (Integer) obj2);
                return k;
            default:
                d = SelectionContainerKt.d(this.selectionManager, this.registrar, this.content, (Composer) obj, (Integer) obj2);
                return d;
        }
    }

    /**
     * Differs from the first constructor only in parameter order; that order is what selects id 1.
     */
    public SelectionContainerLambda(SelectionRegistrarImpl selectionRegistrarImpl, Function2 function2, SelectionManager selectionManager) {
        this.switchingId = 1;
        this.registrar = selectionRegistrarImpl;
        this.content = function2;
        this.selectionManager = selectionManager;
    }
}

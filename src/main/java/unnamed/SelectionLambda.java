package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionLambda implements Function2 {
    public final int mode;
    public final SelectionManager selectionManager;
    public final Function2 callback;

    public SelectionLambda(SelectionManager selectionManager, Function2 callback, int mode) {
        this.mode = 0;
        this.selectionManager = selectionManager;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int mode = this.mode;
        SelectionManager selectionManager = this.selectionManager;
        Function2 callback = this.callback;
        Composer composer = (Composer) o;
        Integer num = (Integer) o1;
        switch (mode) {
            case 0:
                num.getClass();
                BackPressBinder.bind(selectionManager,  callback, composer, ComposeUtils.updateChangedFlags(49));
                return Unit.a;
            default:
                return SelectionContainerKt.g(selectionManager, callback, composer, num);
        }
    }

    public SelectionLambda(Function2 callback, SelectionManager selectionManager) {
        this.mode = 1;
        this.callback = callback;
        this.selectionManager = selectionManager;
    }
}

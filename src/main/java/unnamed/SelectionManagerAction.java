/*
 * Wraps a SelectionManager and a kind number as a no-argument Kotlin function, so one class can
 * stand in for several different callbacks over the same manager.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManagerKt;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;

import kotlin.jvm.functions.Function0;

// Runs one of several selection-manager actions, chosen by kind.
public final class SelectionManagerAction implements Function0 {
    /**
     * Fixed at construction, so an instance always runs the same helper.
     */
    public final int kind;
    public final SelectionManager manager;

    public SelectionManagerAction(SelectionManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        SelectionManager manager = this.manager;
        // Kinds 0 to 8 each call one static helper with the manager, and any other value,
        // negatives included, falls to the default. The helper's return value is handed back
        // unchanged, so the result type depends on the kind.
        switch (this.kind) {
            case 0: return SelectionContainerKt.h(manager);
            case 1: return SelectionContainerKt.c(manager);
            case 2: return SelectionManager.l(manager);
            case 3: return SelectionManager.i(manager);
            case 4: return SelectionManager.a(manager);
            case 5: return SelectionManagerKt.c(manager);
            case 6: return SelectionManagerKt.a(manager);
            case 7: return SelectionManager_androidKt.i(manager);
            case 8: return SelectionManager_androidKt.g(manager);
            default: return SelectionManager_androidKt.a(manager);
        }
    }
}

/*
 * Compose modifier node that runs action on each attach; action must be set first.
 */
package unnamed;

import androidx.compose.ui.Modifier$Node;

public final class OnAttachInvoker extends Modifier$Node {
    public UnitAction action;

    @Override
    public final void onAttach() {
        action.invoke();
    }
}

/*
 * A zero-argument callback that stores two other zero-argument functions. When invoked, it hands
 * both to one static dialog helper chosen by kind and returns whatever that helper returns.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.cheque.selector.presentation.ChequeSelectorDialogKt;
import net.galrevo.booking.compose.components.attachment.utils.GalleryCameraDialogKt;

public final class ComposableAction implements Function0 {
    public final int kind;
    public final Function0 first;
    public final Function0 second;

    public ComposableAction(Function0 function0, Function0 function02, int i) {
        this.kind = i;
        this.first = function0;
        this.second = function02;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 4 pick a helper directly; any other value, such as 5 or -1, falls to the
        // default. Case 3 and the default use the GalleryCameraDialogKt in the uploadattachment
        // package, while cases 2 and 4 use the imported one. The fully qualified name therefore
        // decides which of the two same-named classes runs.
        switch (this.kind) {
            case 0:
                return ChequeSelectorDialogKt.invokeNewChequeAction(this.first, this.second);
            case 1:
                return ChequeSelectorDialogKt.invokeExistingChequeAction(this.first, this.second);
            case 2:
                return GalleryCameraDialogKt.invokeBothActions(this.first, this.second);
            case 3:
                return net.galrevo.booking.compose.components.uploadattachment.utils.GalleryCameraDialogKt.invokeBothSecondary(this.first, this.second);
            case 4:
                return GalleryCameraDialogKt.invokeAndDismiss(this.first, this.second);
            default:
                return net.galrevo.booking.compose.components.uploadattachment.utils.GalleryCameraDialogKt.invokeBothPrimary(this.first, this.second);
        }
    }
}

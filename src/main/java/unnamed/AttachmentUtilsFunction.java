package unnamed;

import androidx.compose.material3.WideNavigationRailKt;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.compose.components.attachment.utils.UCropComposeKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.UiUtilsKt;

public final class AttachmentUtilsFunction implements Function0 {
    public final int kind;
    public final ComposeState arg;

    public AttachmentUtilsFunction(ComposeState state, int kind) {
        this.kind = kind;
        this.arg = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ComposeState arg = this.arg;
        // Each kind passes the same state to a different helper. Kinds 0 and 1 call same-named
        // UCropComposeKt classes from two packages. Any kind above 2, or a negative one, takes the
        // last branch.
        switch (kind) {
            case 0:
                return  UCropComposeKt.showPhotoSourcePicker2(arg);
            case 1:
                return  net.galrevo.booking.compose.components.uploadattachment.utils.UCropComposeKt.dismissPhotoSourcePicker2(arg);
            case 2:
                return  UiUtilsKt.hideSheetAction(arg);
            default:
                return  WideNavigationRailKt.l(arg);
        }
    }
}

/*
 * Function1 wrapper over a CaptureDrawScope that forwards a DrawScope to one of two static drawing
 * lambdas, chosen by the id passed at construction, and returns that lambda's result.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.cheque.list.presentation.components.ChequeDetailBottomSheetKt;
import net.galrevo.booking.compose.CustomModifierKt;

public final class DrawScopeLambda implements Function1 {
    public final int switchingId;
    public final CaptureDrawScope target;

    public DrawScopeLambda(CaptureDrawScope captureDrawScope, int i) {
        this.switchingId = i;
        this.target = captureDrawScope;
    }

    @Override
    public final Object invoke(Object obj) {
        Object drawScope$lambda$5;
        Object captureContent$lambda$1;
        // Id 0 goes to the cheque detail sheet's draw lambda; any other id goes to the
        // capture-content modifier lambda, and both receive the stored target.
        switch (this.switchingId) {
            case 0:
                drawScope$lambda$5 = ChequeDetailBottomSheetKt.drawScope$lambda$5(this.target, (DrawScope) obj);
                return drawScope$lambda$5;
            default:
                captureContent$lambda$1 = CustomModifierKt.captureContent$lambda$1(this.target, (DrawScope) obj);
                return captureContent$lambda$1;
        }
    }
}

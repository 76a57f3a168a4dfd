/*
 * Holds the two spacing values, the content and the changed-flags of one AlertDialogFlowRow call
 * so that the call can be run again with whatever Composer invoke receives. The integer second
 * argument is read as a Number and otherwise ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.AlertDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertDialogFlowRowContent extends Lambda implements Function2 {
    public final Function2 content;
    public final int flags;
    public final float horizontalSpacing;
    public final float verticalSpacing;

    public AlertDialogFlowRowContent(float f, float f2, Function2 function2,
                                     int i) {
        super(2);
        this.horizontalSpacing = f;
        this.verticalSpacing = f2;
        this.content = function2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Composer composer = (Composer) obj;
        // The flags get their low bit set through | 1 before updateChangedFlags. The field itself
        // never changes, so every replay starts from the same value.
        AlertDialogKt.AlertDialogFlowRow_ixp7dh8(this.horizontalSpacing, this.verticalSpacing,
                this.content, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Three-argument function that routes each invocation to one of four Compose helper calls chosen
 * by caseId, passing the stored target first and casting the three arguments to that case's types.
 * Cases 0 and 2 take a Modifier, a Composer and an Integer. Case 1 takes a MeasureScope, a
 * Measurable and Constraints. Every other caseId takes a Float, an Offset and a Float.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.gestures.TransformableStateKt;
import androidx.compose.foundation.text.TextFieldSizeKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

public final class DispatchFunction32 implements Function3 {
    /**
     * Selects the branch in invoke: 0, 1 or 2 for the listed cases, and any other value for the
     * last.
     */
    public final int caseId;
    public final Object target;

    public DispatchFunction32(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.caseId;
        Object obj4 = this.target;
        switch (i) {
            case 0:
                return TextFieldSelectionManager_androidKt.c((TextFieldSelectionManager) obj4, (Modifier) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return TextFieldSizeKt.c((LayoutNodeState) obj4, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            case 2:
                return TextFieldSizeKt.a((FieldTextStyle) obj4, (Modifier) obj, (Composer) obj2, (Integer) obj3);
            default:
                return TransformableStateKt.a((StateHolder4) obj4, (Float) obj, (Offset) obj2, (Float) obj3);
        }
    }
}

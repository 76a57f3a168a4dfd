/*
 * Function1 callback that forwards a value to a text field magnifier node. With kind 0 it passes a
 * Density to applyDensity, with any other kind a DpSize to applySize, and it returns whatever the
 * helper returns.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;

import kotlin.jvm.functions.Function1;

public final class MagnifierNodeCallback implements Function1
{
    public final TextFieldMagnifierNodeImpl28 node;
    public final int kind;
    
    public MagnifierNodeCallback(final TextFieldMagnifierNodeImpl28 node, final int kind) {
        this.kind = kind;
        this.node = node;
    }
    
    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            default: {
                return TextFieldMagnifierNodeImpl28.applySize(this.node, (DpSize)o);
            }
            case 0: {
                return TextFieldMagnifierNodeImpl28.applyDensity(this.node, (Density)o);
            }
        }
    }
}

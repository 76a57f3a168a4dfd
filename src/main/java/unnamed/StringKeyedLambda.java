/*
 * Zero-argument factory capturing one string; invoke passes it to one of six functions picked by
 * classId and returns the result, so every call re-runs the target.
 */
package unnamed;

import androidx.navigation.internal.NavDestinationImpl;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.compose.components.custom_textfield.AmountTextFieldKt;
import net.galrevo.booking.compose.components.custom_textfield.DefaultTextFieldKt;
import net.galrevo.booking.compose.components.custom_textfield.InputTextFieldKt;
import net.galrevo.booking.compose.components.custom_textfield.NmberTextFieldKt;

public final class StringKeyedLambda implements Function0 {
    public final int classId;
    /**
     * Passed unchanged to every target; any null check is left to them.
     */
    public final String $this_key;

    public StringKeyedLambda(String str, int classId) {
        this.classId = classId;
        this.$this_key = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return AmountTextFieldKt.createTextState(this.$this_key);
            case 1:
                return DefaultTextFieldKt.createTextState(this.$this_key);
            case 2:
                return InputTextFieldKt.createTextState(this.$this_key);
            case 3:
                // Id 3 uses the navigation library rather than a text-field helper.
                return NavDestinationImpl.b(this.$this_key);
            case 4:
                return NmberTextFieldKt.createTextState(this.$this_key);
            // Ids 5 and above, and negative ids, share this branch.
            default:
                return NmberTextFieldKt.createValueState(this.$this_key);
        }
    }
}

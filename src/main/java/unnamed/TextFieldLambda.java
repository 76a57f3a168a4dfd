/*
 * Function2 that draws a text item for one of five text-field or picker composables, chosen by
 * kind. It passes the captured text and validation flag together with the Composer and changed
 * mask it is invoked with.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.compose.components.custom_textfield.AmountTextFieldKt;
import net.galrevo.booking.compose.components.custom_textfield.DefaultTextFieldKt;
import net.galrevo.booking.compose.components.custom_textfield.NmberTextFieldKt;
import net.galrevo.booking.compose.components.datepicker.shamsi_datepicker.DayListKt;
import net.galrevo.booking.compose.components.itemselector.ItemSelectorKt;

public final class TextFieldLambda implements Function2 {
    public final int kind;
    public final boolean hasValidationError;
    public final String text;

    /**
     * Kinds 0 to 3 each select a fixed renderer; any other value reaches NmberTextFieldKt.
     */
    public TextFieldLambda(String str, int i, boolean z) {
        this.kind = i;
        this.text = str;
        this.hasValidationError = z;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Unboxing throws NullPointerException for a null mask and ClassCastException if the mask
        // is not an Integer.
        int changed = (Integer) p2;
        switch (this.kind) {
            case 0:
                return AmountTextFieldKt.renderLabelText(this.text, this.hasValidationError, composer, changed);
            case 1:
                return DayListKt.renderDayText(this.text, this.hasValidationError, composer, changed);
            case 2:
                return DefaultTextFieldKt.renderLabelText(this.text, this.hasValidationError, composer, changed);
            case 3:
                return ItemSelectorKt.renderItemText(this.text, this.hasValidationError, composer, changed);
            default:
                return NmberTextFieldKt.renderLabelText(this.text, this.hasValidationError, composer, changed);
        }
    }

    /**
     * Shorthand for kind 1, the day-list text, taking its arguments in the other order.
     */
    public TextFieldLambda(boolean z, String str) {
        this.kind = 1;
        this.hasValidationError = z;
        this.text = str;
    }
}

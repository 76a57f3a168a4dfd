/*
 * Handles a click on a MaterialDatePicker by passing it to the picker's registered listeners and
 * then dismissing the picker. Mode 0 hands the current selection to each PickerListener in
 * insertion order, as the set is cast to LinkedHashSet. Any other mode forwards the clicked view
 * to each plain OnClickListener.
 */
package unnamed;

import android.view.View;

import ir.dravitix.persiandatepicker.datepicker.MaterialDatePicker;

import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;

public final class PickerClickListener2 implements View.OnClickListener {

    public final int mode;
    public final MaterialDatePicker picker;

    public PickerClickListener2(MaterialDatePicker picker, int mode) {
        this.mode = mode;
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                for (PickerListener listener : (LinkedHashSet<PickerListener>) this.picker.c) {
                    // The selection is read again for each listener, and the listener's type picks
                    // the callback cast: 0 means SwitchLambda and any other value means
                    // CallbackDispatcher.
                    Object selection = this.picker.g().getSelection();
                    int type = listener.type;
                    Function1 callback = listener.callback;
                    switch (type) {
                        case 0:
                            ((SwitchLambda) callback).invoke(selection);
                            continue;
                        default:
                            ((CallbackDispatcher) callback).invoke(selection);
                            continue;
                    }
                }
                // Dismissal comes only after every listener has run, so a listener that throws
                // leaves the picker open.
                this.picker.dismiss();
                break;
            default:
                Iterator iterator = this.picker.d.iterator();
                while (iterator.hasNext()) {
                    ((View.OnClickListener) iterator.next()).onClick(view);
                }
                this.picker.dismiss();
                break;
        }
    }
}

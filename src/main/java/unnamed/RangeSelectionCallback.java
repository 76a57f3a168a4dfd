/*
 * Date-text callback for one field of a range picker. a() passes null and b(Long) passes its value
 * to the same per-mode setter, then both call RangeDateSelector.e with both layouts and the
 * listener. Mode 0 uses RangeDateSelector.b; any other mode uses RangeDateSelector.a.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

import ir.dravitix.persiandatepicker.datepicker.CalendarConstraints;
import ir.dravitix.persiandatepicker.datepicker.OnSelectionChangedListener;
import ir.dravitix.persiandatepicker.datepicker.RangeDateSelector;

import java.text.SimpleDateFormat;

public final class RangeSelectionCallback extends ir.dravitix.persiandatepicker.datepicker.c {
    public final RangeDateSelector selector;
    public final OnSelectionChangedListener listener;
    public final TextInputLayout endLayout;
    public final TextInputLayout startLayout;
    // 0 updates the range start, anything else the range end
    public final int mode;
    public RangeSelectionCallback(RangeDateSelector rangedateselector, String s, SimpleDateFormat simpledateformat, TextInputLayout textinputlayout, CalendarConstraints calendarconstraints, TextInputLayout textinputlayout1, TextInputLayout textinputlayout2, OnSelectionChangedListener listener, int v) {
        // The string, format, layout and constraints go to the superclass; startLayout and
        // endLayout are kept separately for the calls to e.
        super(s, simpledateformat, textinputlayout, calendarconstraints);
        this.mode = v;
        this.selector = rangedateselector;
        this.startLayout = textinputlayout1;
        this.endLayout = textinputlayout2;
        this.listener = listener;
    }

    @Override
    public final void a() {
        switch (this.mode) {
            case 0: {
                RangeDateSelector.b(this.selector, null);
                // e runs after the store in every branch, so the listener is passed along even
                // when the stored value was set to null.
                RangeDateSelector.e(this.selector, this.startLayout, this.endLayout, this.listener);
                return;
            }
            default: {
                RangeDateSelector.a(this.selector, null);
                RangeDateSelector.e(this.selector, this.startLayout, this.endLayout, this.listener);
            }
        }
    }

    @Override
    public final void b(Long value) {
        switch (this.mode) {
            case 0: {
                // Same route as a(), but with the given value, which may itself be null.
                RangeDateSelector.b(this.selector, value);
                RangeDateSelector.e(this.selector, this.startLayout, this.endLayout, this.listener);
                return;
            }
            default: {
                RangeDateSelector.a(this.selector, value);
                RangeDateSelector.e(this.selector, this.startLayout, this.endLayout, this.listener);
            }
        }
    }
}

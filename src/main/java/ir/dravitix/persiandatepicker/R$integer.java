/*
 * Holds identifiers for three calendar integer resources; code reads their actual values through
 * the resource system.
 */
package ir.dravitix.persiandatepicker;

public final class R$integer {
    public static int mtrl_calendar_header_orientation = 2131427380;
    public static int mtrl_calendar_selection_text_lines = 2131427381;
    public static int mtrl_calendar_year_selector_span = 2131427382;

    private R$integer() {
    }
}

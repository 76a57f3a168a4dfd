/*
 * Holds integer identifiers for the text that the pickers show or announce, including clock labels
 * and suffixes, button captions, header titles and selections, input hints and error messages.
 * Code passes an identifier to the resource system, which returns the text for the device's
 * current locale, so the same field can yield different strings in different languages.
 */
package ir.dravitix.persiandatepicker;

public final class R$string {
    public static int material_clock_display_divider = 2132017613;
    public static int material_clock_toggle_content_description = 2132017614;
    public static int material_hour_24h_suffix = 2132017615;
    public static int material_hour_selection = 2132017616;
    public static int material_hour_suffix = 2132017617;
    public static int material_minute_selection = 2132017618;
    public static int material_minute_suffix = 2132017619;
    public static int material_timepicker_am = 2132017628;
    public static int material_timepicker_clock_mode_description = 2132017629;
    public static int material_timepicker_hour = 2132017630;
    public static int material_timepicker_minute = 2132017631;
    public static int material_timepicker_pm = 2132017632;
    public static int material_timepicker_select_time = 2132017633;
    public static int material_timepicker_text_input_mode_description = 2132017634;
    public static int mtrl_picker_a11y_next_month = 2132017694;
    public static int mtrl_picker_a11y_prev_month = 2132017695;
    /**
     * Three announcement strings cover a range, a single date and no selection. Which one is used
     * is decided by the calling code, not here.
     */
    public static int mtrl_picker_announce_current_range_selection = 2132017696;
    public static int mtrl_picker_announce_current_selection = 2132017697;
    public static int mtrl_picker_announce_current_selection_none = 2132017698;
    public static int mtrl_picker_cancel = 2132017699;
    public static int mtrl_picker_confirm = 2132017700;
    public static int mtrl_picker_date_header_selected = 2132017701;
    public static int mtrl_picker_date_header_title = 2132017702;
    public static int mtrl_picker_date_header_unselected = 2132017703;
    public static int mtrl_picker_day_of_week_column_header = 2132017704;
    public static int mtrl_picker_end_date_description = 2132017705;
    /**
     * The three invalid-format strings are separate resources; any format arguments they contain
     * must be supplied by the caller when the text is formatted.
     */
    public static int mtrl_picker_invalid_format = 2132017706;
    public static int mtrl_picker_invalid_format_example = 2132017707;
    public static int mtrl_picker_invalid_format_use = 2132017708;
    public static int mtrl_picker_invalid_range = 2132017709;
    public static int mtrl_picker_navigate_to_current_year_description = 2132017710;
    public static int mtrl_picker_navigate_to_year_description = 2132017711;
    public static int mtrl_picker_out_of_range = 2132017712;
    /**
     * Four range-header strings cover only the end selected, only the start selected, both
     * selected and none selected, and the title is a separate entry.
     */
    public static int mtrl_picker_range_header_only_end_selected = 2132017713;
    public static int mtrl_picker_range_header_only_start_selected = 2132017714;
    public static int mtrl_picker_range_header_selected = 2132017715;
    public static int mtrl_picker_range_header_title = 2132017716;
    public static int mtrl_picker_range_header_unselected = 2132017717;
    public static int mtrl_picker_save = 2132017718;
    public static int mtrl_picker_start_date_description = 2132017719;
    public static int mtrl_picker_text_input_date_hint = 2132017720;
    public static int mtrl_picker_text_input_date_range_end_hint = 2132017721;
    public static int mtrl_picker_text_input_date_range_start_hint = 2132017722;
    public static int mtrl_picker_text_input_day_abbr = 2132017723;
    public static int mtrl_picker_text_input_month_abbr = 2132017724;
    public static int mtrl_picker_text_input_year_abbr = 2132017725;
    public static int mtrl_picker_today_description = 2132017726;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 2132017727;
    public static int mtrl_picker_toggle_to_day_selection = 2132017728;
    public static int mtrl_picker_toggle_to_text_input_mode = 2132017729;
    public static int mtrl_picker_toggle_to_year_selection = 2132017730;
    /**
     * The time-picker cancel and confirm captions are separate from mtrl_picker_cancel and
     * mtrl_picker_confirm, so the buttons of the two pickers can be worded independently.
     */
    public static int mtrl_timepicker_cancel = 2132017739;
    public static int mtrl_timepicker_confirm = 2132017740;

    /**
     * The private constructor blocks instantiation; the strings are reached only statically.
     */
    private R$string() {
    }
}

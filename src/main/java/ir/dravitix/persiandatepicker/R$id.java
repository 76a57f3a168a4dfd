/*
 * Holds integer view identifiers for the calendar, header, month navigation bar, action buttons
 * and clock-based time picker, so code can find a view inside an inflated layout by identifier. A
 * lookup such as findViewById returns null when the layout at hand has no view with that
 * identifier, so a field is useful only against a layout that declares it.
 */
package ir.dravitix.persiandatepicker;

public final class R$id {
    /**
     * The date picker's cancel_button and confirm_button are separate identifiers from
     * material_timepicker_cancel_button and material_timepicker_ok_button, so a lookup with one
     * pair never finds views tagged with the other.
     */
    public static int cancel_button = 2131362218;
    public static int circle_center = 2131362299;
    public static int confirm_button = 2131362329;
    public static int date_picker_actions = 2131362364;
    public static int fullscreen_header = 2131362573;
    public static int header_title = 2131362611;
    public static int material_clock_display = 2131362980;
    public static int material_clock_display_and_toggle = 2131362981;
    public static int material_clock_face = 2131362982;
    public static int material_clock_hand = 2131362983;
    public static int material_clock_level = 2131362984;
    /**
     * The AM and PM buttons have their own identifiers, apart from material_clock_period_toggle,
     * so the toggle and each button are found with different keys.
     */
    public static int material_clock_period_am_button = 2131362985;
    public static int material_clock_period_pm_button = 2131362986;
    public static int material_clock_period_toggle = 2131362987;
    public static int material_hour_text_input = 2131362988;
    public static int material_hour_tv = 2131362989;
    public static int material_label = 2131362990;
    public static int material_minute_text_input = 2131362991;
    public static int material_minute_tv = 2131362992;
    public static int material_textinput_timepicker = 2131362993;
    public static int material_timepicker_cancel_button = 2131362994;
    public static int material_timepicker_container = 2131362995;
    public static int material_timepicker_mode_button = 2131362996;
    public static int material_timepicker_ok_button = 2131362997;
    public static int material_timepicker_view = 2131362998;
    public static int material_value_index = 2131362999;
    public static int month_grid = 2131363022;
    public static int month_navigation_bar = 2131363023;
    public static int month_navigation_fragment_toggle = 2131363024;
    public static int month_navigation_next = 2131363025;
    public static int month_navigation_previous = 2131363026;
    public static int month_title = 2131363027;
    public static int mtrl_calendar_day_selector_frame = 2131363033;
    public static int mtrl_calendar_days_of_week = 2131363034;
    public static int mtrl_calendar_frame = 2131363035;
    public static int mtrl_calendar_main_pane = 2131363036;
    public static int mtrl_calendar_months = 2131363037;
    public static int mtrl_calendar_selection_frame = 2131363038;
    public static int mtrl_calendar_text_input_frame = 2131363039;
    public static int mtrl_calendar_year_selector_frame = 2131363040;
    public static int mtrl_picker_fullscreen = 2131363045;
    public static int mtrl_picker_header = 2131363046;
    public static int mtrl_picker_header_selection_text = 2131363047;
    public static int mtrl_picker_header_title_and_selection = 2131363048;
    public static int mtrl_picker_header_toggle = 2131363049;
    /**
     * The single-date input and the two range inputs, start and end, each carry their own
     * identifier, so code working with a range must look up both ends separately.
     */
    public static int mtrl_picker_text_input_date = 2131363050;
    public static int mtrl_picker_text_input_range_end = 2131363051;
    public static int mtrl_picker_text_input_range_start = 2131363052;
    public static int mtrl_picker_title_text = 2131363053;
    public static int selection_type = 2131363311;

    /**
     * The private constructor blocks instantiation; the identifiers are read statically.
     */
    private R$id() {
    }
}

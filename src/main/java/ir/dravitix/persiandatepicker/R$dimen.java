/*
 * Holds integer resource identifiers for the dimensions that size and space the calendar, its
 * header and year grid, and the clock-based time picker, with one static field per dimension name.
 * A caller turns an identifier into a measurement through the Android Resources dimension lookups,
 * which scale the stored value for the current display. The number in a field is only a key and
 * never a size in itself.
 */
package ir.dravitix.persiandatepicker;

public final class R$dimen {
    /**
     * This is the only field without an m3_, material_ or mtrl_ prefix, which is why it sorts
     * first, and a search by prefix misses it.
     */
    public static int clock_face_margin_start = 2131165939;
    /**
     * Each m3_comp_ field is a separate resource from any material_ or mtrl_ field of similar
     * name, so overriding one leaves the others unchanged.
     */
    public static int m3_comp_date_picker_modal_date_today_container_outline_width = 2131166133;
    public static int m3_comp_date_picker_modal_header_container_height = 2131166134;
    public static int m3_comp_date_picker_modal_range_selection_header_container_height = 2131166135;
    public static int m3_comp_time_input_time_input_field_focus_outline_width = 2131166288;
    public static int m3_comp_time_picker_container_elevation = 2131166289;
    public static int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 2131166290;
    public static int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 2131166291;
    public static int m3_comp_time_picker_period_selector_outline_width = 2131166292;
    public static int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 2131166293;
    public static int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 2131166294;
    public static int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 2131166295;
    public static int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 2131166296;
    /**
     * The value jumps from 2131166296 to 2131166302 here, so identifiers are not consecutive and
     * none may be computed from a neighbour by adding one.
     */
    public static int m3_datepicker_elevation = 2131166302;
    public static int m3_timepicker_display_stroke_width = 2131166415;
    public static int m3_timepicker_window_elevation = 2131166416;
    public static int material_clock_display_height = 2131166433;
    public static int material_clock_display_padding = 2131166434;
    public static int material_clock_display_width = 2131166435;
    public static int material_clock_face_margin_bottom = 2131166436;
    public static int material_clock_face_margin_top = 2131166437;
    public static int material_clock_hand_center_dot_radius = 2131166438;
    public static int material_clock_hand_padding = 2131166439;
    public static int material_clock_hand_stroke_width = 2131166440;
    public static int material_clock_number_text_size = 2131166441;
    public static int material_clock_period_toggle_height = 2131166442;
    public static int material_clock_period_toggle_horizontal_gap = 2131166443;
    public static int material_clock_period_toggle_vertical_gap = 2131166444;
    public static int material_clock_period_toggle_width = 2131166445;
    public static int material_clock_size = 2131166446;
    public static int material_cursor_inset = 2131166447;
    public static int material_cursor_width = 2131166448;
    public static int material_time_picker_minimum_screen_height = 2131166472;
    public static int material_time_picker_minimum_screen_width = 2131166473;
    public static int mtrl_alert_dialog_picker_background_inset = 2131166481;
    public static int mtrl_calendar_action_confirm_button_min_width = 2131166520;
    public static int mtrl_calendar_action_height = 2131166521;
    public static int mtrl_calendar_action_padding = 2131166522;
    public static int mtrl_calendar_bottom_padding = 2131166523;
    public static int mtrl_calendar_content_padding = 2131166524;
    public static int mtrl_calendar_day_corner = 2131166525;
    public static int mtrl_calendar_day_height = 2131166526;
    public static int mtrl_calendar_day_horizontal_padding = 2131166527;
    public static int mtrl_calendar_day_today_stroke = 2131166528;
    public static int mtrl_calendar_day_vertical_padding = 2131166529;
    public static int mtrl_calendar_day_width = 2131166530;
    public static int mtrl_calendar_days_of_week_height = 2131166531;
    public static int mtrl_calendar_dialog_background_inset = 2131166532;
    public static int mtrl_calendar_header_content_padding = 2131166533;
    /**
     * With the field above, this forms one of several pairs (header height, header content
     * padding, selection and title baselines) that differ only by the _fullscreen suffix. They are
     * separate identifiers, here 2131166533 and 2131166534, so a lookup returns only the one the
     * caller names and neither falls back to the other.
     */
    public static int mtrl_calendar_header_content_padding_fullscreen = 2131166534;
    public static int mtrl_calendar_header_divider_thickness = 2131166535;
    public static int mtrl_calendar_header_height = 2131166536;
    public static int mtrl_calendar_header_height_fullscreen = 2131166537;
    public static int mtrl_calendar_header_selection_line_height = 2131166538;
    public static int mtrl_calendar_header_text_padding = 2131166539;
    public static int mtrl_calendar_header_toggle_margin_bottom = 2131166540;
    public static int mtrl_calendar_header_toggle_margin_top = 2131166541;
    public static int mtrl_calendar_landscape_header_width = 2131166542;
    public static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131166543;
    public static int mtrl_calendar_month_horizontal_padding = 2131166544;
    public static int mtrl_calendar_month_vertical_padding = 2131166545;
    public static int mtrl_calendar_navigation_bottom_padding = 2131166546;
    public static int mtrl_calendar_navigation_height = 2131166547;
    public static int mtrl_calendar_navigation_top_padding = 2131166548;
    public static int mtrl_calendar_pre_l_text_clip_padding = 2131166549;
    public static int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131166550;
    public static int mtrl_calendar_selection_text_baseline_to_bottom = 2131166551;
    public static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131166552;
    public static int mtrl_calendar_selection_text_baseline_to_top = 2131166553;
    public static int mtrl_calendar_text_input_padding_top = 2131166554;
    public static int mtrl_calendar_title_baseline_to_top = 2131166555;
    public static int mtrl_calendar_title_baseline_to_top_fullscreen = 2131166556;
    /**
     * The year-grid fields repeat the day fields above (corner, height, horizontal and vertical
     * padding, width) under their own identifiers, so day cells and year cells can be sized
     * independently.
     */
    public static int mtrl_calendar_year_corner = 2131166557;
    public static int mtrl_calendar_year_height = 2131166558;
    public static int mtrl_calendar_year_horizontal_padding = 2131166559;
    public static int mtrl_calendar_year_vertical_padding = 2131166560;
    public static int mtrl_calendar_year_width = 2131166561;

    /**
     * The private constructor blocks instantiation; the dimensions are reached only through the
     * static fields.
     */
    private R$dimen() {
    }
}

/*
 * Holds integer identifiers for the layout resources that a LayoutInflater turns into the picker's
 * views. These cover calendar days, week headers, months and years, the picker dialogs and
 * headers, date text input, and the clock face, display and time-picker dialog.
 */
package ir.dravitix.persiandatepicker;

public final class R$layout {
    public static int calendar_day = 2131558470;
    public static int calendar_day_of_week = 2131558471;
    public static int calendar_days_of_week = 2131558472;
    /**
     * calendar_horizontal and calendar_vertical are two separate layouts, so a caller picks one by
     * identifier and neither is derived from the other.
     */
    public static int calendar_horizontal = 2131558473;
    public static int calendar_month = 2131558474;
    public static int calendar_month_labeled = 2131558475;
    public static int calendar_month_navigation = 2131558476;
    public static int calendar_months = 2131558477;
    public static int calendar_vertical = 2131558478;
    public static int calendar_year = 2131558479;
    public static int chip_input_combo = 2131558483;
    public static int clock_display = 2131558484;
    public static int clock_display_divider = 2131558485;
    public static int clock_period_toggle = 2131558486;
    public static int clockface_textview = 2131558487;
    public static int clockface_view = 2131558488;
    public static int material_timepicker = 2131558742;
    public static int picker_actions = 2131558828;
    public static int picker_dialog = 2131558829;
    public static int picker_fullscreen = 2131558830;
    public static int picker_header_dialog = 2131558831;
    public static int picker_header_fullscreen = 2131558832;
    public static int picker_header_selection_text = 2131558833;
    public static int picker_header_title_text = 2131558834;
    public static int picker_header_toggle = 2131558835;
    public static int picker_text_input_date = 2131558836;
    public static int picker_text_input_date_range = 2131558837;
    public static int radial_view_group = 2131558840;
    public static int textinput_timepicker = 2131558857;
    public static int time_chip = 2131558858;
    public static int time_input = 2131558859;
    public static int timepicker_dialog = 2131558860;
    public static int timepicker_textinput_display = 2131558861;

    /**
     * The private constructor blocks instantiation, so only the static fields are used.
     */
    private R$layout() {
    }
}

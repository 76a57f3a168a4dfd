/*
 * Holds integer identifiers for colour resources, one static field per colour name, grouped by the
 * name prefixes m3_, material_ and mtrl_.
 */
package ir.dravitix.persiandatepicker;

public final class R$color {
    /**
     * Values need not be consecutive, as the jump from 2131099847 to 2131100261 shows, so no
     * colour's identifier may be computed from another's.
     */
    public static int m3_calendar_item_disabled_text = 2131099846;
    public static int m3_calendar_item_stroke_color = 2131099847;
    public static int m3_timepicker_button_background_color = 2131100261;
    public static int m3_timepicker_button_ripple_color = 2131100262;
    public static int m3_timepicker_button_text_color = 2131100263;
    public static int m3_timepicker_clock_text_color = 2131100264;
    public static int m3_timepicker_display_background_color = 2131100265;
    public static int m3_timepicker_display_ripple_color = 2131100266;
    public static int m3_timepicker_display_text_color = 2131100267;
    public static int m3_timepicker_secondary_text_button_ripple_color = 2131100268;
    public static int m3_timepicker_secondary_text_button_text_color = 2131100269;
    public static int m3_timepicker_time_input_stroke_color = 2131100270;
    public static int material_cursor_color = 2131100275;
    public static int material_timepicker_button_background = 2131100432;
    public static int material_timepicker_button_stroke = 2131100433;
    public static int material_timepicker_clock_text_color = 2131100434;
    public static int material_timepicker_clockface = 2131100435;
    public static int material_timepicker_modebutton_tint = 2131100436;
    public static int mtrl_calendar_item_stroke_color = 2131100447;
    public static int mtrl_calendar_selected_range = 2131100448;

    /**
     * The private constructor blocks instantiation, so the fields are only read statically.
     */
    private R$color() {
    }
}

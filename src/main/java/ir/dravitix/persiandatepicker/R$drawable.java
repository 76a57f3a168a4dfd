/*
 * Holds integer identifiers for the icon and cursor drawables used by the pickers, such as the
 * calendar, edit, clear, clock, keyboard and arrow icons. Code loads each drawable through the
 * resource system by this key.
 */
package ir.dravitix.persiandatepicker;

public final class R$drawable {
    public static int ic_clock_black_24dp = 2131231552;
    public static int ic_keyboard_black_24dp = 2131231635;
    public static int material_cursor_drawable = 2131231836;
    public static int material_ic_calendar_black_24dp = 2131231837;
    public static int material_ic_clear_black_24dp = 2131231838;
    public static int material_ic_edit_black_24dp = 2131231839;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231840;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231841;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231842;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231843;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231844;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231845;

    /**
     * The private constructor blocks instantiation, so only static access is possible.
     */
    private R$drawable() {
    }
}

/*
 * Maps each theme attribute that the picker's calendar and clock widgets read to an integer
 * resource identifier, which stands in for the attribute name when values are looked up.
 * R$styleable copies these fields into its attribute arrays when it is initialised, so changing a
 * field here afterwards does not change those arrays.
 */
package ir.dravitix.persiandatepicker;

public final class R$attr {
    /**
     * Each field is static but not final, so it is not a compile-time constant: callers read it at
     * run time instead of having the number copied in, and it cannot serve as a switch case label.
     */
    public static int backgroundTint = 2130968695;
    public static int clockFaceBackgroundColor = 2130968851;
    public static int clockHandColor = 2130968852;
    public static int clockIcon = 2130968853;
    public static int clockNumberTextColor = 2130968854;
    public static int dayInvalidStyle = 2130969006;
    public static int daySelectedStyle = 2130969007;
    public static int dayStyle = 2130969008;
    public static int dayTodayStyle = 2130969009;
    public static int itemFillColor = 2130969288;
    public static int itemShapeAppearance = 2130969300;
    public static int itemShapeAppearanceOverlay = 2130969301;
    public static int itemStrokeColor = 2130969308;
    public static int itemStrokeWidth = 2130969309;
    public static int itemTextColor = 2130969314;
    public static int keyboardIcon = 2130969317;
    public static int materialCalendarDay = 2130969470;
    public static int materialCalendarDayOfWeekLabel = 2130969471;
    public static int materialCalendarFullscreenTheme = 2130969472;
    public static int materialCalendarHeaderCancelButton = 2130969473;
    public static int materialCalendarHeaderConfirmButton = 2130969474;
    public static int materialCalendarHeaderDivider = 2130969475;
    public static int materialCalendarHeaderLayout = 2130969476;
    public static int materialCalendarHeaderSelection = 2130969477;
    public static int materialCalendarHeaderTitle = 2130969478;
    public static int materialCalendarHeaderToggleButton = 2130969479;
    public static int materialCalendarMonth = 2130969480;
    public static int materialCalendarMonthNavigationButton = 2130969481;
    public static int materialCalendarStyle = 2130969482;
    public static int materialCalendarTheme = 2130969483;
    public static int materialCalendarYearNavigationButton = 2130969484;
    /**
     * Shared by two R$styleable arrays, at index 1 in ClockHandView and index 0 in
     * RadialViewGroup, so the same identifier answers to a different index in each.
     */
    public static int materialCircleRadius = 2130969489;
    public static int materialClockStyle = 2130969490;
    public static int materialDisplayDividerStyle = 2130969491;
    public static int materialTimePickerStyle = 2130969505;
    public static int materialTimePickerTheme = 2130969506;
    public static int materialTimePickerTitleStyle = 2130969507;
    public static int nestedScrollable = 2130969594;
    public static int rangeFillColor = 2130969672;
    public static int selectorSize = 2130969710;
    public static int yearSelectedStyle = 2130970067;
    public static int yearStyle = 2130970068;
    public static int yearTodayStyle = 2130970069;

    /**
     * The private constructor keeps the class from being instantiated, so every member is reached
     * statically.
     */
    private R$attr() {
    }
}

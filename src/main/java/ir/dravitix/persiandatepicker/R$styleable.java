/*
 * Groups attribute identifiers into one array per styleable name and gives each attribute a
 * constant that holds its position in that array. In Android usage an array is passed to
 * obtainStyledAttributes, and values are read back from the returned TypedArray at these index
 * constants, so the two must stay in step or a read returns another attribute's value. The arrays
 * copy the R$attr and android.R.attr values when this class is initialised.
 */
package ir.dravitix.persiandatepicker;

public final class R$styleable {
    /**
     * The index constants are written in hex but are plain positions:
     * ClockFaceView_clockNumberTextColor is 1 because clockNumberTextColor is the second element.
     */
    public static int[] ClockFaceView = {R$attr.clockFaceBackgroundColor, R$attr.clockNumberTextColor};
    public static int ClockFaceView_clockFaceBackgroundColor = 0x00000000;
    public static int ClockFaceView_clockNumberTextColor = 0x00000001;
    public static int[] ClockHandView = {R$attr.clockHandColor, R$attr.materialCircleRadius, R$attr.selectorSize};
    public static int ClockHandView_clockHandColor = 0x00000000;
    public static int ClockHandView_materialCircleRadius = 0x00000001;
    public static int ClockHandView_selectorSize = 0x00000002;
    /**
     * The framework attribute windowFullscreen takes index 0 ahead of this library's attributes,
     * and the last entry, yearTodayStyle, gets 0x0000000A, which is 10 for the eleventh element.
     */
    public static int[] MaterialCalendar = {android.R.attr.windowFullscreen, R$attr.backgroundTint, R$attr.dayInvalidStyle, R$attr.daySelectedStyle, R$attr.dayStyle, R$attr.dayTodayStyle, R$attr.nestedScrollable, R$attr.rangeFillColor, R$attr.yearSelectedStyle, R$attr.yearStyle, R$attr.yearTodayStyle};
    public static int MaterialCalendar_android_windowFullscreen = 0x00000000;
    public static int MaterialCalendar_backgroundTint = 0x00000001;
    public static int MaterialCalendar_dayInvalidStyle = 0x00000002;
    public static int MaterialCalendar_daySelectedStyle = 0x00000003;
    public static int MaterialCalendar_dayStyle = 0x00000004;
    public static int MaterialCalendar_dayTodayStyle = 0x00000005;
    public static int MaterialCalendar_nestedScrollable = 0x00000006;
    public static int MaterialCalendar_rangeFillColor = 0x00000007;
    public static int MaterialCalendar_yearSelectedStyle = 0x00000008;
    public static int MaterialCalendar_yearStyle = 0x00000009;
    public static int MaterialCalendar_yearTodayStyle = 0x0000000A;
    public static int[] MaterialCalendarItem = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, R$attr.itemFillColor, R$attr.itemShapeAppearance, R$attr.itemShapeAppearanceOverlay, R$attr.itemStrokeColor, R$attr.itemStrokeWidth, R$attr.itemTextColor};
    /**
     * These constants are ordered by name, not by index. insetBottom comes first but equals 3,
     * because android.R.attr.insetBottom is the fourth array element, after insetLeft, insetRight
     * and insetTop.
     */
    public static int MaterialCalendarItem_android_insetBottom = 0x00000003;
    public static int MaterialCalendarItem_android_insetLeft = 0x00000000;
    public static int MaterialCalendarItem_android_insetRight = 0x00000001;
    public static int MaterialCalendarItem_android_insetTop = 0x00000002;
    public static int MaterialCalendarItem_itemFillColor = 0x00000004;
    public static int MaterialCalendarItem_itemShapeAppearance = 0x00000005;
    public static int MaterialCalendarItem_itemShapeAppearanceOverlay = 0x00000006;
    public static int MaterialCalendarItem_itemStrokeColor = 0x00000007;
    public static int MaterialCalendarItem_itemStrokeWidth = 0x00000008;
    public static int MaterialCalendarItem_itemTextColor = 0x00000009;
    /**
     * backgroundTint is index 0 here but index 1 in MaterialCalendar, so an index constant is
     * valid only with the array whose name it starts with.
     */
    public static int[] MaterialTimePicker = {R$attr.backgroundTint, R$attr.clockIcon, R$attr.keyboardIcon};
    public static int MaterialTimePicker_backgroundTint = 0x00000000;
    public static int MaterialTimePicker_clockIcon = 0x00000001;
    public static int MaterialTimePicker_keyboardIcon = 0x00000002;
    public static int[] RadialViewGroup = {R$attr.materialCircleRadius};
    public static int RadialViewGroup_materialCircleRadius = 0x00000000;

    private R$styleable() {
    }
}

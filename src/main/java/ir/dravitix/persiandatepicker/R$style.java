/*
 * Holds integer identifiers for the themes, theme overlays, widget styles, shape appearances and
 * text appearances applied to the date and time pickers. Field names use underscores where style
 * names use dots, following the Android convention for style resources, so the style
 * Widget.Material3.MaterialCalendar.Day becomes the field Widget_Material3_MaterialCalendar_Day.
 * Many styles exist in both a Material3 and a MaterialComponents form under separate identifiers,
 * and the one applied is whichever the caller names. Fields are ordered by name, not by value, so
 * neighbouring fields need not have nearby identifiers.
 */
package ir.dravitix.persiandatepicker;

public final class R$style {
    public static int Base_Widget_Material3_MaterialCalendar_NavigationButton = 2132082965;
    public static int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2132082973;
    public static int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 2132082974;
    public static int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2132083052;
    public static int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2132083053;
    /**
     * Declaration order does not follow value order. This field holds 2132083183 yet comes before
     * ShapeAppearance_M3_Comp_DatePicker_Modal_Date_Container_Shape, which holds the lower
     * 2132083127, because the character 'O' sorts before '_'.
     */
    public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2132083183;
    public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2132083184;
    public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2132083185;
    public static int ShapeAppearance_M3_Comp_DatePicker_Modal_Date_Container_Shape = 2132083127;
    public static int TextAppearance_Material3_MaterialTimePicker_Title = 2132083287;
    public static int TextAppearance_MaterialComponents_TimePicker_Title = 2132083309;
    /**
     * ThemeOverlay_ fields name overlays that are layered on a context's theme. Applying one, for
     * example through a ContextThemeWrapper, changes attribute lookups only for views inflated
     * with that wrapped context.
     */
    public static int ThemeOverlay_Material3_MaterialCalendar = 2132083480;
    public static int ThemeOverlay_Material3_MaterialCalendar_Fullscreen = 2132083481;
    public static int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton = 2132083482;
    public static int ThemeOverlay_Material3_MaterialTimePicker = 2132083483;
    public static int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText = 2132083484;
    /**
     * The alert-dialog date overlay has Calendar and Spinner variants, each with its own
     * identifier. Nothing in this class links a variant to its base; a style's parent is set where
     * the style resource is defined.
     */
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2132083521;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2132083522;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2132083525;
    public static int ThemeOverlay_MaterialComponents_MaterialCalendar = 2132083526;
    public static int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2132083527;
    public static int ThemeOverlay_MaterialComponents_TimePicker = 2132083533;
    public static int ThemeOverlay_MaterialComponents_TimePicker_Display = 2132083534;
    public static int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 2132083535;
    /**
     * The MaterialComponents calendar styles further down repeat these Material3 names and add
     * HeaderConfirmButton, but their identifiers are unrelated numbers. Switching families
     * therefore means changing each field reference, not offsetting values.
     */
    public static int Widget_Material3_MaterialCalendar = 2132083719;
    public static int Widget_Material3_MaterialCalendar_Day = 2132083720;
    public static int Widget_Material3_MaterialCalendar_DayOfWeekLabel = 2132083724;
    public static int Widget_Material3_MaterialCalendar_DayTextView = 2132083725;
    /**
     * The same ordering gap appears here: Day_Invalid, Day_Selected and Day_Today hold 2132083721
     * to 2132083723, lower than DayOfWeekLabel (2132083724) and DayTextView (2132083725) listed
     * before them. A field's position never predicts its identifier.
     */
    public static int Widget_Material3_MaterialCalendar_Day_Invalid = 2132083721;
    public static int Widget_Material3_MaterialCalendar_Day_Selected = 2132083722;
    public static int Widget_Material3_MaterialCalendar_Day_Today = 2132083723;
    public static int Widget_Material3_MaterialCalendar_Fullscreen = 2132083726;
    public static int Widget_Material3_MaterialCalendar_HeaderCancelButton = 2132083727;
    public static int Widget_Material3_MaterialCalendar_HeaderDivider = 2132083728;
    public static int Widget_Material3_MaterialCalendar_HeaderLayout = 2132083729;
    public static int Widget_Material3_MaterialCalendar_HeaderLayout_Fullscreen = 2132083730;
    public static int Widget_Material3_MaterialCalendar_HeaderSelection = 2132083731;
    public static int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen = 2132083732;
    public static int Widget_Material3_MaterialCalendar_HeaderTitle = 2132083733;
    public static int Widget_Material3_MaterialCalendar_HeaderToggleButton = 2132083734;
    public static int Widget_Material3_MaterialCalendar_Item = 2132083735;
    public static int Widget_Material3_MaterialCalendar_MonthNavigationButton = 2132083736;
    public static int Widget_Material3_MaterialCalendar_MonthTextView = 2132083737;
    public static int Widget_Material3_MaterialCalendar_Year = 2132083738;
    public static int Widget_Material3_MaterialCalendar_YearNavigationButton = 2132083741;
    public static int Widget_Material3_MaterialCalendar_Year_Selected = 2132083739;
    public static int Widget_Material3_MaterialCalendar_Year_Today = 2132083740;
    /**
     * The Material3 time-picker styles use MaterialTimePicker in their names, while the
     * MaterialComponents set uses TimePicker, and only the latter has an
     * ImageButton_ShapeAppearance entry.
     */
    public static int Widget_Material3_MaterialTimePicker = 2132083744;
    public static int Widget_Material3_MaterialTimePicker_Button = 2132083745;
    public static int Widget_Material3_MaterialTimePicker_Clock = 2132083746;
    public static int Widget_Material3_MaterialTimePicker_Display = 2132083747;
    public static int Widget_Material3_MaterialTimePicker_Display_Divider = 2132083748;
    public static int Widget_Material3_MaterialTimePicker_Display_HelperText = 2132083749;
    public static int Widget_Material3_MaterialTimePicker_Display_TextInputEditText = 2132083750;
    public static int Widget_Material3_MaterialTimePicker_Display_TextInputLayout = 2132083751;
    public static int Widget_Material3_MaterialTimePicker_ImageButton = 2132083752;
    public static int Widget_MaterialComponents_MaterialCalendar = 2132083852;
    public static int Widget_MaterialComponents_MaterialCalendar_Day = 2132083853;
    public static int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel = 2132083857;
    public static int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2132083858;
    public static int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2132083854;
    public static int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2132083855;
    public static int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2132083856;
    public static int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2132083859;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 2132083860;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2132083861;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2132083862;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2132083863;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderLayout_Fullscreen = 2132083864;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2132083865;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2132083866;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2132083867;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2132083868;
    public static int Widget_MaterialComponents_MaterialCalendar_Item = 2132083869;
    public static int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 2132083870;
    public static int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 2132083871;
    public static int Widget_MaterialComponents_MaterialCalendar_Year = 2132083872;
    public static int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2132083875;
    public static int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2132083873;
    public static int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2132083874;
    public static int Widget_MaterialComponents_TimePicker = 2132083909;
    public static int Widget_MaterialComponents_TimePicker_Button = 2132083910;
    public static int Widget_MaterialComponents_TimePicker_Clock = 2132083911;
    public static int Widget_MaterialComponents_TimePicker_Display = 2132083912;
    public static int Widget_MaterialComponents_TimePicker_Display_Divider = 2132083913;
    public static int Widget_MaterialComponents_TimePicker_Display_HelperText = 2132083914;
    public static int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 2132083915;
    public static int Widget_MaterialComponents_TimePicker_Display_TextInputLayout = 2132083916;
    public static int Widget_MaterialComponents_TimePicker_ImageButton = 2132083917;
    public static int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 2132083918;

    /**
     * The private constructor blocks instantiation, so only the static fields are used.
     */
    private R$style() {
    }
}

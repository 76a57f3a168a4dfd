/*
 * Integer resource IDs for the app's font resources, one static field per font. The values run
 * consecutively, so each ID equals the first one plus the field's position; for example, dana_bold
 * is 2131296256 + 1.
 */
package net.galrevo.booking;

public final class R$font {

    private R$font() {}

    public static int c_calc_lato_regular = 2131296256;
    public static int dana_bold = 2131296257;
    public static int dana_extralight = 2131296258;
    /**
     * The nine dana_fanum weights take consecutive IDs from 2131296259 through 2131296267.
     */
    public static int dana_fanum_black = 2131296259;
    public static int dana_fanum_bold = 2131296260;
    public static int dana_fanum_demibold = 2131296261;
    public static int dana_fanum_extrabold = 2131296262;
    public static int dana_fanum_light = 2131296263;
    public static int dana_fanum_medium = 2131296264;
    public static int dana_fanum_regular = 2131296265;
    public static int dana_fanum_thin = 2131296266;
    public static int dana_fanum_ultrabold = 2131296267;
    public static int dana_light = 2131296268;
    public static int dana_regular = 2131296269;
    public static int iran_sans_mobile = 2131296270;
    public static int iran_sans_mobile_bold = 2131296271;
    public static int seven_segment = 2131296272;
}

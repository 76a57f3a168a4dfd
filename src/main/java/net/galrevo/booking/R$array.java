/*
 * Integer resource IDs for the app's array resources, used as static constants. The private
 * constructor prevents instantiation.
 */
package net.galrevo.booking;

public final class R$array {

    private R$array() {}

    public static int arc_colors = 2130903040;
    public static int currency = 2130903041;
    public static int spinnerItem = 2130903042;
    public static int story_colors = 2130903043;
}

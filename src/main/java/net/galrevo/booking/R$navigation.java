/*
 * Integer resource IDs for the app's four navigation graphs, accessed statically. The class cannot
 * be instantiated.
 */
package net.galrevo.booking;

public final class R$navigation {

    private R$navigation() {}

    public static int mobile_navigation = 2131820544;
    public static int nav_graph_catalog = 2131820545;
    public static int nav_graph_onboarding = 2131820546;
    public static int nav_graph_shared_partner = 2131820547;
}

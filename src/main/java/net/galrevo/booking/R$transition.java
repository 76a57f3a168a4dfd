/*
 * Integer resource ID for the app's single transition resource.
 */
package net.galrevo.booking;

public final class R$transition {

    private R$transition() {}

    public static int change_image_transform = 2132213760;
}

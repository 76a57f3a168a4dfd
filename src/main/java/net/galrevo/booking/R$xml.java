/*
 * Integer resource IDs for three XML resources, accessed statically. The class cannot be
 * instantiated.
 */
package net.galrevo.booking;

public final class R$xml {

    private R$xml() {}

    public static int file_path_for_reports = 2132279298;
    public static int file_paths_public = 2132279299;
    public static int file_paths_public_debug = 2132279300;
}

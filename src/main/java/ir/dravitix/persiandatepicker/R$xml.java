/*
 * Holds identifiers for two XML resources read through the resource system.
 */
package ir.dravitix.persiandatepicker;

public final class R$xml {
    public static int backup_rules = 2132279296;
    public static int data_extraction_rules = 2132279297;

    private R$xml() {
    }
}

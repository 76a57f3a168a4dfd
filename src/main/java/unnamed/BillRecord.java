/*
 * Mutable holder of a bill entry's timestamp, account, title and description; every field starts
 * null.
 */
package unnamed;

public final class BillRecord {
    public Long timestamp;
    public ItemDialogActions account;
    public String title;
    public String description;
}

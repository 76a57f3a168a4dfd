/*
 * Defines one shared channel, BANK_TRANSACTION, by passing an id, title and description to
 * ChannelType, and makes every instance of this class equal to every other.
 */
package unnamed;

public final class BankTransactionChannel extends ChannelType {

    /**
     * The shared instance; title and description go to the superclass as given.
     */
    public static final BankTransactionChannel BANK_TRANSACTION = new BankTransactionChannel("channel_id",
            "\u067e\u06cc\u0627\u0645\u06a9\u200c\u0647\u0627\u06cc \u0628\u0627\u0646\u06a9",
            "\u067e\u06cc\u0627\u0645\u06a9\u200c\u0647\u0627\u06cc\u06cc \u06a9\u0647 \u0627\u0632 \u0628\u0627\u0646\u06a9 \u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u06cc \u06a9\u0646\u06cc\u062f \u0628\u0647 \u0627\u0637\u0644\u0627\u0639 \u0634\u0645\u0627 \u0645\u06cc\u0631\u0633\u062f");

    public BankTransactionChannel(String id, String title, String description) {
        super(id, title, description);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Any other BankTransactionChannel counts as equal, whatever id, title or description it
        // carries, since no fields are compared.
        if (!(other instanceof BankTransactionChannel)) {
            return false;
        }

        return true;
    }

    /**
     * A constant hash is consistent with equals, which treats all instances as one value.
     */
    public int hashCode() {
        return 70006227;
    }

    public String toString() {
        return "BANK_TRANSACTION";
    }
}

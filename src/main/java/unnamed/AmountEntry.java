/*
 * Mutable holder that groups a BigDecimal amount, a note and a counterparty.
 */
package unnamed;

import java.math.BigDecimal;

public final class AmountEntry {
    public BigDecimal amount;
    public String note;
    public TextResultCallback counterparty;
}

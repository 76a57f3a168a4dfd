/*
 * Immutable record that pairs a product with its stock number and three optional last prices.
 * Equality compares every field, the hash agrees with that equality, and the string form lists
 * every field.
 */
package unnamed;

import java.util.Objects;
import java.math.BigDecimal;

public final class ProductForProductAdapter
{
    public final ProductEntity product;
    public final BigDecimal stockNumber;
    public final Long lastSellPrice;
    public final Long lastBuyPrice;
    public final Long lastPurchasePrice;

    /**
     * equals and hashCode dereference product and stockNumber, so both must be non-null. Any of
     * the three prices may be null.
     */
    public ProductForProductAdapter(ProductEntity product, BigDecimal stockNumber, 
            Long lastSellPrice, Long lastBuyPrice, Long lastPurchasePrice)
    {
        this.product = product;
        this.stockNumber = stockNumber;
        this.lastSellPrice = lastSellPrice;
        this.lastBuyPrice = lastBuyPrice;
        this.lastPurchasePrice = lastPurchasePrice;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else
        {
            if (!(other instanceof ProductForProductAdapter)) return false;
            ProductForProductAdapter that = (ProductForProductAdapter)other;
            
            if (!this.product.equals(that.product))
                return false;
            // BigDecimal.equals also compares scale, so stock numbers 1.0 and 1.00 make two
            // otherwise identical records unequal.
            if (!this.stockNumber.equals(that.stockNumber))
                return false;
            // Prices are compared null-safely, so two null prices count as equal.
            if (!Objects.equals(this.lastSellPrice, that.lastSellPrice))
                return false;
            if (!Objects.equals(this.lastBuyPrice, that.lastBuyPrice))
                return false;
            return Objects.equals(this.lastPurchasePrice, that.lastPurchasePrice);
        }
    }

    @Override
    public final int hashCode()
    {
        // A 31-multiplier hash over the five fields in declaration order, where a null price
        // contributes 0. For example, with only null prices, the result is ((h(product)*31 +
        // h(stock))*31*31*31).
        int result = this.product.hashCode();
        result = result * 31 + this.stockNumber.hashCode();
        Long lastSellPrice = this.lastSellPrice;
        result = result * 31 + (lastSellPrice == null ? 0 : lastSellPrice.hashCode());
        Long lastBuyPrice = this.lastBuyPrice;
        result = result * 31 + (lastBuyPrice == null ? 0 : lastBuyPrice.hashCode());
        Long lastPurchasePrice = this.lastPurchasePrice;
        result = result * 31 + (lastPurchasePrice == null ? 0 : lastPurchasePrice.hashCode());
        return result;
    }

    @Override
    public final String toString()
    {
        // A null price prints as the word null.
        return "ProductForProductAdapter(product=" + this.product + ", stockNumber=" + this.stockNumber + 
                ", lastSellPrice=" + this.lastSellPrice + ", lastBuyPrice=" + this.lastBuyPrice + 
                ", lastPurchasePrice=" + this.lastPurchasePrice + ")";
    }
}

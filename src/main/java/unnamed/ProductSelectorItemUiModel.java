/*
 * UI model for a product row. It fills defaults from the flag bits, derives a status colour and a
 * stock label from stockNumber and enabled, and then stores all seven fields. equals, hashCode and
 * toString cover both the given and the derived fields.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;

import java.math.BigDecimal;

import net.galrevo.booking.utilModule.general.ExtKt;

public final class ProductSelectorItemUiModel {
    public final String name;
    public final String description;
    public final String unit;
    public final BigDecimal stockNumber;
    public final boolean enabled;
    public final long statusColor;
    public final String stockText;

    public ProductSelectorItemUiModel( String name, String description, String unit, BigDecimal stockNumber, boolean enabled, int flags ) {
        // set bits in flags select the default values
        name = ( flags & 1 ) != 0 ? "\u0645\u062d\u0635\u0648\u0644" : name;
        unit = ( flags & 4 ) != 0 ? "\u0639\u062f\u062f" : unit;
        enabled = ( flags & 16 ) != 0 ? true : enabled;
        long statusColor;
        // The negative colour is chosen only for an enabled row whose stock is non-zero and below
        // zero. Example: stock -3 with enabled true gives ColorPalette.negative, while stock 5,
        // stock 0 or any disabled row gives neutral.
        if ( !ExtKt.isZero( stockNumber ) && enabled ) {
            int signum = stockNumber.signum();
            statusColor = signum != -1 ? ColorPalette.neutral : ColorPalette.negative;
        } else {
            statusColor = ColorPalette.neutral;
        }
        String stockText;
        // A disabled row gets one fixed label and never reads stockNumber, so a null stockNumber
        // gets this far only when enabled is false.
        if ( !enabled ) {
            stockText = "\u0645\u0648\u062c\u0648\u062f \u062f\u0631 \u0641\u0627\u06a9\u062a\u0648\u0631";
        } else {
            // A negative stock appends one suffix to unit, and zero or a positive stock appends
            // the other. Example: stock -2 takes the first concat, and stock 0 or 7 take the
            // second.
            int signum = stockNumber.signum();
            stockText = signum != -1
                    ? signum != 0 && signum != 1 ? "" : DataClassHelpers.concat( unit, " \u0645\u0648\u062c\u0648\u062f\u06cc" )
                    : DataClassHelpers.concat( unit, " \u06a9\u0633\u0631\u06cc" );
        }
        this.name = name;
        this.description = description;
        this.unit = unit;
        this.stockNumber = stockNumber;
        this.enabled = enabled;
        this.statusColor = statusColor;
        this.stockText = stockText;
    }

    @Override
    public final boolean equals( Object o ) {
        if ( this == o )
            return true;
        if ( !( o instanceof ProductSelectorItemUiModel ) )
            return false;
        ProductSelectorItemUiModel other = (ProductSelectorItemUiModel) o;
        if ( !EqualityHelper.safeEquals( this.name, other.name ) )
            return false;
        if ( !EqualityHelper.safeEquals( this.description, other.description ) )
            return false;
        if ( !EqualityHelper.safeEquals( this.unit, other.unit ) )
            return false;
        if ( !EqualityHelper.safeEquals( this.stockNumber, other.stockNumber ) )
            return false;
        if ( this.enabled != other.enabled )
            return false;
        // Colours are stored as packed longs, so they are compared through Color.equals_impl0 and
        // not as objects.
        if ( !Color.equals_impl0( this.statusColor, other.statusColor ) )
            return false;
        if ( !EqualityHelper.safeEquals( this.stockText, other.stockText ) )
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // name, description and unit may be null and hash as 0, but stockNumber and stockText are
        // dereferenced, so a null in either throws here.
        int hash = ( ( this.name == null ) ? 0 : this.name.hashCode() ) * 31;
        hash = ( hash + ( ( this.description == null ) ? 0 : this.description.hashCode() ) ) * 31;
        hash = ( hash + ( ( this.unit == null ) ? 0 : this.unit.hashCode() ) ) * 31;
        hash = ( this.stockNumber.hashCode() + hash ) * 31;
        hash = DataClassHelpers.combineHash( hash, 31, this.enabled );
        hash = HashCombiner2.combine( hash, 31, this.statusColor );
        return this.stockText.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The colour is rendered through Color.toString_impl so the text shows the colour value
        // and not the raw packed long.
        String lambdaBackground = Color.toString_impl( this.statusColor );
        StringBuilder builder = ToStringHelper.start( "ProductSelectorItemUiModel(name=", this.name, ", description=", this.description, ", unit=" );
        builder.append( this.unit );
        builder.append( ", stockNumber=" );
        builder.append( this.stockNumber );
        builder.append( ", enabled=" );
        DataClassHelpers.appendFields( builder, this.enabled, ", statusColor=", lambdaBackground, ", stockText=" );
        return StringBuilderHelper.finish( builder, this.stockText, ")" );
    }
}

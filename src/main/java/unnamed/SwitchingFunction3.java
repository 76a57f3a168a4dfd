/*
 * One Function3 class holds four different three-argument bodies, chosen by kind: 0 builds
 * debounced button content, 1 icon picker sheet content, 2 title and price text, and any other
 * value measures a tooltip. A constructor fills the four untyped slots and packedLong, and invoke
 * casts them back to the types the selected body expects, so the slot layout must match kind. The
 * typed constructors set that layout for kinds 2 and 3; the general constructor takes kind and
 * slots as given.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.TooltipKt;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import net.galrevo.booking.compose.components.ButtonsKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.IconPickerBottomSheetKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.section.TitlePriceSectionKt;

public final class SwitchingFunction3 implements Function3
{
    // Selects which of the captured bodies invoke runs.
    public final int kind;
    /**
     * Slots first to fourth hold different types per kind; kind 2, for example, keeps the currency
     * unit in first, the row scope in second, the title in third and the text style in fourth.
     */
    public final Object first;
    public final Object second;
    /**
     * Passed through unchanged to whichever body runs.
     */
    public final long packedLong;
    public final Object third;
    public final Object fourth;
    
    public SwitchingFunction3(final long packedLong, final Function1 first, final Density density, final PopupPositionProvider positionProvider, final ValueWithSetter fourth) {
        this.kind = 3;
        this.packedLong = packedLong;
        this.first = first;
        this.second = density;
        this.third = positionProvider;
        this.fourth = fourth;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        switch (this.kind) {
            // Kind 3 from the tooltip constructor lands here, as does any kind above 2 or below 0.
            default: {
                return TooltipKt.measureTooltip(this.packedLong, (Function1)this.first, (Density)this.second, (PopupPositionProvider)this.third, (ValueWithSetter)this.fourth, (MeasureScope)o, (Measurable)o2, (Constraints)o3);
            }
            // In kinds 0 to 2 the three invoke arguments are a scope, the Composer and the change
            // flags.
            case 1: {
                final List list = (List)this.first;
                final CategoryItem categoryItem = (CategoryItem)this.second;
                final Function1 function1 = (Function1)this.third;
                final Function0 function2 = (Function0)this.fourth;
                return IconPickerBottomSheetKt.buildSheetContent(list, categoryItem, this.packedLong, function1, function2, (ColumnWeightScope)o, (Composer)o2, (Integer)o3);
            }
            case 2: {
                final String s = (String)this.third;
                final CurrencyUnit currencyUnit = (CurrencyUnit)this.first;
                final TextStyle textStyle = (TextStyle)this.fourth;
                final RowScope rowScope = (RowScope)this.second;
                return TitlePriceSectionKt.renderTitlePriceText(s, this.packedLong, currencyUnit, textStyle, rowScope, (AnimatedVisibilityScope)o, (Composer)o2, (Integer)o3);
            }
            case 0: {
                final Arrangement.Horizontal horizontal = (Arrangement.Horizontal)this.first;
                final Integer iconId = (Integer)this.second;
                final String s2 = (String)this.third;
                final TextStyle textStyle2 = (TextStyle)this.fourth;
                return ButtonsKt.debouncedButtonContent(horizontal, iconId, this.packedLong, s2, textStyle2, (RowScope)o, (Composer)o2, (Integer)o3);
            }
        }
    }
    
    /**
     * The caller must place objects in the slots that the case for kind casts to; a mismatch
     * throws ClassCastException when invoke runs, not here.
     */
    public SwitchingFunction3(final int kind, final long packedLong, final Object first, final Object second, final Object third, final Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.packedLong = packedLong;
        this.third = third;
        this.fourth = fourth;
    }
    
    public SwitchingFunction3(final String title, final long packedLong, final CurrencyUnit currencyUnit, final TextStyle textStyle, final RowScopeInstance rowScope) {
        this.kind = 2;
        this.third = title;
        this.packedLong = packedLong;
        this.first = currencyUnit;
        this.fourth = textStyle;
        this.second = rowScope;
    }
}

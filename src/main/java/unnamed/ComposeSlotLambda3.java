/*
 * Packs five different composable restart lambdas into one Function2 class. Each constructor
 * stores its arguments in the same generic Object slots, gives each slot its own meaning, and
 * fixes index. invoke(composer, flags) then casts the slots back and calls the matching function
 * with the captured changed and changed1 values, the Composer and the flags unboxed from an
 * Integer. Because slot meanings differ per constructor, a slot's cast in invoke is only valid for
 * the index that the same constructor set; any mismatch fails with a ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.paging.compose.LazyPagingItems;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import net.galrevo.booking.cheque.list.presentation.ChequeListScreenKt;
import net.galrevo.booking.cheque.list.presentation.viewmodel.ChequeListViewModel;
import net.galrevo.booking.compose.ui.FilterBottomSheetKt;
import net.galrevo.booking.ui.sharedpartner_compose.utils.filter.DateRange;

public final class ComposeSlotLambda3 implements Function2 {
    /**
     * Selects the target in invoke: 0 menu item, 1 cheque list content, 2 filter bottom sheet, 3
     * navigation drawer item, anything else the range slider. Only the constructors set it, to
     * values 0 through 4.
     */
    public final int index;
    /**
     * Captured change masks, forwarded to the target unchanged in every case.
     */
    public final int changed;
    public final int changed1;
    /**
     * The Object slots below are reused across constructors. For example, modifier holds a
     * Modifier for most indexes but the openedGroups List for index 2, and interaction holds the
     * ChequeListViewModel for index 1.
     */
    public final Object primary;
    public final Object modifier;
    public final Object secondary;
    public final Object interaction;
    public final Object tertiary;
    public final Object callback;
    public final Object style;
    public final Object extra;
    /**
     * Stored by every constructor and passed to each target, in a different argument position per
     * target.
     */
    public final boolean enabled;

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.index) {
            // Index 0, set by the constructor taking MenuItemColors and PaddingValues.
            case 0: {
                return AndroidMenu_androidKt.d(((Function2) this.primary), ((Function0) this.callback), ((Modifier) this.modifier), ((Function2) this.secondary), ((Function2) this.tertiary), enabled, ((MenuItemColors) this.style), ((PaddingValues) this.extra), ((MutableInteractionSource) this.interaction), changed, changed1, ((Composer) composer), ((Integer) flags).intValue());
            }
            // Index 1: enabled and the view model follow the three callbacks, matching the order
            // the cheque list constructor received them.
            case 1: {
                return ChequeListScreenKt.chequeListContentRestart(((y62) this.primary), ((LazyPagingItems) this.secondary), ((Modifier) this.modifier), ((ChequeFilterState) this.tertiary), ((Function1) this.style), ((Function0) this.callback), ((Function1) this.extra), enabled, ((ChequeListViewModel) this.interaction), changed, changed1, ((Composer) composer), ((Integer) flags).intValue());
            }
            // Index 2 is the only target that takes enabled first; its filter maps, groups list,
            // type and date range are read back from the slots filled by the Map constructor.
            case 2: {
                return FilterBottomSheetKt.filterBottomSheetRestart(enabled, ((Map) this.primary), ((Map) this.secondary), ((Map) this.tertiary), ((List) this.modifier), ((FilterType) this.style), ((DateRange) this.extra), ((Function3) this.interaction), ((Function0) this.callback), changed, changed1, ((Composer) composer), ((Integer) flags).intValue());
            }
            // Index 3 passes on the ybb and bj8 values captured as shape and itemColors.
            case 3: {
                return NavigationDrawerKt.n(((Function2) this.primary), enabled, ((Function0) this.callback), ((Modifier) this.modifier), ((Function2) this.secondary), ((Function2) this.tertiary), ((ybb) this.style), ((bj8) this.extra), ((MutableInteractionSource) this.interaction), changed, changed1, ((Composer) composer), ((Integer) flags).intValue());
            }
            // Any index other than 0 to 3 lands here; of the shown constructors, only the
            // RangeSliderState one sets index 4.
            default: {
                return SliderKt.g(((RangeSliderState) this.primary), ((Modifier) this.modifier), enabled, ((SliderColors) this.secondary), ((MutableInteractionSource) this.interaction), ((MutableInteractionSource) this.tertiary), ((Function3) this.callback), ((Function3) this.style), ((Function3) this.extra), changed, changed1, ((Composer) composer), ((Integer) flags).intValue());
            }
        }
    }

    /**
     * Filter bottom sheet variant (index 2); openedGroups is stored in the modifier slot and the
     * filter type in style.
     */
    public ComposeSlotLambda3(boolean enabled,
                                Map filterGroups,
                                Map currencyNames,
                                Map selectedValues,
                                List openedGroups,
                                FilterType currentFilterType,
                                DateRange selectedDateRange,
                                Function3 onGroupClick,
                                Function0 onSortToggle,
                                int changed,
                                int changed1) {
        super();
        this.enabled = enabled;
        primary = filterGroups;
        secondary = currencyNames;
        tertiary = selectedValues;
        modifier = openedGroups;
        style = currentFilterType;
        extra = selectedDateRange;
        interaction = onGroupClick;
        callback = onSortToggle;
        this.changed = changed;
        this.changed1 = changed1;
        index = 2;
    }

    /**
     * Navigation drawer item variant (index 3); shape and itemColors go into style and extra.
     */
    public ComposeSlotLambda3(Function2 label, boolean enabled, Function0 onClick, Modifier modifier, Function2 icon, Function2 badge, ybb shape, bj8 itemColors, MutableInteractionSource interaction, int changed, int changed1) {
        super();
        primary = label;
        this.enabled = enabled;
        callback = onClick;
        this.modifier = modifier;
        secondary = icon;
        tertiary = badge;
        style = shape;
        extra = itemColors;
        this.interaction = interaction;
        this.changed = changed;
        this.changed1 = changed1;
        index = 3;
    }

    /**
     * Cheque list content variant (index 1); the view model is kept in the interaction slot and
     * the refresh callback in callback.
     */
    public ComposeSlotLambda3(y62 contentState, LazyPagingItems items, Modifier modifier, ChequeFilterState filterState, Function1 onFilterChange, Function0 onRefresh, Function1 onItemClick, boolean enabled, ChequeListViewModel viewModel, int changed, int changed1) {
        super();
        primary = contentState;
        secondary = items;
        this.modifier = modifier;
        tertiary = filterState;
        style = onFilterChange;
        callback = onRefresh;
        extra = onItemClick;
        this.enabled = enabled;
        interaction = viewModel;
        this.changed = changed;
        this.changed1 = changed1;
        index = 1;
    }

    /**
     * Menu item variant (index 0); colors and padding are kept in style and extra.
     */
    public ComposeSlotLambda3(Function2 text, Function0 onClick, Modifier modifier, Function2 leadingIcon, Function2 trailingIcon, boolean enabled, MenuItemColors colors, PaddingValues padding, MutableInteractionSource interaction, int changed, int changed1
    ) {
        super();
        primary = text;
        callback = onClick;
        this.modifier = modifier;
        secondary = leadingIcon;
        tertiary = trailingIcon;
        this.enabled = enabled;
        style = colors;
        extra = padding;
        this.interaction = interaction;
        this.changed = changed;
        this.changed1 = changed1;
        index = 0;
    }

    /**
     * Range slider variant (index 4); the end interaction source lands in tertiary, and the three
     * Function3 values go into callback, style and extra in the order invoke reads them back.
     */
    public ComposeSlotLambda3(RangeSliderState state, Modifier modifier, boolean enabled, SliderColors sliderColors, MutableInteractionSource startInteraction, MutableInteractionSource endInteraction, Function3 track, Function3 startThumb, Function3 endThumb, int changed, int changed1) {
        super();
        primary = state;
        this.modifier = modifier;
        this.enabled = enabled;
        secondary = sliderColors;
        interaction = startInteraction;
        tertiary = endInteraction;
        callback = track;
        style = startThumb;
        extra = endThumb;
        this.changed = changed;
        this.changed1 = changed1;
        index = 4;
    }
}

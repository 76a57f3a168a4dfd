/*
 * Filterable list adapter for either cities or provinces, chosen by kind: 0 means City items and
 * any other value means Province items. filterItems keeps an item when its name contains the
 * query, ignoring case. provideViewHolder builds an OptionViewHolder carrying holderFactory and a
 * 0 or 1 flag that matches the same kind.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import net.galrevo.booking.ui.adapter.AdapterFilterableGeneral;
import net.galrevo.booking.ui.adapter.ItemViewHolder;

public final class FilterableItemAdapter extends AdapterFilterableGeneral {
    public final int kind;
    public final Function2<Object, Integer, Unit> holderFactory;

    public FilterableItemAdapter(Function2<Object, Integer, Unit> listener, DiffUtil.ItemCallback diffCallback, int typeIndex) {
        super(diffCallback);
        this.kind = typeIndex;
        this.holderFactory = listener;
    }

    @Override
    public boolean filterItems(Object target, CharSequence query) {
        // Items are cast by kind, so a list of the other type fails with ClassCastException, and a
        // null query throws at getClass. Example: query "FAH" keeps a name "Isfahan".
        if (this.kind != 0) {
            Province province = (Province) target;
            province.getClass();
            query.getClass();
            return StringsKt.contains(province.getName(), query, true);
        } else {
            City city = (City) target;
            city.getClass();
            query.getClass();
            return StringsKt.contains(city.getName(), query, true);
        }
    }

    @Override
    public ItemViewHolder provideViewHolder(LayoutHolder layoutHolder) {
        if (this.kind != 0) {
            layoutHolder.getClass();
            return new OptionViewHolder(layoutHolder, holderFactory, 1);
        } else {
            layoutHolder.getClass();
            return new OptionViewHolder(layoutHolder, holderFactory, 0);
        }
    }
}

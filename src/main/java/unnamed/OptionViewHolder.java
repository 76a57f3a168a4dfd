/*
 * Binds one list row for either a city or a province, chosen by the viewType given at
 * construction. The title shows the item's name, and a check icon marks the row whose adapter
 * position equals selectedPosition. A click on the footer reports the item and its position to the
 * listener.
 */
package unnamed;

import net.galrevo.booking.R;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.ui.adapter.ItemViewHolder;

public final class OptionViewHolder extends ItemViewHolder {
    /**
     * 0 means the items are City; every other value means Province, and an item of the other type
     * fails the cast.
     */
    public final int viewType;
    public final Function2<Object, Integer, Unit> listener;

    public OptionViewHolder(LayoutHolder holder, Function2<Object, Integer, Unit> listener, int viewType) {
        super(holder);
        this.viewType = viewType;
        this.listener = listener;
    }


    @Override
    public final void bindToView(Object item, int selectedPosition, LayoutHolder binding) {
        switch (this.viewType) {
            case 0 -> {
                City currentItem = (City) item;

                TextView titleView = binding.titleView;
                titleView.setText(currentItem.getName());

                // A negative selectedPosition leaves the left drawable as it was; for example, -1
                // skips both branches, so no row is marked or cleared.
                if (selectedPosition >= 0) {
                    if (selectedPosition == this.getAbsoluteAdapterPosition()) {
                        titleView.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_check_primary_500, 0, 0, 0);
                    } else {
                        titleView.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, 0, 0);
                    }
                }

                // The position is read when the click happens, not at bind time, so a row that
                // moves after binding reports its new position.
                binding.footerLayout.setOnClickListener(v -> {
                    this.listener.invoke(currentItem, this.getAbsoluteAdapterPosition());
                });
            }
            // Same steps as case 0, with a Province item.
            default -> {
                Province currentItem = (Province) item;

                TextView titleView = binding.titleView;
                titleView.setText(currentItem.getName());

                if (selectedPosition >= 0) {
                    if (selectedPosition == this.getAbsoluteAdapterPosition()) {
                        titleView.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_check_primary_500, 0, 0, 0);
                    } else {
                        titleView.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, 0, 0);
                    }
                }

                binding.footerLayout.setOnClickListener(v -> {
                    this.listener.invoke(currentItem, this.getAbsoluteAdapterPosition());
                });

            }
        }
    }
}

/*
 * Click listener that carries a products filter bottom sheet and a date range, and forwards each
 * click, along with the clicked view, to one of two static handlers chosen by kind.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.RoomDatabases.SealedLocalDateRange;
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersProducts;

public final class ProductsFilterClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetFiltersProducts products;
    public final SealedLocalDateRange range;

    public ProductsFilterClickListener(BottomSheetFiltersProducts bottomSheetFiltersProducts, SealedLocalDateRange sealedLocalDateRange, int i) {
        this.kind = i;
        this.products = bottomSheetFiltersProducts;
        this.range = sealedLocalDateRange;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls onDateChipClick; any other value, not just 1, calls onDateChipSelect.
        switch (this.kind){
            case 0:
                BottomSheetFiltersProducts.onDateChipClick(this.products, this.range, view);
                break;
            default:
                BottomSheetFiltersProducts.onDateChipSelect(this.products, this.range, view);
                break;
        }

    }
}

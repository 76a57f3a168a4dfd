/*
 * One listener class serves two handlers of a BottomSheetFiltersProducts, with the handler chosen
 * by the action code given at construction.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersProducts;

public final class FilterProductsClickListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetFiltersProducts products;

    public FilterProductsClickListener(BottomSheetFiltersProducts bottomSheetFiltersProducts, int action) {
        this.action = action;
        this.products = bottomSheetFiltersProducts;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BottomSheetFiltersProducts bottomSheetFiltersProducts = this.products;
        // Action 0 routes to onCancelClick; any other value, such as 1, routes to onApplyClick.
        // Both handlers receive the sheet and the clicked view.
        switch (action) {
            case 0:
                BottomSheetFiltersProducts.onCancelClick(bottomSheetFiltersProducts, view);
                break;
            default:
                BottomSheetFiltersProducts.onApplyClick(bottomSheetFiltersProducts, view);
                break;
        }
    }
}

/*
 * Serves two buttons of the live bills filter sheet with one listener type. Each click and its
 * view are passed to a static handler on the sheet, picked by the variant fixed at construction.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersLiveBills;

public final class FiltersLiveBillsClickListener implements View.OnClickListener {
    public final int variant;
    public final BottomSheetFiltersLiveBills sheet;

    public FiltersLiveBillsClickListener(BottomSheetFiltersLiveBills sheet, int variant) {
        this.variant = variant;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        BottomSheetFiltersLiveBills bottomSheetFiltersLiveBills = this.sheet;
        // Variant 0 goes to dismissOnClick; any other value, such as 1, goes to
        // applyFiltersOnClick.
        switch (i) {
            case 0:
                BottomSheetFiltersLiveBills.dismissOnClick(bottomSheetFiltersLiveBills, view);
                break;
            default:
                BottomSheetFiltersLiveBills.applyFiltersOnClick(bottomSheetFiltersLiveBills, view);
                break;
        }
    }
}

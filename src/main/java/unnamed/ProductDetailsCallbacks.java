/*
 * Routes callbacks from the product details screen's dialogs and lists to its view model, with one
 * class serving several listener interfaces. Unit selection either opens manual unit entry or sets
 * the chosen unit. Categories are fetched through the view model. Positive clicks are dispatched
 * by variant to set the category, minimum order amount, name or sell price.
 */
package unnamed;

import java.math.BigDecimal;

import net.galrevo.booking.ui.view.customView.CategoryAndImageLoader;
import net.galrevo.booking.ui.view.dialog.BottomSheetSingleSelection;
import net.galrevo.booking.ui.view.fragments.product.ProductDetailsFragment;

// Adapters
public final class ProductDetailsCallbacks implements TextInputListener, SingleSelectionListener, PositiveClickListener, CategoriesSource {
    // Selects which input onPositiveClicked handles
    public final int variant;
    public final ProductDetailsFragment fragment;

    @Override
    public void onSelectionChanged(BottomSheetSingleSelection sheet, String selectedItem, boolean isCustomAction) {
        ProductDetailsFragment fragment = this.fragment;
        if (isCustomAction) {
            fragment.importUnitManually();
        } else {
            fragment.getViewModel().setUnit(selectedItem);
        }
    }

    @Override
    public Object loadCategories(CategoryAndImageLoader imageLoader) {
        return this.fragment.getViewModel().fetchCategories(imageLoader);
    }

    @Override
    public void onPositiveClicked(String input) {
        ProductDetailsFragment fragment;
        switch (this.variant) {
            case 0:
                fragment = this.fragment;
                // A null input shows an empty hint but still reaches setCategory as null.
                fragment.getBinding().categoryInput.setHintText(input != null ? input : "");
                fragment.getViewModel().setCategory(input);
                break;
            case 2:
                fragment = this.fragment;
                if (input != null) {
                    boolean empty = input.length() == 0;

                    // Empty text or "0" clears the minimum; otherwise the trimmed text goes
                    // through c.S with "," and "" before BigDecimal parses it, which throws on
                    // text it cannot read.
                    if (empty | input.equals("0")) {
                        fragment.getViewModel().setMinOrderAmount(null);
                    } else {
                        fragment.getViewModel().setMinOrderAmount(new BigDecimal(kotlin.text.c.S(kotlin.text.c.trim(input).toString(), ",", "")));
                    }
                }

                // Refreshes the switch even when input is null and nothing was set.
                fragment.getBinding().minOrderSwitch.refresh();
                break;
            case 3:
                if (input != null) {
                    this.fragment.getViewModel().setName(input);
                    // The unit list is requested for the new name right after the name is set.
                    this.fragment.getViewModel().getListOfUnits(input, false);
                }
                break;
            default:
                // Any variant other than 0, 2 or 3 sets the price: empty clears it, otherwise the
                // parsed long is multiplied by 10, e.g. 1500 is stored as 15000.
                if (input != null) {
                    if (input.length() == 0) {
                        this.fragment.getViewModel().setSellPriceInRials(null);
                    } else {
                        this.fragment.getViewModel().setSellPriceInRials(Long.parseLong(kotlin.text.c.S(kotlin.text.c.trim(input).toString(), ",", "")) * 10);
                    }
                }
        }

    }

    public ProductDetailsCallbacks(ProductDetailsFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }
}

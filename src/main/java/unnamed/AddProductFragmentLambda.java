/*
 * Adapts one AddProductFragment callback to a Kotlin Function1, with kind choosing which static
 * handler receives the fragment and the single argument. Each handler's return value is returned
 * from invoke unchanged.
 */
package unnamed;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.ui.view.fragments.product.AddProductFragment;

public final class AddProductFragmentLambda implements Function1 {
    /**
     * Values 0 to 15 select the handlers listed in invoke; 16 or any other value falls to
     * onPriceChanged.
     */
    public final int kind;
    public final AddProductFragment product;

    public AddProductFragmentLambda(AddProductFragment addProductFragment, int i) {
        this.kind = i;
        this.product = addProductFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj is cast to the type the chosen handler takes (String, Boolean, Long, BigDecimal,
        // ApiResult or ActionResult), so passing the wrong type for the kind throws
        // ClassCastException. Example: kind 7 with Boolean.TRUE calls onStockToggled(product,
        // TRUE); kind 15 with 42L calls onCategorySelected(product, 42L).
        switch (this.kind) {
            case 0:
                return AddProductFragment.onNameChanged(this.product, (String) obj);
            case 1:
                return AddProductFragment.onProductLoaded(this.product, (ApiResult) obj);
            case 2:
                return AddProductFragment.onSaveResult(this.product, (ActionResult) obj);
            case 3:
                return AddProductFragment.onBarcodeChanged(this.product, (String) obj);
            case 4:
                return AddProductFragment.onDeleteResult(this.product, (ActionResult) obj);
            case 5:
                return AddProductFragment.onLoadingChanged(this.product, (Boolean) obj);
            case 6:
                return AddProductFragment.onServiceToggled(this.product, (Boolean) obj);
            case 7:
                return AddProductFragment.onStockToggled(this.product, (Boolean) obj);
            case 8:
                return AddProductFragment.onTaxToggled(this.product, (Boolean) obj);
            case 9:
                return AddProductFragment.onSellableToggled(this.product, (Boolean) obj);
            case 10:
                return AddProductFragment.onPurchasableToggled(this.product, (Boolean) obj);
            case 11:
                return AddProductFragment.onActiveToggled(this.product, (Boolean) obj);
            case 12:
                return AddProductFragment.onUnitChanged(this.product, (String) obj);
            case 13:
                return AddProductFragment.onCodeChanged(this.product, (String) obj);
            case 14:
                return AddProductFragment.onDescriptionChanged(this.product, (String) obj);
            case 15:
                return AddProductFragment.onCategorySelected(this.product, (Long) obj);
            // Handles every kind not matched above, including negative values, and expects a
            // BigDecimal argument.
            default:
                return AddProductFragment.onPriceChanged(this.product, (BigDecimal) obj);
        }
    }
}

/*
 * One Function1 class serving four product-entry callbacks. The selector, fixed at construction,
 * decides which EnterProductComposableKt handler receives the view model and the invoked argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.ui.product_record.EnterProductComposableKt;
import net.galrevo.booking.ui.product_record.viewmodel.EnterProductViewModel;

public final class EnterProductLambda implements Function1
{
    public final int selector;
    public final EnterProductViewModel viewModel;

    public EnterProductLambda(final EnterProductViewModel viewModel, final int selector) {
        this.selector =selector;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(final Object o) {
        // 0 expects a JalaliDate, 1 and 2 a String for quantity and purchase price, and any other
        // selector a String for the description. An argument of the wrong type fails the cast. The
        // handler's return value is passed back unchanged.
        switch (this.selector) {
            case 0: {
                return EnterProductComposableKt.onDateChanged(this.viewModel, (JalaliDate)o);
            }
            case 1: {
                return EnterProductComposableKt.onQuantityChanged(this.viewModel, (String)o);
            }
            case 2: {
                return EnterProductComposableKt.onPurchasePriceChanged(this.viewModel, (String)o);
            }
            default: {
                return EnterProductComposableKt.onDescriptionChanged(this.viewModel, (String)o);
            }
        }
    }
}

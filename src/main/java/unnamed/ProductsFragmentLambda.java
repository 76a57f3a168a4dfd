package unnamed;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.ui.view.fragments.product.ProductsFragment;

public final class ProductsFragmentLambda implements Function0 {
    public final int kind;
    public final ProductsFragment fragment;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ProductsFragment.lambda$0(fragment);
            case 1:
                return ProductsFragment.lambda$1(fragment);
            case 2:
                return ProductsFragment.lambda$2(fragment);
            case 3:
                return ProductsFragment.lambda$3(fragment);
            case 4:
                return ProductsFragment.lambda$4(fragment);
            case 5:
                return ProductsFragment.lambda$5(fragment);
            case 6:
                return ProductsFragment.lambda$6(fragment);
            case 7:
                return ProductsFragment.lambda$7(fragment);
            case 8:
                return ProductsFragment.lambda$8(fragment);
            case 9:
                return ProductsFragment.lambda$9(fragment);
            case 10:
                return ProductsFragment.lambda$10(fragment);
            default:
                return ProductsFragment.lambda$11(fragment);
        }
    }

    public ProductsFragmentLambda(ProductsFragment productsFragment, int i) {
        this.kind = i;
        this.fragment = productsFragment;
    }
}

package unnamed;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.ui.view.fragments.product.ProductsFragment;

public final class ProductsFragmentFunction implements Function2 {
    public final int kind;
    public final ProductsFragment fragment;

    public final ComposeState arg;

    public ProductsFragmentFunction(ProductsFragment productsFragment, ComposeState state, int kind) {
        this.kind = kind;
        this.fragment = productsFragment;
        this.arg = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 reads a composer and an Integer, which is unboxed and must not be null. Any other
        // kind reads two ObservedValue arguments.
        switch (this.kind) {
            case 0:
                return ProductsFragment.renderWithState(this.fragment, this.arg, (ComposerHandle)obj, (int)(((Integer)obj2)));
            default:
                return ProductsFragment.handleValueChange(this.fragment, this.arg, (ObservedValue)obj, (ObservedValue)obj2);
        }
    }
}

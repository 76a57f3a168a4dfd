/*
 * Single Function1 class that routes a value to one of five ProductsArchivedFragment handlers
 * chosen by kind: the loading flag, paged data, a count, the refresh flag or a message.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.ui.view.fragments.product.ProductsArchivedFragment;

public final class ProductsArchivedCallback implements Function1 {
    public final ProductsArchivedFragment fragment;

    public ProductsArchivedCallback(ProductsArchivedFragment productsArchivedFragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = productsArchivedFragment;
    }

    /**
     * value is cast to the type the chosen handler takes, so a value of another type throws
     * ClassCastException. Any kind above 3 goes to the message handler.
     */
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return ProductsArchivedFragment.handleLoadingState(this.fragment, (Boolean) value);
            case 1:
                return ProductsArchivedFragment.handlePagingData(this.fragment, (PagedSource) value);
            case 2:
                return ProductsArchivedFragment.handleCountResult(this.fragment, (Integer) value);
            case 3:
                return ProductsArchivedFragment.handleRefreshState(this.fragment, (Boolean) value);
            default:
                return ProductsArchivedFragment.handleMessage(this.fragment, (String) value);
        }
    }

    public final int kind;
}

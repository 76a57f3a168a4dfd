package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ProductPagingDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object object, Object object2) {
        ProductForProductAdapter productForProductAdapter = (ProductForProductAdapter)object;
        ProductForProductAdapter productForProductAdapter2 = (ProductForProductAdapter)object2;
        // stockNumber must not be null; the photo lists are compared null-safely.
        return productForProductAdapter.stockNumber.equals(productForProductAdapter2.stockNumber)
                && Intrinsics.areEqual(productForProductAdapter.product.getPhoto(), productForProductAdapter2.product.getPhoto());
    }

    @Override
    public final boolean areContentsTheSame(Object object, Object object2) {
        ProductForProductAdapter productForProductAdapter = (ProductForProductAdapter)object;
        ProductForProductAdapter productForProductAdapter2 = (ProductForProductAdapter)object2;
        // The whole items are compared so that any field change triggers a rebind.
        return Intrinsics.areEqual(productForProductAdapter, productForProductAdapter2);
    }
}

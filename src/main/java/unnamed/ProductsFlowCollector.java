/*
 * Receives flow values and acts on the view model according to mode. Mode 0 takes a ResultWrapper
 * holding a downloaded report and hands on a success or a network error result. Any other mode
 * writes the value into _inventorySummary.
 */
package unnamed;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import net.galrevo.booking.ui.view.fragments.product.ProductsViewModel;

public final class ProductsFlowCollector implements FlowCollector {
    public final ProductsViewModel viewModel;
    public final int mode;

    public ProductsFlowCollector(ProductsViewModel productsViewModel, int mode) {
        this.mode = mode;
        this.viewModel = productsViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.mode;
        Unit unit = Unit.a;
        ProductsViewModel productsViewModel = this.viewModel;
        switch (i) {
            case 0:
                ResultWrapper resultWrapper = (ResultWrapper) obj;
                Object value = resultWrapper.value;
                // Any value that is not a Failure3 is taken to be the downloaded File and passed
                // to i on getResponseDownloadReport() as a SuccessResult.
                boolean failed = value instanceof Failure3;
                if (!failed) {
                    File file = (File) value;
                    productsViewModel.getResponseDownloadReport().i(new SuccessResult(file));
                }
                // A failure's throwable becomes an ErrorResult tagged ErrorSource.NETWORK, and a
                // null message is sent as an empty string.
                Throwable error = ResultWrapper.getError(value);
                if (error != null) {
                    String message = error.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    productsViewModel.getResponseDownloadReport().i(new ErrorResult(null, message, null, ErrorSource.NETWORK));
                }
        
                return unit;
            default:
                // The cast assumes that collectors built with a mode other than 0 receive
                // StockSummary values.
                productsViewModel._inventorySummary.setValue((StockSummary) obj);
                return unit;
        }
    }
}

/*
 * Collects flow values for a books fragment, and mode picks what happens. Mode 0 shows an integer
 * as the cart count badge. Any other mode passes a Boolean to the fragment's search-all visibility
 * update.
 */
package unnamed;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import net.galrevo.booking.ui.view.fragments.book.BooksFragment;
import net.galrevo.booking.utilModule.general.CommonExtensionsKt;

public final class BooksFlowCollector implements FlowCollector {
    public final int mode;
    public final BooksFragment fragment;

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                int count = ((Number) obj).intValue();
                // The binding is null when the fragment has no view; the count is then dropped and
                // no error occurs.
                FragmentBooksBinding binding = fragment._binding;
                if (binding != null) {
                    // Counts over 99 are capped in the text: 150 shows "+99" and 7 shows "7". A
                    // count of 0 hides the badge through visibleIf.
                    String text = (count > 99) ? "+99" : String.valueOf(count);
                    TextView tvCartCount = binding.tvCartCount;
                    tvCartCount.setText(text);
                    CommonExtensionsKt.visibleIf(tvCartCount, count > 0);
                }
                return Unit.INSTANCE;

            default:
                this.fragment.updateSearchAllBooksVisibility((Boolean) obj);
                return Unit.INSTANCE;
        }
    }

    public BooksFlowCollector(BooksFragment booksFragment, int i) {
        this.mode = i;
        this.fragment = booksFragment;
    }
}

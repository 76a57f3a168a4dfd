/*
 * Routes clicks from many views of one BooksFragment through a single listener class. The kind
 * fixed at construction picks which static BooksFragment handler runs, and that handler receives
 * the fragment and the clicked view. Each view that needs a different action gets its own instance
 * with its own kind.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.fragments.book.BooksFragment;

public final class BooksClickListener implements View.OnClickListener {
    /**
     * Selects the handler in onClick: values 0 to 7 each map to one handler, and any other value,
     * negatives included, falls through to openSupport.
     */
    public final int kind;
    public final BooksFragment fragment;

    public BooksClickListener(BooksFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BooksFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                BooksFragment.onFilterChipClicked(fragment, view);
                return;
            case 1:
                BooksFragment.onArchivesClicked(fragment, view);
                return;
            case 2:
                BooksFragment.onSortChipClicked(fragment, view);
                return;
            case 3:
                BooksFragment.onDebugClicked(fragment, view);
                return;
            case 4:
                BooksFragment.onSearchActivateClicked(fragment, view);
                return;
            case 5:
                BooksFragment.onClearSearchClicked(fragment, view);
                return;
            case 6:
                BooksFragment.onAddCustomerClicked(fragment, view);
                return;
            case 7:
                BooksFragment.onFilterButtonClicked(fragment, view);
                return;
            // Reached for every kind outside 0 to 7, so a mistyped kind silently opens support
            // instead of failing.
            default:
                BooksFragment.openSupport(fragment, view);
                return;
        }
    }
}

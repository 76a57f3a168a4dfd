/*
 * Adapts one-argument callbacks into calls on a BottomSheetPagingListBook. Each instance holds the
 * sheet and a selector. invoke casts its argument to the type the chosen static method expects and
 * returns that method's result.
 */
package unnamed;

import androidx.paging.CombinedLoadStates;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.ui.view.dialog.BottomSheetPagingListBook;

public final class BottomSheetPagingListLambda implements Function1 {
    // Selects which callback of the sheet this instance forwards to
    public final int kind;
    public final BottomSheetPagingListBook book;

    public BottomSheetPagingListLambda(BottomSheetPagingListBook book, int kind) {
        this.kind = kind;
        this.book = book;
    }

    @Override
    public final Object invoke(Object p0) {
        // Kinds 0 to 3 pick a fixed handler. Any other value, not only 4, falls to the search-text
        // handler, so the argument must then be a String or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return BottomSheetPagingListBook.onLoadStateChanged(this.book, (CombinedLoadStates) p0);
            case 1:
                return BottomSheetPagingListBook.bindArchiveState$lambda$3(this.book, (Boolean) p0);
            case 2:
                return BottomSheetPagingListBook.updateEmptyState$lambda$6(this.book, (Boolean) p0);
            case 3:
                return BottomSheetPagingListBook.updateBannerVisibility$lambda$5(this.book, (Boolean) p0);
            default:
                return BottomSheetPagingListBook.onSearchTextChanged$lambda$11(this.book, (String) p0);
        }
    }
}

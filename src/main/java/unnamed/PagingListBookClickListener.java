/*
 * Routes clicks from several controls of the book list sheet to the sheet's static handlers,
 * picked by the variant fixed at construction. Each handler receives the sheet and the clicked
 * view.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.dialog.BottomSheetPagingListBook;

public final class PagingListBookClickListener implements View.OnClickListener {
    public final int variant;
    public final BottomSheetPagingListBook sheet;

    public PagingListBookClickListener(BottomSheetPagingListBook sheet, int variant) {
        this.variant = variant;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        BottomSheetPagingListBook bottomSheetPagingListBook = this.sheet;
        // 0 goes to onCreateBookClick, 1 to onClearSearchClick, 2 to onCloseClick and 3 to
        // onToggleArchivedClick. Any other value, such as 4, goes to onSearchClick.
        switch (i) {
            case 0:
                BottomSheetPagingListBook.onCreateBookClick(bottomSheetPagingListBook, view);
                break;
            case 1:
                BottomSheetPagingListBook.onClearSearchClick(bottomSheetPagingListBook, view);
                break;
            case 2:
                BottomSheetPagingListBook.onCloseClick(bottomSheetPagingListBook, view);
                break;
            case 3:
                BottomSheetPagingListBook.onToggleArchivedClick(bottomSheetPagingListBook, view);
                break;
            default:
                BottomSheetPagingListBook.onSearchClick(bottomSheetPagingListBook, view);
                break;
        }
    }
}

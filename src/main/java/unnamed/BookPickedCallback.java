package unnamed;

import net.galrevo.booking.ui.view.activities.MainActivity;

/**
 * Book chooser listener of MainActivity's create buttons: the picked book's key goes on to the
 * selector that opens the bill or invoice screen.
 */
public final class BookPickedCallback implements OnBookSelectedListener {
    public final int kind;
    public final MainActivity activity;
    public final BookSelectedListener selector;

    public BookPickedCallback(int kind, MainActivity activity, BookSelectedListener selector) {
        this.kind = kind;
        this.activity = activity;
        this.selector = selector;
    }

    @Override
    public void onBookSelected(BookWithPartnersCount book, boolean isArchived) {
        this.selector.onSelected(book.getBookId().toHexString());
    }
}

/*
 * Serves as one editor-action listener for many search fields in fragments and bottom sheets. The
 * kind fixed at construction picks the host class, and the stored host is cast to that class and
 * passed with the action to its static handler. The handler's boolean is returned to the TextView
 * and reports whether the action was consumed. Kind 6 has no handler of its own and does its
 * keyboard handling inline.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.galrevo.booking.ui.catalog.fragments.FragmentCatalog;
import net.galrevo.booking.ui.sharedcheque.fragment.FragmentSharedChequesList;
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentLiveBills;
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnersArchive;
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnersList;
import net.galrevo.booking.ui.view.customView.BottomSheetListSelector;
import net.galrevo.booking.ui.view.customView.CategoryBottomSheet;
import net.galrevo.booking.ui.view.customView.PhoneEntryBottomSheet;
import net.galrevo.booking.ui.view.customView.SingleLineBottomSheet;
import net.galrevo.booking.ui.view.dialog.BottomSheetJobSelector;
import net.galrevo.booking.ui.view.dialog.BottomSheetPagingListBook;
import net.galrevo.booking.ui.view.fragments.SmsTransactionsFragment;
import net.galrevo.booking.ui.view.fragments.bill.BillsListFragment;
import net.galrevo.booking.ui.view.fragments.book.BookArchivedFragment;
import net.galrevo.booking.ui.view.fragments.book.BookArchivedPartnersFragment;
import net.galrevo.booking.ui.view.fragments.book.BooksFragment;
import net.galrevo.booking.ui.view.fragments.customer.ArchivedCustomerFragment;
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment;
import net.galrevo.booking.ui.view.fragments.product.ProductsArchivedFragment;
import net.galrevo.booking.ui.view.fragments.product.ProductsFragment;
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment;
import net.galrevo.booking.utilModule.BaseBottomSheetFragment;

public final class EditorActionDispatcher implements TextView.OnEditorActionListener {
    /**
     * Values 0 to 19 select a named host. Any other value sends the event to
     * SmsTransactionsFragment, so kind and host must be paired, or the cast throws
     * ClassCastException when the first action arrives.
     */
    public final int kind;
    public final Fragment host;

    public EditorActionDispatcher(Fragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        Fragment host = this.host;
        // The cast in each branch is unchecked until it runs, so a host of the wrong class only
        // fails here, not in the constructor.
        switch (this.kind) {
            case 0: return ArchivedCustomerFragment.onSearchEditorAction((ArchivedCustomerFragment) host, view, actionId, event);
            case 1: return BillsListFragment.onSearchEditorAction((BillsListFragment) host, view, actionId, event);
            case 2: return BookArchivedFragment.onSearchEditorAction((BookArchivedFragment) host, view, actionId, event);
            case 3: return BookArchivedPartnersFragment.onSearchEditorAction((BookArchivedPartnersFragment) host, view, actionId, event);
            case 4: return BooksFragment.onSearchEditorAction((BooksFragment) host, view, actionId, event);
            case 5: return BottomSheetJobSelector.onSearchEditorAction((BottomSheetJobSelector) host, view, actionId, event);
            case 6: {
                // The host must be a BottomSheetListSelector, but it is then used only through its
                // BaseBottomSheetFragment type.
                BaseBottomSheetFragment fragment = (BottomSheetListSelector) host;
                // Stays false for any action other than search, so the TextView goes on with its
                // own default handling of that action.
                boolean handled = false;
                // 3 is the IME "search" action
                if (actionId == 3) {
                    // Focus is dropped from the field before the keyboard is hidden, so the field
                    // no longer keeps the soft keyboard's input.
                    view.clearFocus();
                    // "input_method" is the Context.INPUT_METHOD_SERVICE name, which yields the
                    // InputMethodManager.
                    Object systemService = view.getContext().getSystemService("input_method");
                    // Forces a NullPointerException here if the service lookup returned null,
                    // before the cast and call on the next line.
                    systemService.getClass();
                    ((InputMethodManager) systemService).hideSoftInputFromWindow(view.getWindowToken(), 0);
                    fragment.getTAG();
                    // Marks the search action as consumed, so the TextView does no further
                    // handling of it.
                    handled = true;
                }
                return handled;
            }
            case 7: return BottomSheetPagingListBook.onSearchEditorAction((BottomSheetPagingListBook) host, view, actionId, event);
            case 8: return CategoryBottomSheet.onEditorAction((CategoryBottomSheet) host, view, actionId, event);
            case 9: return CustomerFragment.onSearchEditorAction((CustomerFragment) host, view, actionId, event);
            case 10: return FragmentCatalog.onSearchEditorAction((FragmentCatalog) host, view, actionId, event);
            case 11: return FragmentLiveBills.onSearchEditorAction((FragmentLiveBills) host, view, actionId, event);
            case 12: return FragmentSharedChequesList.onSearchEditorAction((FragmentSharedChequesList) host, view, actionId, event);
            case 13: return FragmentSharedPartnersArchive.onSearchEditorAction((FragmentSharedPartnersArchive) host, view, actionId, event);
            case 14: return FragmentSharedPartnersList.onSearchEditorAction((FragmentSharedPartnersList) host, view, actionId, event);
            case 15: return PhoneEntryBottomSheet.onEditorAction((PhoneEntryBottomSheet) host, view, actionId, event);
            case 16: return ProductRecordsFragment.onSearchEditorAction((ProductRecordsFragment) host, view, actionId, event);
            case 17: return ProductsArchivedFragment.onSearchEditorAction((ProductsArchivedFragment) host, view, actionId, event);
            case 18: return ProductsFragment.onSearchEditorAction((ProductsFragment) host, view, actionId, event);
            case 19: return SingleLineBottomSheet.onEditorAction((SingleLineBottomSheet) host, view, actionId, event);
            // Catches kind 20 and every value not listed above.
            default: return SmsTransactionsFragment.onEditorAction((SmsTransactionsFragment) host, view, actionId, event);
        }
    }
}

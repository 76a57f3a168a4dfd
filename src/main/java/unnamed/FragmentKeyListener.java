/*
 * Routes key events from a view to the key handler of one of ten list fragments. The stored
 * variant picks the handler, and the stored fragment is cast to that handler's class. The view,
 * key code and event are forwarded unchanged, and the handler's boolean becomes the listener's
 * result.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import net.galrevo.booking.ui.sharedcheque.fragment.FragmentSharedChequesList;
import net.galrevo.booking.ui.view.fragments.SmsTransactionsFragment;
import net.galrevo.booking.ui.view.fragments.bill.BillsListFragment;
import net.galrevo.booking.ui.view.fragments.book.BookArchivedFragment;
import net.galrevo.booking.ui.view.fragments.book.BookArchivedPartnersFragment;
import net.galrevo.booking.ui.view.fragments.book.BooksFragment;
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment;
import net.galrevo.booking.ui.view.fragments.product.ProductsArchivedFragment;
import net.galrevo.booking.ui.view.fragments.product.ProductsFragment;
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment;
import net.galrevo.booking.utilModule.BaseFragment;

public final class FragmentKeyListener implements View.OnKeyListener {
    public final int variant;
    public final BaseFragment fragment;

    /**
     * variant must match the fragment's class. For example, a BooksFragment stored with variant 0
     * makes onKey throw ClassCastException.
     */
    public FragmentKeyListener(BaseFragment baseFragment, int i) {
        this.variant = i;
        this.fragment = baseFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // The mapping is 0 bills, 1 archived books, 2 archived book partners, 3 books, 4
        // customers, 5 shared cheques, 6 product records, 7 archived products and 8 products. Any
        // other value goes to SMS transactions.
        switch (this.variant) {
            case 0:
                return BillsListFragment.registerKeyListener$lambda7((BillsListFragment) this.fragment, view, i, keyEvent);
            case 1:
                return BookArchivedFragment.registerKeyListener$lambda3((BookArchivedFragment) this.fragment, view, i, keyEvent);
            case 2:
                return BookArchivedPartnersFragment.registerKeyListener$lambda7((BookArchivedPartnersFragment) this.fragment, view, i, keyEvent);
            case 3:
                return BooksFragment.registerKeyListener$lambda5((BooksFragment) this.fragment, view, i, keyEvent);
            case 4:
                return CustomerFragment.registerKeyListener$lambda2((CustomerFragment) this.fragment, view, i, keyEvent);
            case 5:
                return FragmentSharedChequesList.registerKeyListener$lambda$0((FragmentSharedChequesList) this.fragment, view, i, keyEvent);
            case 6:
                return ProductRecordsFragment.registerKeyListener$lambda3((ProductRecordsFragment) this.fragment, view, i, keyEvent);
            case 7:
                return ProductsArchivedFragment.registerKeyListener$lambda3((ProductsArchivedFragment) this.fragment, view, i, keyEvent);
            case 8:
                return ProductsFragment.registerKeyListener$lambda3((ProductsFragment) this.fragment, view, i, keyEvent);
            default:
                return SmsTransactionsFragment.registerKeyListener$lambda6((SmsTransactionsFragment) this.fragment, view, i, keyEvent);
        }
    }
}

/*
 * Lets one listener class serve many focus-change handlers. The constructor stores a target object
 * and a kind. On each focus change, the target is cast to the class that kind selects, and the
 * view and focus flag go to that class's static handleFocusChange. Kinds 6 and 8 work on Material
 * text-field objects directly instead, and any kind outside 0 to 15 goes to the SMS transactions
 * fragment.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.catalog.fragments.FragmentCatalog;
import net.galrevo.booking.ui.sharedcheque.fragment.FragmentSharedChequesList;
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentLiveBills;
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnersArchive;
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnersList;
import net.galrevo.booking.ui.view.customView.BankAccountComponent;
import net.galrevo.booking.ui.view.customView.PartnerSelectorView;
import net.galrevo.booking.ui.view.dialog.BottomSheetPagingListBook;
import net.galrevo.booking.ui.view.fragments.SmsTransactionsFragment;
import net.galrevo.booking.ui.view.fragments.book.BookArchivedFragment;
import net.galrevo.booking.ui.view.fragments.book.BookArchivedPartnersFragment;
import net.galrevo.booking.ui.view.fragments.book.BooksFragment;
import net.galrevo.booking.ui.view.fragments.customer.ArchivedCustomerFragment;
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment;
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    /**
     * Must match the runtime type of target. A mismatch is not caught at construction; it throws
     * ClassCastException on the first focus change.
     */
    public final int kind;
    public final Object target;

    public FocusChangeDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        // There are seventeen branches: kinds 0 to 15 each name one class, and default covers
        // every other int, negatives included.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ArchivedCustomerFragment.handleFocusChange((ArchivedCustomerFragment) obj, view, z);
                break;
            case 1:
                BankAccountComponent.handleFocusChange((BankAccountComponent) obj, view, z);
                break;
            case 2:
                BookArchivedFragment.handleFocusChange((BookArchivedFragment) obj, view, z);
                break;
            case 3:
                BookArchivedPartnersFragment.handleFocusChange((BookArchivedPartnersFragment) obj, view, z);
                break;
            case 4:
                BooksFragment.handleFocusChange((BooksFragment) obj, view, z);
                break;
            case 5:
                BottomSheetPagingListBook.handleFocusChange((BottomSheetPagingListBook) obj, view, z);
                break;
            // Kind 6 uses neither the view nor the focus flag; it only calls t and s on the
            // text-field object.
            case 6:
                com.google.android.material.textfield.b bVar = (com.google.android.material.textfield.b) obj;
                bVar.s(bVar.t());
                break;
            case 7:
                CustomerFragment.handleFocusChange((CustomerFragment) obj, view, z);
                break;
            // Kind 8 records the flag in l and calls p on every change. Only on focus loss (z
            // false) does it also call s(false) and set m to false, so gaining focus leaves m
            // unchanged.
            case 8:
                com.google.android.material.textfield.e eVar = (com.google.android.material.textfield.e) obj;
                eVar.l = z;
                eVar.p();
                if (!z) {
                    eVar.s(false);
                    eVar.m = false;
                }
                break;
            case 9:
                FragmentCatalog.handleFocusChange((FragmentCatalog) obj, view, z);
                break;
            case 10:
                FragmentLiveBills.handleFocusChange((FragmentLiveBills) obj, view, z);
                break;
            case 11:
                FragmentSharedChequesList.handleFocusChange((FragmentSharedChequesList) obj, view, z);
                break;
            case 12:
                FragmentSharedPartnersArchive.handleFocusChange((FragmentSharedPartnersArchive) obj, view, z);
                break;
            case 13:
                FragmentSharedPartnersList.handleFocusChange((FragmentSharedPartnersList) obj, view, z);
                break;
            case 14:
                PartnerSelectorView.handleFocusChange((PartnerSelectorView) obj, view, z);
                break;
            case 15:
                ProductRecordsFragment.handleFocusChange((ProductRecordsFragment) obj, view, z);
                break;
            // Because this is the default, a kind such as 16 or -1 lands here, and target must
            // then be a SmsTransactionsFragment.
            default:
                SmsTransactionsFragment.handleFocusChange((SmsTransactionsFragment) obj, view, z);
                break;
        }
    }
}

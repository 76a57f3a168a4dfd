/*
 * Routes clicks on the shared-cheques list screen to one of seven static handlers on
 * FragmentSharedChequesList, chosen by the action code fixed at construction; each handler
 * receives the fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.sharedcheque.fragment.FragmentSharedChequesList;

public final class SharedChequesClickListener implements View.OnClickListener {
    /**
     * 0 is filter chip removed, 1 search field clicked, 2 clear search text, 3 sort chip removed,
     * 4 issue-date chip removed and 5 due-date chip removed; any other value goes to
     * onFilterButtonClicked.
     */
    public final int action;
    public final FragmentSharedChequesList fragment;

    public SharedChequesClickListener(FragmentSharedChequesList fragmentSharedChequesList, int i) {
        this.action = i;
        this.fragment = fragmentSharedChequesList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view2) {
        switch (this.action) {
            case 0:
                FragmentSharedChequesList.onFilterChipRemoved(this.fragment, view2);
                return;
            case 1:
                FragmentSharedChequesList.onSearchFieldClicked(this.fragment, view2);
                return;
            case 2:
                FragmentSharedChequesList.clearSearchText(this.fragment, view2);
                return;
            case 3:
                FragmentSharedChequesList.onSortChipRemoved(this.fragment, view2);
                return;
            case 4:
                FragmentSharedChequesList.onIssueDateChipRemoved(this.fragment, view2);
                return;
            case 5:
                FragmentSharedChequesList.onDueDateChipRemoved(this.fragment, view2);
                return;
            default:
                FragmentSharedChequesList.onFilterButtonClicked(this.fragment, view2);
                return;
        }
    }
}

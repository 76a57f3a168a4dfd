/*
 * Adapts the static BankDetailsFragment handlers to a single-argument function, so one class can
 * serve as the callback for several observed values. The kind fixed at construction picks the
 * handler, and invoke casts its argument to the type that handler takes before forwarding it
 * together with the fragment.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.ui.view.fragments.bankAccount.BankDetailsFragment;

public final class BankDetailsAction
    implements Function1 {
    public final int kind;
    public final BankDetailsFragment fragment;

    public BankDetailsAction(BankDetailsFragment bankDetailsFragment, int i) {
        this.kind = i;
        this.fragment = bankDetailsFragment;
    }

    /**
     * Kinds 0 to 7 map one-to-one to handlers, and 8 or any other value falls to
     * onNameEditRequested. An argument of the wrong type throws ClassCastException here, not at
     * construction.
     */
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return BankDetailsFragment.onOriginalInfoChanged(this.fragment, (BankAccount) obj);
            case 1:
                return BankDetailsFragment.onEditModeChanged(this.fragment, (Boolean) obj);
            case 2:
                return BankDetailsFragment.onNameHintChanged(this.fragment, (String) obj);
            case 3:
                return BankDetailsFragment.onDescriptionHintChanged(this.fragment, (String) obj);
            case 4:
                return BankDetailsFragment.onArchivedChanged(this.fragment, (Boolean) obj);
            case 5:
                return BankDetailsFragment.onDeleteResponse(this.fragment, (ActionResult) obj);
            case 6:
                return BankDetailsFragment.onUpdateResult(this.fragment, (ActionResult) obj);
            case 7:
                return BankDetailsFragment.onDescriptionEditRequested(this.fragment, (Boolean) obj);
            default:
                return BankDetailsFragment.onNameEditRequested(this.fragment, (Boolean) obj);
        }
    }
}

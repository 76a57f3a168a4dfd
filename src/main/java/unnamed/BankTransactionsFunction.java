/*
 * Zero-argument callback bound to a bank transactions fragment; the kind fixed at construction
 * decides which of three fragment click handlers runs when it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.ui.view.fragments.bankAccount.BankTransactionsFragment;

public final class BankTransactionsFunction implements Function0 {
    public final BankTransactionsFragment fragment;
    public final int kind;

    public BankTransactionsFunction(BankTransactionsFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BankTransactionsFragment.onReportClick(fragment);
            case 1:
                return BankTransactionsFragment.onAddWithdrawClick(fragment);
            // Every kind other than 0 and 1 lands here and runs the deposit handler.
            default:
                return BankTransactionsFragment.onAddDepositClick(fragment);
        }
    }
}

package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.ui.view.dialog.BottomSheetViewBill;
import net.galrevo.booking.ui.view.fragments.bankAccount.BankTransactionsFragment;

public final class BillSheetCoroutine extends SuspendLambdaBase implements Function2 {
    public final BankTransactionBillView bill;
    public final BankTransactionsFragment fragment;

    public BillSheetCoroutine(BankTransactionBillView bankTransactionBillView, BankTransactionsFragment bankTransactionsFragment, Continuation continuation) {
        this.bill = bankTransactionBillView;
        this.fragment = bankTransactionsFragment;
        super(2, continuation);
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new BillSheetCoroutine(this.bill, this.fragment, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((BillSheetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BankTransactionBillView bankTransactionBillView = this.bill;
        BankTransactionsFragment bankTransactionsFragment = this.fragment;
        if (bankTransactionBillView == null) {
            Toast.makeText(bankTransactionsFragment.requireActivity(), "این دفتر بایگانی شده است", 0).show();
        } else {
            new BottomSheetViewBill.Builder().setBill(bankTransactionBillView.bill).setPartner(bankTransactionBillView.partner).setArchived(true).setListener(new FragmentHolder(bankTransactionsFragment, 3)).build().show(bankTransactionsFragment.getChildFragmentManager(), (String) null);
        }
        return Unit.a;
    }
}

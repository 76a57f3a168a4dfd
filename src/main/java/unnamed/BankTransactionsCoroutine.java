/*
 * Runs one of two coroutine bodies against the bank transactions screen, with the body chosen by
 * mode. Mode 0 keeps the record detail view model's attachments in step with the state's
 * showAttachments flag. Mode 1 shows a delete confirmation dialog when showDeleteDialog is set.
 * Both bodies read the state through BankTransactionsFragment.onCreateView$lambda$0$0$8 and finish
 * without suspending.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.app.Dialog;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.viewmodel.IncomeExpenseRecordDetailViewModel;
import net.galrevo.booking.ui.view.fragments.bankAccount.BankTransactionsFragment;

public final class BankTransactionsCoroutine extends SuspendLambdaBase implements Function2 {
    public final BankTransactionsFragment fragment;
    public final StateHolder4 state;
    public final int mode;

    public BankTransactionsCoroutine(BankTransactionsFragment bankTransactionsFragment, StateHolder4 stateHolder, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        fragment = bankTransactionsFragment;
        state = stateHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {

        // The copy carries the fragment and state. Mode 0 stays 0, and every other mode becomes 1.
        switch (this.mode) {
            case 0:
                return new BankTransactionsCoroutine(this.fragment, this.state, completion, 0);
            default:
                return new BankTransactionsCoroutine(this.fragment, this.state, completion, 1);

        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        // Each call builds a fresh instance bound to the given continuation, so one launch does
        // not reuse another's coroutine object. The body is then run directly and Unit is
        // returned.
        switch (this.mode) {
            case 0:
                Unit unit = Unit.INSTANCE;
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                ((BankTransactionsCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);

                return unit;
            default:
                Unit unit1 = Unit.INSTANCE;
                CoroutineScope coroutineScope1 = (CoroutineScope) obj;
                Continuation continuation1 = (Continuation) obj2;
                ((BankTransactionsCoroutine) create(coroutineScope1, continuation1)).invokeSuspend(unit1);

                return unit1;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        BankTransactionsFragment fragment = this.fragment;
        StateHolder4 state = this.state;
        Unit unit = Unit.INSTANCE;

        switch (mode) {
            case 0:
                SuspendState suspendedLoad = SuspendState.COROUTINE_SUSPENDED;

                // Rethrows if the coroutine was resumed with a failure result. This happens before
                // any state is read.
                ResultKt.throwOnFailure(obj);
                if (BankTransactionsFragment.onCreateView$lambda$0$0$8(state).showAttachments) {
                    IncomeExpenseRecordDetailViewModel model = fragment.getIncomeExpenseRecordDetailViewModel();
                    RecordItem record = BankTransactionsFragment.onCreateView$lambda$0$0$8(state).selectedRecord;
                    // A missing selected record and a record with null attachments both become an
                    // empty list, so loadAttachments never receives null.
                    List attachments = record != null ? record.attachments : null;
                    model.loadAttachments(attachments == null ? CollectionsKt.emptyList() : attachments);
                } else {
                    fragment.getIncomeExpenseRecordDetailViewModel().clearAttachments();
                }

                return unit;
            default:
                SuspendState suspendedDelete = SuspendState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (BankTransactionsFragment.onCreateView$lambda$0$0$8(state).showDeleteDialog) {
                    // requireContext throws if the fragment is not attached. That happens before
                    // any dialog is built.
                    fragment.requireContext();
                    LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();

                    // The dialog is tied to the fragment's view lifecycle owner and uses fixed
                    // title, message and button texts. The FragmentHolder built with selector 2 is
                    // passed as the dialog's last argument.
                    DialogHelper.showAskDeleteDialog(
                            lifecycleOwner,
                            new Dialog(fragment.requireContext()),
                            "حذف رکورد", "آیا از حذف این رکورد مطمئن هستید؟",
                            "حذف", "انصراف",
                            new FragmentHolder(
                                    fragment, 2
                            )
                    );
                }

                return unit;
        }
    }
}

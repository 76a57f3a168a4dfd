/*
 * Handles a tap on one transaction entry of the bank transactions screen as a resumable coroutine.
 * invokeSuspend checks the entry in a fixed order: archived book, archived customer, record
 * detail, then whether a page reference exists. The first match decides the outcome: a toast, a
 * background load, opening a record, a bottom sheet, or another background coroutine. label
 * records which background call was pending, so a later resume takes the matching exit. invoke
 * builds a fresh instance through create and starts it with Unit, so each launch begins at label
 * 0.
 */
package unnamed;

import android.widget.Toast;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.ui.view.dialog.BottomSheetViewTransaction;
import net.galrevo.booking.ui.view.fragments.bankAccount.BankTransactionsFragment;
import org.bson.types.ObjectId;

public final class BankTransactionsCoroutine2 extends SuspendBlock implements Function2 {
    public final TransactionEntry entry;
    /**
     * Resume point: 0 before start, 1 after the book-archive load, 2 after the customer-archive
     * load, 3 after the page-reference coroutine; any other value is rejected in invokeSuspend.
     */
    public int label;
    public final BankTransactionsFragment fragment;

    public BankTransactionsCoroutine2(TransactionEntry entry, BankTransactionsFragment fragment, Continuation continuation) {
        super(2, continuation);

        this.entry = entry;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BankTransactionsCoroutine2) create((ScopeHandle) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BankTransactionsCoroutine2(this.entry, this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = SuspendMarker.COROUTINE_SUSPENDED;
        int state = this.label;
        // A non-zero label means a withContext call had suspended and is now resuming; each
        // resumed branch rethrows a failed result first.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine");
                        return null;
                    }
                    ResultKt.throwOnFailure(result);
                    return Unit.INSTANCE;
                }
                // States 2 and 3 end with no further UI work.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            // Resuming from state 1 ends the book branch like its non-suspending path does, by
            // showing the toast after the load.
            ResultKt.throwOnFailure(result);
            Toast.makeText(this.fragment.requireActivity(), "این دفتر بایگانی شده است", 0).show();
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(result);
        TransactionEntry currentEntry = this.entry;
        boolean bookArchived = currentEntry.bookArchived;
        Transaction transaction = currentEntry.transaction;
        PageRef pageRef = currentEntry.pageRef;

        // An archived book is checked first, so an entry flagged as both book-archived and
        // customer-archived takes this branch.
        if (bookArchived) {
            ObjectId primaryId = pageRef != null ? pageRef.primaryId : null;
            ObjectId secondaryId = pageRef != null ? pageRef.secondaryId : null;
            this.fragment.getTAG();
            Objects.toString(primaryId);
            Objects.toString(secondaryId);

            // Without both IDs nothing is loaded and only the toast is shown.
            if (primaryId != null && secondaryId != null) {
                DispatcherProvider dispatcherProvider = DispatcherProvider2.defaultDispatcher;
                BankTransactionsLoadCoroutine loadCoroutine = new BankTransactionsLoadCoroutine(this.fragment, primaryId, secondaryId, null, 0);
                // label is set before withContext, so a suspended call resumes in state 1 instead
                // of rerunning the checks.
                this.label = 1;
                if (kotlinx.coroutines.BuildersKt.withContext(BackgroundDispatcher.INSTANCE, loadCoroutine, this) == suspended) {
                    return suspended;
                }
                // Reached when withContext finished without suspending.
                Toast.makeText(this.fragment.requireActivity(), "این دفتر بایگانی شده است", 0).show();
            } else {
                Toast.makeText(this.fragment.requireActivity(), "این دفتر بایگانی شده است", 0).show();
            }
            return Unit.INSTANCE;
        }
        if (currentEntry.customerArchived) {
            ObjectId primaryId = pageRef != null ? pageRef.primaryId : null;
            ObjectId secondaryId = pageRef != null ? pageRef.secondaryId : null;
            this.fragment.getTAG();
            Objects.toString(primaryId);
            Objects.toString(secondaryId);

            if (primaryId != null && secondaryId != null) {
                DispatcherProvider dispatcherProvider = DispatcherProvider2.defaultDispatcher;
                // Same load as the book branch, except the final argument is 1 instead of 0.
                BankTransactionsLoadCoroutine loadCoroutine = new BankTransactionsLoadCoroutine(this.fragment, primaryId, secondaryId, null, 1);
                this.label = 2;
                if (kotlinx.coroutines.BuildersKt.withContext(BackgroundDispatcher.INSTANCE, loadCoroutine, this) == suspended) {
                    return suspended;
                }
            } else {
                // Unlike the book branch, this toast appears only when an ID is missing, not after
                // a load.
                Toast.makeText(this.fragment.requireActivity(), "این مشتری بایگانی شده است", 0).show();
            }
            return Unit.INSTANCE;
        }
        // A non-null recordDetail opens the record through the detail view model; if the
        // transaction has no record, the tap does nothing.
        if (currentEntry.recordDetail != null) {
            ObjectId record = transaction.record();
            if (record != null) {
                this.fragment.getIncomeExpenseRecordDetailViewModel().onRecordClick(record.id());
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        if (pageRef == null) {
            this.fragment.getTAG();
            Objects.toString(this.fragment.getViewModel().getPageState().getValue());
            // The selected account comes from the current page state; when none is selected, no
            // bottom sheet is shown.
            BankAccount bankAccount = (BankAccount) ((BankAccountsUiState) this.fragment.getViewModel().getPageState().getValue()).selectedAccount;
            if (bankAccount != null) {
                this.fragment.getTAG();
                Objects.toString(bankAccount);

                new BottomSheetViewTransaction.Builder().setBankAccount(bankAccount).setTransaction(transaction)
                        .setListener(this.fragment.bottomSheetClickListener).build().show(this.fragment.getChildFragmentManager(), null);
            }
            return Unit.INSTANCE;
        }
        // Entries reaching here have a page reference and no archive or record-detail flag; only
        // secondaryId and the whole entry are passed on.
        ObjectId secondaryId = pageRef.secondaryId;
        DispatcherProvider dispatcherProvider = DispatcherProvider2.defaultDispatcher;
        BankTransactionsCoroutine bankTransactionsCoroutine = new BankTransactionsCoroutine(this.fragment, secondaryId, currentEntry, null, 18);
        this.label = 3;
        if (kotlinx.coroutines.BuildersKt.withContext(BackgroundDispatcher.INSTANCE, bankTransactionsCoroutine, this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}

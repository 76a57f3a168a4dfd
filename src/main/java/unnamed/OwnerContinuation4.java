/*
 * Saves the state of a suspended deleteIncomeExpenseRecord call. On resume it stores the value,
 * sets the label's sign bit and calls the method again with this frame, wrapping any non-suspended
 * result in ResultWrapper.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation4 extends ContinuationImpl {
    public int label;
    public Object result;
    public final IncomeExpenseRecordDeleter owner;

    public OwnerContinuation4(IncomeExpenseRecordDeleter owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        Object deleteResult = this.owner.deleteIncomeExpenseRecord(null, this);
        return deleteResult == SuspendMarker.COROUTINE_SUSPENDED ? deleteResult : new ResultWrapper(deleteResult);
    }
}

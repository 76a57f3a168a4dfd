/*
 * Resolves a pending snackbar's waiting continuation when the snackbar is dismissed or its action
 * is taken, as chosen by kind. Kind 0 resumes with Dismissed and returns TRUE; any other kind
 * resumes with ActionPerformed and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class DismissCallback2 extends Lambda implements Function0 {
    public final int kind;
    public final OwnerHandle owner;

    public DismissCallback2(OwnerHandle ownerHandle, int i) {
        super(0);
        this.kind = i;
        this.owner = ownerHandle;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PendingSnackbar snackbar = (PendingSnackbar) this.owner;
                // Checking isActive first leaves alone a continuation that has already finished or
                // been cancelled, so a second dismissal or a late action does nothing.
                if (snackbar.continuation.isActive()) {
                    CancellableContinuationImpl cancellableContinuationImpl = snackbar.continuation;
                    cancellableContinuationImpl.resumeWith(SnackbarOutcome.Dismissed);
                }
                return Boolean.TRUE;
            default:
                PendingSnackbar snackbar2 = (PendingSnackbar) this.owner;
                if (snackbar2.continuation.isActive()) {
                    CancellableContinuationImpl cancellableContinuationImpl2 = snackbar2.continuation;
                    cancellableContinuationImpl2.resumeWith(SnackbarOutcome.ActionPerformed);
                }
                return Unit.a;
        }
    }
}

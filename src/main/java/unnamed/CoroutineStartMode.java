/*
 * Chooses how a suspend block with a receiver is started. invoke maps each of the four modes to a
 * kotlinx start helper, and isLazy lets callers test for the mode that starts nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.intrinsics.CancellableKt;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

public enum CoroutineStartMode
{
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return CoroutineStartMode.ENTRIES;
    }

    public static void isLazy$annotations() {
    }

    public final <R, T> void invoke(final Function2 function2, final R r, final Continuation<? super T> continuation) {
        switch (this) {
            case DEFAULT: {
                CancellableKt.startCoroutineCancellable(function2, r, continuation);
                return;
            }
            case ATOMIC: {
                // Creates the coroutine, routes it through its interceptor and resumes it with
                // Unit, without the cancellable start that DEFAULT uses.
                IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, r, continuation)).resumeWith(Unit.INSTANCE);
                return;
            }
            case UNDISPATCHED: {
                UndispatchedKt.startCoroutineUndispatched(function2, r, continuation);
                return;
            }
            case LAZY: {
                // LAZY starts nothing here; the block runs only if something else starts it later.
                return;
            }
            default: {
                // Reached by no constant, since all four have their own cases above.
                FailureThrower.throwQuirkError();
                return;
            }
        }
    }

    public final boolean isLazy() {
        return this == CoroutineStartMode.LAZY;
    }
}

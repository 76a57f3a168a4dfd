/*
 * Immutable state for a success sheet holding loading text, a load status, a loading flag and a
 * remaining balance, with value equality, hashing and a readable toString. copy builds a changed
 * instance, using a bit mask to choose which fields keep their old value. The no-argument
 * constructor gives empty text, LoadStatus.Loading, false and zero.
 */
package unnamed;

import java.util.Objects;

public final class SuccessSheetState {
    public final String requestLoadingText;
    public final LoadStatus requestLoadingState;
    public final boolean requestLoading;
    public final long remainingBalance;

    public SuccessSheetState(String requestLoadingText, LoadStatus requestLoadingState, boolean requestLoading, long remainingBalance) {
        super();
        // A null status fails here with NullPointerException; the text is not null-checked in this
        // constructor.
        requestLoadingState.getClass();
        this.requestLoadingText = requestLoadingText;
        this.requestLoadingState = requestLoadingState;
        this.requestLoading = requestLoading;
        this.remainingBalance = remainingBalance;
    }

    public static SuccessSheetState copy(SuccessSheetState state, String requestLoadingText, LoadStatus requestLoadingState, boolean requestLoading, long remainingBalance, int mask) {
        // A set mask bit keeps the field from state and a clear bit takes the argument: 1 is text,
        // 2 is status, 4 is the loading flag and 8 is the balance. For example, mask 5 keeps the
        // text and the loading flag and takes the new status and balance.
        String str = (mask & 1) != 0 ? state.requestLoadingText : requestLoadingText;
        LoadStatus status = (mask & 2) != 0 ? state.requestLoadingState : requestLoadingState;
        boolean bool = (mask & 4) != 0 ? state.requestLoading : requestLoading;
        long balance = (mask & 8) != 0 ? state.remainingBalance : remainingBalance;
        // These calls throw NullPointerException for a null state, or for null text or status
        // after the mask has chosen them.
        state.getClass();
        str.getClass();
        status.getClass();
        return new SuccessSheetState(str, status, bool, balance);
    }

    public SuccessSheetState() {
        this("", LoadStatus.Loading, false, 0L);
    }
    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof SuccessSheetState)) {
            return false;
        }
        SuccessSheetState other = (SuccessSheetState) that;
        // Objects.equals allows null text, while status is compared by reference.
        if (!Objects.equals(this.requestLoadingText, other.requestLoadingText)) {
            return false;
        }
        if (this.requestLoadingState != other.requestLoadingState) {
            return false;
        }
        if (this.requestLoading != other.requestLoading) {
            return false;
        }
        return this.remainingBalance == other.remainingBalance;
    }

    @Override
    public final int hashCode() {
        // Text and status are folded with multiplier 31. BuilderUtils.combineHash then receives
        // that value, 31 and the loading flag, and the balance hash is added last.
        int requestLoading = (this.requestLoadingText.hashCode() * 31 + this.requestLoadingState.hashCode()) * 31;
        return Long.hashCode(this.remainingBalance) + BuilderUtils.combineHash(requestLoading, 31, this.requestLoading);
    }

    @Override
    public final String toString() {
        return "SuccessSheetState(requestLoadingText=" + this.requestLoadingText + ", requestLoadingState=" + this.requestLoadingState + ", requestLoading=" + this.requestLoading + ", remainingBalance=" + this.remainingBalance + ")";
    }
}

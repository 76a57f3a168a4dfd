/*
 * Immutable value that holds a loading text, a LoadingState, a loading flag and a remaining
 * balance for a success sheet. copy builds a new instance from an old one by taking each field
 * from either the old state or an argument, chosen by a bit mask. equals and hashCode cover all
 * four fields.
 */
package unnamed;

import java.util.Objects;

public final class SuccessSheetState2 {

    public final String requestLoadingText;
    public final LoadingState requestLoadingState;
    public final boolean requestLoading;
    public final long remainingBalance;

    /**
     * Defaults: empty text, LoadingState.Loading, not loading, zero balance.
     */
    public SuccessSheetState2() {
        this("", LoadingState.Loading, false, 0L);
    }

    public SuccessSheetState2(String requestLoadingText, LoadingState requestLoadingState, boolean requestLoading, long remainingBalance) {
        // Null check that fails fast on a null loading state; the text is not checked here.
        requestLoadingState.getClass();
        this.requestLoadingText = requestLoadingText;
        this.requestLoadingState = requestLoadingState;
        this.requestLoading = requestLoading;
        this.remainingBalance = remainingBalance;
    }

    /**
     * Each set bit in i keeps that field from state: 1 text, 2 loading state, 4 loading flag, 8
     * balance. E.g. i = 13 (1+4+8) keeps the text, the flag and the balance and takes the new
     * loading state.
     */
    public static SuccessSheetState2 copy(SuccessSheetState2 state, String requestLoadingText, LoadingState requestLoadingState, boolean requestLoading, long remainingBalance, int i) {
        String text = (i & 1) != 0 ? state.requestLoadingText : requestLoadingText;
        LoadingState loadingState = (i & 2) != 0 ? state.requestLoadingState : requestLoadingState;
        boolean loading = (i & 4) != 0 ? state.requestLoading : requestLoading;
        long balance = (i & 8) != 0 ? state.remainingBalance : remainingBalance;
        // The null checks run after selection, so a null argument only fails when its bit is clear
        // and it is actually used.
        state.getClass();
        text.getClass();
        loadingState.getClass();
        return new SuccessSheetState2(text, loadingState, loading, balance);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessSheetState2)) {
            return false;
        }
        SuccessSheetState2 other = (SuccessSheetState2) obj;
        if (!Objects.equals(this.requestLoadingText, other.requestLoadingText)) {
            return false;
        }
        // Loading states are compared by reference, not with equals.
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
        // Folds the fields in order, multiplying by 31 between steps; the loading flag is mixed in
        // through BuilderUtils.combineHash and the balance through Long.hashCode.
        int hash = this.requestLoadingText.hashCode() * 31;
        int loadingHash = BuilderUtils.combineHash((this.requestLoadingState.hashCode() + hash) * 31, 31, this.requestLoading);
        return Long.hashCode(this.remainingBalance) + loadingHash;
    }

    @Override
    public final String toString() {
        return "SuccessSheetState(requestLoadingText=" + this.requestLoadingText + ", requestLoadingState=" + this.requestLoadingState + ", requestLoading=" + this.requestLoading + ", remainingBalance=" + this.remainingBalance + ")";
    }
}

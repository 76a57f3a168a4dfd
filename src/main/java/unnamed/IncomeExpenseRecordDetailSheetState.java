/*
 * Immutable state for a detail sheet holding an IncomeExpenseRecordDetails. It carries visibility,
 * loading and deleting flags, whether a delete confirmation is shown, the record and an optional
 * error message. The no-argument constructor gives the starting state. copy$default derives new
 * states from an existing one, choosing field by field between the source and the passed values.
 * Equality, hashing and toString all cover the same six fields.
 */
package unnamed;

public final class IncomeExpenseRecordDetailSheetState {
    public final boolean isVisible;
    public final boolean isLoading;
    public final boolean isDeleting;
    public final boolean showDeleteConfirmDialog;
    public final IncomeExpenseRecordDetails record;
    public final String errorMessage;

    public IncomeExpenseRecordDetailSheetState() {
        // All four flags false and both references null, so the sheet starts hidden and idle.
        // record and errorMessage may be null in any state.
        this(false, false, false, false, null, null);
    }

    public IncomeExpenseRecordDetailSheetState(boolean isVisible, boolean isLoading, boolean isDeleting, boolean showDeleteConfirmDialog, IncomeExpenseRecordDetails record, String errorMessage) {
        this.isVisible = isVisible;
        this.isLoading = isLoading;
        this.isDeleting = isDeleting;
        this.showDeleteConfirmDialog = showDeleteConfirmDialog;
        this.record = record;
        this.errorMessage = errorMessage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IncomeExpenseRecordDetailSheetState)) {
            return false;
        }
        IncomeExpenseRecordDetailSheetState incomeExpenseRecordDetailSheetState = (IncomeExpenseRecordDetailSheetState) other;
        if (this.isVisible != incomeExpenseRecordDetailSheetState.isVisible) {
            return false;
        }
        if (this.isLoading != incomeExpenseRecordDetailSheetState.isLoading) {
            return false;
        }
        if (this.isDeleting != incomeExpenseRecordDetailSheetState.isDeleting) {
            return false;
        }
        if (this.showDeleteConfirmDialog != incomeExpenseRecordDetailSheetState.showDeleteConfirmDialog) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.record, incomeExpenseRecordDetailSheetState.record)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.errorMessage, incomeExpenseRecordDetailSheetState.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from isVisible's hash times 31 and folds in isLoading, isDeleting and
        // showDeleteConfirmDialog through BuilderUtils.combineHash with multiplier 31. record and
        // errorMessage are then added in turn, each null counting as 0, so equal states hash
        // equally.
        int result = BuilderUtils.combineHash(BuilderUtils.combineHash(BuilderUtils.combineHash(Boolean.hashCode(this.isVisible) * 31, 31, this.isLoading), 31, this.isDeleting), 31, this.showDeleteConfirmDialog);
        IncomeExpenseRecordDetails incomeExpenseRecordDetails = this.record;
        int hashCode = (result + (incomeExpenseRecordDetails == null ? 0 : incomeExpenseRecordDetails.hashCode())) * 31;
        String errorMessage = this.errorMessage;
        return hashCode + (errorMessage != null ? errorMessage.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("IncomeExpenseRecordDetailSheetState(isVisible=");
        builder.append(this.isVisible);
        builder.append(", isLoading=");
        builder.append(this.isLoading);
        builder.append(", isDeleting=");
        // The ", record=" label is handed to TextJoiner.appendBooleans along with isDeleting and
        // the showDeleteConfirmDialog label and value, so the next append writes only the record
        // value.
        TextJoiner.appendBooleans(builder, this.isDeleting, ", showDeleteConfirmDialog=", this.showDeleteConfirmDialog, ", record=");
        builder.append(this.record);
        builder.append(", errorMessage=");
        builder.append(this.errorMessage);
        builder.append(")");
        return builder.toString();
    }

    // Set bits in mask keep the source's value; with bit 1 clear the copy becomes visible
    public static IncomeExpenseRecordDetailSheetState copy$default(IncomeExpenseRecordDetailSheetState state, boolean isLoading, boolean isDeleting, boolean showDeleteConfirmDialog, IncomeExpenseRecordDetails record, String errorMessage, int mask) {
        // Example: mask 62 (bits 2, 4, 8, 16 and 32) keeps every field of the source except
        // isVisible, which becomes true whatever the passed values are. Mask 63 reproduces the
        // source, and mask 0 takes every passed value with isVisible true.
        boolean isVisible = (mask & 1) != 0 ? state.isVisible : true;
        if ((mask & 2) != 0) {
            isLoading = state.isLoading;
        }
        if ((mask & 4) != 0) {
            isDeleting = state.isDeleting;
        }
        if ((mask & 8) != 0) {
            showDeleteConfirmDialog = state.showDeleteConfirmDialog;
        }
        if ((mask & 16) != 0) {
            record = state.record;
        }
        if ((mask & 32) != 0) {
            errorMessage = state.errorMessage;
        }
        return new IncomeExpenseRecordDetailSheetState(isVisible, isLoading, isDeleting, showDeleteConfirmDialog, record, errorMessage);
    }
}

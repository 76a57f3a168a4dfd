/*
 * Converts four category sources into CategoryEntry: two transfer objects
 * (IncomeExpenseCategoryDto and SyncResponse), a stored ChequeCategory and a paging summary row.
 * The two transfer-object mappers replace each null field with a default ("" for text, 0 for
 * numbers, false for flags) and pick the type by exact comparison with "income". The other two
 * mappers copy their fields as given. parseHr turns a hex string into an ObjectId and falls back
 * to a newly generated one.
 */
package unnamed;

import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType;
import org.bson.types.ObjectId;

public final class IncomeExpenseMappers {
    public CategoryEntry toIncomeExpense(IncomeExpenseCategoryDto $this$toIncomeExpense) {
        String id = $this$toIncomeExpense.getId();
        if (id == null) {
            id = "";
        }
        String name = $this$toIncomeExpense.getName();
        if (name == null) {
            name = "";
        }
        String icon = $this$toIncomeExpense.getIcon();
        if (icon == null) {
            icon = "";
        }
        // Intrinsics.areEqual is null-safe, so a null type, "Income", "expense" or any other
        // string than exactly "income" becomes EXPENSE.
        final IncomeExpenseCategoryType type = kotlin.jvm.internal.Intrinsics.areEqual($this$toIncomeExpense.getType(), "income") ? IncomeExpenseCategoryType.INCOME : IncomeExpenseCategoryType.EXPENSE;
        final Long balance = $this$toIncomeExpense.getBalance();
        // A missing balance counts as 0, so such a category shows an empty balance rather than
        // failing.
        final long amount = balance != null ? balance.longValue() : 0L;
        final Integer recordsCount = $this$toIncomeExpense.getRecordsCount();
        final int count = recordsCount != null ? recordsCount.intValue() : 0;
        final Boolean isDefault = $this$toIncomeExpense.isDefault();
        final boolean defaultFlag = isDefault != null ? isDefault.booleanValue() : false;
        final Boolean archived = $this$toIncomeExpense.getArchived();
        final boolean archivedFlag = archived != null ? archived.booleanValue() : false;
        return new CategoryEntry(id, name, icon, type, amount, count, defaultFlag, archivedFlag);
    }

    /**
     * Applies the same defaults and the same "income" rule as the overload above, reading a
     * SyncResponse instead.
     */
    public CategoryEntry toIncomeExpenseFromDto(SyncResponse $this$toIncomeExpenseFromDto) {
        String id = $this$toIncomeExpenseFromDto.getId();
        if (id == null) {
            id = "";
        }
        String name = $this$toIncomeExpenseFromDto.getName();
        if (name == null) {
            name = "";
        }
        String icon = $this$toIncomeExpenseFromDto.getIcon();
        if (icon == null) {
            icon = "";
        }
        // As above, any type string other than exactly "income", including null, maps to EXPENSE.
        final IncomeExpenseCategoryType incomeExpense = kotlin.jvm.internal.Intrinsics.areEqual($this$toIncomeExpenseFromDto.getType(), "income") ? IncomeExpenseCategoryType.INCOME : IncomeExpenseCategoryType.EXPENSE;
        final Long balance = $this$toIncomeExpenseFromDto.getBalance();
        final long amount = balance != null ? balance.longValue() : 0L;
        final Integer recordsCount = $this$toIncomeExpenseFromDto.getRecordsCount();
        final int count = recordsCount != null ? recordsCount.intValue() : 0;
        final Boolean isDefault = $this$toIncomeExpenseFromDto.isDefault();
        final boolean defaultFlag = isDefault != null ? isDefault.booleanValue() : false;
        final Boolean archived = $this$toIncomeExpenseFromDto.getArchived();
        final boolean archivedFlag = archived != null ? archived.booleanValue() : false;
        return new CategoryEntry(id, name, icon, incomeExpense, amount, count, defaultFlag, archivedFlag);
    }

    /**
     * A stored category row as its screens list it: amount is its balance, count its records.
     */
    public CategoryEntry toIncomeExpense(ChequeCategory category) {
        // The ObjectId id becomes its hex string through toHexString, and the type is copied as
        // already typed, with no string comparison.
        return new CategoryEntry(category.getId().toHexString(), category.getName(), category.getIcon(), category.getType(), category.getBalance(), category.getRecordsCount(), category.isDefault(), category.isArchived());
    }

    /**
     * A row of the category list page, read the same way as a stored category.
     */
    public CategoryEntry toIncomeExpense(PagingCategorySummary row) {
        // The type string goes through IncomeExpenseCategoryType.Companion.fromValue rather than
        // the comparison with "income" used by the transfer-object overloads.
        return new CategoryEntry(row.getId(), row.getName(), row.getIcon(), IncomeExpenseCategoryType.Companion.fromValue(row.getType()), row.getBalance(), row.getRecordsCount(), row.isDefault(), row.getArchived());
    }

    /**
     * A null input, one rejected by the check, or any Exception from the ObjectId(hex) constructor
     * all give new ObjectId() instead of reaching the caller.
     */
    public static ObjectId parseHr(String hex) {
        try {
            // StringsKt.isBlank counts empty and whitespace-only strings as blank, so "   " gets a
            // fresh id instead of reaching the constructor.
            if (hex != null && !kotlin.text.StringsKt.isBlank(hex)) {
                // The bson ObjectId hex constructor rejects strings that are not 24 hex characters
                // by throwing, which the catch below absorbs.
                return new ObjectId(hex);
            }
            return new ObjectId();
        } catch (final Exception e) {
            // Each fallback builds a new ObjectId, so two failed parses of the same input give
            // different ids.
            return new ObjectId();
        }
    }
}

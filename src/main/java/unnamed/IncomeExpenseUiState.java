/*
 * Immutable state for the income and expense screen: loading flags, balance summary, search text,
 * selected category type, category creation flag with its validation errors, filter, sort and icon
 * list. copy$default builds a changed copy, choosing each field from the old state or a new value
 * by bitmask. equals, hashCode and toString all cover the same eleven fields in constructor order.
 */
package unnamed;

import java.util.Objects;
import java.util.List;

import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType;

public final class IncomeExpenseUiState {
   /**
    * equals and hashCode call methods on it directly, so it must be non-null.
    */
   public final IncomeExpenseFilter filter;
   public final boolean isCreatingCategory;
   public final boolean isListLoading;
   public final boolean isLoading;
   /**
    * May be null: equals uses Objects.equals, and hashCode counts null as 0.
    */
   public final BalanceWidgetSummary balanceWidget;
   /**
    * equals tolerates null through Objects.equals, but hashCode calls categoryIcons.hashCode
    * directly and needs it non-null.
    */
   public final List<String> categoryIcons;
   /**
    * Compared by reference in equals, with null hashing to 0.
    */
   public final CategorySortOrder sort;
   /**
    * May be null, like categoryNameError; both pass through Objects.equals and hash null as 0.
    */
   public final String categoryIconError;
   public final String categoryNameError;
   /**
    * Dereferenced by equals and hashCode, so it must be non-null.
    */
   public final String searchQuery;
   /**
    * Compared by reference rather than with equals, with null hashing to 0.
    */
   public final IncomeExpenseCategoryType selectedCategoryType;

   public IncomeExpenseUiState(boolean isLoading, BalanceWidgetSummary balanceWidget, String searchQuery, boolean isListLoading, IncomeExpenseCategoryType selectedCategoryType, boolean isCreatingCategory, IncomeExpenseFilter filter, CategorySortOrder sort, String categoryNameError, String categoryIconError, List<String> categoryIcons) {
      this.isLoading = isLoading;
      this.balanceWidget = balanceWidget;
      this.searchQuery = searchQuery;
      this.isListLoading = isListLoading;
      this.selectedCategoryType = selectedCategoryType;
      this.isCreatingCategory = isCreatingCategory;
      this.filter = filter;
      this.sort = sort;
      this.categoryNameError = categoryNameError;
      this.categoryIconError = categoryIconError;
      this.categoryIcons = categoryIcons;
   }

   /**
    * A set bit in mask keeps the field from state, and a clear bit takes the argument. The bits
    * follow constructor order: 1 isLoading, 2 balanceWidget, 4 searchQuery, 8 isListLoading, 16
    * selectedCategoryType, 32 isCreatingCategory, 64 filter, 128 sort, 256 categoryNameError, 512
    * categoryIconError, 1024 categoryIcons. For example, mask 2043 is all eleven bits (2047) minus
    * 4, so it returns a copy that differs only in searchQuery.
    */
   public static IncomeExpenseUiState copy$default(IncomeExpenseUiState state, boolean isLoading, BalanceWidgetSummary balanceWidget, String searchQuery, boolean isListLoading, IncomeExpenseCategoryType selectedCategoryType, boolean isCreatingCategory, IncomeExpenseFilter filter, CategorySortOrder sort, String categoryNameError, String categoryIconError, List categoryIcons, int mask) {
      boolean loading;
      if ((mask & 1) != 0) {
         loading = state.isLoading;
      } else {
         loading = isLoading;
      }

      BalanceWidgetSummary balance;
      if ((mask & 2) != 0) {
         balance = state.balanceWidget;
      } else {
         balance = balanceWidget;
      }

      String search;
      if ((mask & 4) != 0) {
         search = state.searchQuery;
      } else {
         search = searchQuery;
      }

      boolean listLoading;
      if ((mask & 8) != 0) {
         listLoading = state.isListLoading;
      } else {
         listLoading = isListLoading;
      }

      IncomeExpenseCategoryType categoryType;
      if ((mask & 16) != 0) {
         categoryType = state.selectedCategoryType;
      } else {
         categoryType = selectedCategoryType;
      }

      boolean creating;
      if ((mask & 32) != 0) {
         creating = state.isCreatingCategory;
      } else {
         creating = isCreatingCategory;
      }

      // The filter parameter is overwritten in place instead of going into a new local; it still
      // ends up as the seventh constructor argument.
      if ((mask & 64) != 0) {
         filter = state.filter;
      }

      CategorySortOrder sort2;
      if ((mask & 128) != 0) {
         sort2 = state.sort;
      } else {
         sort2 = sort;
      }

      String nameError;
      if ((mask & 256) != 0) {
         nameError = state.categoryNameError;
      } else {
         nameError = categoryNameError;
      }

      String iconError;
      if ((mask & 512) != 0) {
         iconError = state.categoryIconError;
      } else {
         iconError = categoryIconError;
      }

      List icons;
      if ((mask & 1024) != 0) {
         icons = state.categoryIcons;
      } else {
         icons = categoryIcons;
      }

      return new IncomeExpenseUiState(
              loading,
              balance,
              search,
              listLoading,
              categoryType,
              creating,
              filter,
              sort2,
              nameError,
              iconError,
              icons
      );
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IncomeExpenseUiState)) {
         return false;
      } else {
         IncomeExpenseUiState that = (IncomeExpenseUiState)other;
         if (this.isLoading != that.isLoading) {
            return false;
         } else if (!Objects.equals(this.balanceWidget, that.balanceWidget)) {
            return false;
         } else if (!this.searchQuery.equals(that.searchQuery)) {
            return false;
         } else if (this.isListLoading != that.isListLoading) {
            return false;
         } else if (this.selectedCategoryType != that.selectedCategoryType) {
            return false;
         } else if (this.isCreatingCategory != that.isCreatingCategory) {
            return false;
         } else if (!this.filter.equals(that.filter)) {
            return false;
         } else if (this.sort != that.sort) {
            return false;
         } else if (!Objects.equals(this.categoryNameError, that.categoryNameError)) {
            return false;
         } else if (!Objects.equals(this.categoryIconError, that.categoryIconError)) {
            return false;
         } else {
            return Objects.equals(this.categoryIcons, that.categoryIcons);
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = Boolean.hashCode(this.isLoading) * 31;
      BalanceWidgetSummary balance = this.balanceWidget;
      int fieldHash;
      if (balance == null) {
         fieldHash = 0;
      } else {
         fieldHash = balance.hashCode();
      }

      result = BuilderUtils.combineHash(HashCombiner2.addStringHash((result + fieldHash) * 31, 31, this.searchQuery), 31, this.isListLoading);
      IncomeExpenseCategoryType categoryType = this.selectedCategoryType;
      if (categoryType == null) {
         fieldHash = 0;
      } else {
         fieldHash = categoryType.hashCode();
      }

      result = BuilderUtils.combineHash((result + fieldHash) * 31, 31, this.isCreatingCategory);
      result = (this.filter.hashCode() + result) * 31;
      CategorySortOrder sortOrder = this.sort;
      if (sortOrder == null) {
         fieldHash = 0;
      } else {
         fieldHash = sortOrder.hashCode();
      }

      result = (result + fieldHash) * 31;
      String nameError = this.categoryNameError;
      if (nameError == null) {
         fieldHash = 0;
      } else {
         fieldHash = nameError.hashCode();
      }

      result = (result + fieldHash) * 31;
      String iconError = this.categoryIconError;
      if (iconError != null) {
         fieldHash = iconError.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      return this.categoryIcons.hashCode() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("IncomeExpenseUiState(isLoading=");
      builder.append(this.isLoading);
      builder.append(", balanceWidget=");
      builder.append(this.balanceWidget);
      builder.append(", searchQuery=");
      builder.append(this.searchQuery);
      builder.append(", isListLoading=");
      builder.append(this.isListLoading);
      builder.append(", selectedCategoryType=");
      builder.append(this.selectedCategoryType);
      builder.append(", isCreatingCategory=");
      builder.append(this.isCreatingCategory);
      builder.append(", filter=");
      builder.append(this.filter);
      builder.append(", sort=");
      builder.append(this.sort);
      builder.append(", categoryNameError=");
      StringAppender.appendPairs(builder, this.categoryNameError, ", categoryIconError=", this.categoryIconError, ", categoryIcons=");
      return TextBuilders.appendAndBuild(builder, this.categoryIcons, ")");
   }
}

/*
 * Value object for one income/expense category filter entry, holding its id, name and type, with
 * equality, hashing and a readable form built from all three fields.
 */
package unnamed;

import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType;

public final class CategoryFilterItem {

  public final String categoryId;

  public final String categoryName;

  public final IncomeExpenseCategoryType categoryType;

  public CategoryFilterItem(
      String categoryId,
      IncomeExpenseCategoryType categoryType,
      String categoryName) {
    // Each getClass() call throws NullPointerException on a null argument, so none of the three
    // fields can be null.
    categoryId.getClass();
    categoryName.getClass();
    categoryType.getClass();
    this.categoryId = categoryId;
    this.categoryName = categoryName;
    this.categoryType = categoryType;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof CategoryFilterItem)) {
      return false;
    }
    CategoryFilterItem categoryFilterItem = (CategoryFilterItem) obj;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.categoryId, categoryFilterItem.categoryId)) return false;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.categoryName, categoryFilterItem.categoryName)) return false;
    // The type is compared by reference with ==, unlike the two strings, which are compared by
    // content.
    return this.categoryType == categoryFilterItem.categoryType;
  }

  @Override
  public final int hashCode() {
    // Combines as (idHash*31 + nameHash)*31 + typeHash; for example, hashes 1, 2 and 3 give
    // (31+2)*31+3 = 1026.
    int hash = (this.categoryId.hashCode() * 31 + this.categoryName.hashCode()) * 31;
    return this.categoryType.hashCode() + hash;
  }

  @Override
  public final String toString() {
    return new StringBuilder("IncomeExpenseCategoryFilterItem(id=")
        .append(this.categoryId)
        .append(", name=")
        .append(this.categoryName)
        .append(", type=")
        .append(this.categoryType)
        .append(")")
        .toString();
  }
}

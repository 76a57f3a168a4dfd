/*
 * Immutable value object holding the state of a category settings form: the edited and original
 * name and icon, loading and save flags, a name error, the selectable icons, the category record,
 * two summaries and two archive-related flags. Changes are made by building a new instance,
 * usually through copy, which takes a replacement value for every field plus a bit mask saying
 * which fields to keep from the old state. equals, hashCode and toString cover all fourteen
 * fields, so two states with the same content compare equal and hash alike.
 */
package unnamed;

import java.util.List;

public final class IncomeExpenseCategorySettingsUiState {
    /**
     * equals calls equals directly on categoryId, name and originalName, so these three are
     * expected to be non-null; the other reference fields are compared null-safely and may be
     * null.
     */
    public final String categoryId;
    public final String name;
    public final String originalName;
    public final CategoryItem selectedIcon;
    public final CategoryItem originalIcon;
    public final boolean isLoading;
    public final boolean isSaveEnabled;
    /**
     * nameError may be null; equals treats two nulls as equal, and hashCode counts a null as 0.
     */
    public final String nameError;
    public final List availableIcons;
    public final CategoryEntry category;
    public final CategorySummary currentSummary;
    public final CategorySummary expectedSummary;
    public final boolean showArchiveSheet;
    public final boolean isArchiving;

    public IncomeExpenseCategorySettingsUiState(String s, String s1, String s2, CategoryItem categoryItem0, CategoryItem categoryItem1, boolean z, boolean z1, String s3, List list0, CategoryEntry categoryEntry0, CategorySummary summary0, CategorySummary summary1, boolean z2, boolean z3) {
        this.categoryId = s;
        this.name = s1;
        this.originalName = s2;
        this.selectedIcon = categoryItem0;
        this.originalIcon = categoryItem1;
        this.isLoading = z;
        this.isSaveEnabled = z1;
        this.nameError = s3;
        this.availableIcons = list0;
        this.category = categoryEntry0;
        this.currentSummary = summary0;
        this.expectedSummary = summary1;
        this.showArchiveSheet = z2;
        this.isArchiving = z3;
    }

    /**
     * Each bit of v, from 1 up to 0x2000, stands for one argument in constructor order. A set bit
     * keeps that field from state and ignores the passed value, while a clear bit takes the passed
     * value. For example, v = 0x3FFD (all fourteen bits except 2) keeps everything except name, so
     * only s1 is used. With v = 0, every passed argument replaces the old value.
     */
    public static IncomeExpenseCategorySettingsUiState copy(IncomeExpenseCategorySettingsUiState state, String s, String s1, String s2, CategoryItem categoryItem0, CategoryItem categoryItem1, boolean z, boolean z1, String s3, List list0, CategoryEntry categoryEntry0, CategorySummary summary0, CategorySummary summary1, boolean z2, boolean z3, int v) {
        return new IncomeExpenseCategorySettingsUiState(
                ((v & 1) == 0 ? s : state.categoryId),
                ((v & 2) == 0 ? s1 : state.name),
                ((v & 4) == 0 ? s2 : state.originalName),
                ((v & 8) == 0 ? categoryItem0 : state.selectedIcon),
                ((v & 16) == 0 ? categoryItem1 : state.originalIcon),
                ((v & 0x20) == 0 ? z : state.isLoading),
                ((v & 0x40) == 0 ? z1 : state.isSaveEnabled),
                ((v & 0x80) == 0 ? s3 : state.nameError),
                ((v & 0x100) == 0 ? list0 : state.availableIcons),
                ((v & 0x200) == 0 ? categoryEntry0 : state.category),
                ((v & 0x400) == 0 ? summary0 : state.currentSummary),
                ((v & 0x800) == 0 ? summary1 : state.expectedSummary),
                ((v & 0x1000) == 0 ? z2 : state.showArchiveSheet),
                ((v & 0x2000) == 0 ? z3 : state.isArchiving));
    }

    @Override
    public final boolean equals(Object object0) {
        // A reference to the same object short-circuits to true. Otherwise the other object must
        // be this type and all fourteen fields must match: booleans by ==, the three leading
        // strings by equals, and the rest null-safely. A null or foreign argument gives false.
        if(this != object0) {
            return object0 instanceof IncomeExpenseCategorySettingsUiState ? this.categoryId.equals(((IncomeExpenseCategorySettingsUiState)object0).categoryId) && this.name.equals(((IncomeExpenseCategorySettingsUiState)object0).name) && this.originalName.equals(((IncomeExpenseCategorySettingsUiState)object0).originalName) && NullSafe.areEqual(this.selectedIcon, ((IncomeExpenseCategorySettingsUiState)object0).selectedIcon) && NullSafe.areEqual(this.originalIcon, ((IncomeExpenseCategorySettingsUiState)object0).originalIcon) && this.isLoading == ((IncomeExpenseCategorySettingsUiState)object0).isLoading && this.isSaveEnabled == ((IncomeExpenseCategorySettingsUiState)object0).isSaveEnabled && NullSafe.areEqual(this.nameError, ((IncomeExpenseCategorySettingsUiState)object0).nameError) && NullSafe.areEqual(this.availableIcons, ((IncomeExpenseCategorySettingsUiState)object0).availableIcons) && NullSafe.areEqual(this.category, ((IncomeExpenseCategorySettingsUiState)object0).category) && NullSafe.areEqual(this.currentSummary, ((IncomeExpenseCategorySettingsUiState)object0).currentSummary) && NullSafe.areEqual(this.expectedSummary, ((IncomeExpenseCategorySettingsUiState)object0).expectedSummary) && this.showArchiveSheet == ((IncomeExpenseCategorySettingsUiState)object0).showArchiveSheet && this.isArchiving == ((IncomeExpenseCategorySettingsUiState)object0).isArchiving : false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with the multiplier 0x1F (31). Each field's hash
        // is added to the running total, which is then multiplied by 31 before the next field is
        // added, and a null reference adds 0. The same fields that equals compares feed the hash.
        int v = HashHelpers.withString(HashHelpers.withString(this.categoryId.hashCode() * 0x1F, 0x1F, this.name), 0x1F, this.originalName);
        v = (v + (this.selectedIcon == null ? 0 : this.selectedIcon.hashCode())) * 0x1F;
        v = FieldHelpers.withBoolean(FieldHelpers.withBoolean((v + (this.originalIcon == null ? 0 : this.originalIcon.hashCode())) * 0x1F, 0x1F, this.isLoading), 0x1F, this.isSaveEnabled);
        v = (v + (this.nameError == null ? 0 : this.nameError.hashCode())) * 0x1F;
        v = DataClassHelpers.hashWith(this.availableIcons, v, 0x1F);
        v = (v + (this.category == null ? 0 : this.category.hashCode())) * 0x1F;
        v = (v + (this.currentSummary == null ? 0 : this.currentSummary.hashCode())) * 0x1F;
        int v1 = FieldHelpers.withBoolean((v + (this.expectedSummary == null ? 0 : this.expectedSummary.hashCode())) * 0x1F, 0x1F, this.showArchiveSheet);
        // The last field is added without a further multiplication, which ends the chain.
        return Boolean.hashCode(this.isArchiving) + v1;
    }

    @Override
    public final String toString() {
        // Prints all fourteen fields as name=value pairs in constructor order; null fields appear
        // as the text null.
        return "IncomeExpenseCategorySettingsUiState(categoryId=" + this.categoryId + ", name=" + this.name + ", originalName=" + this.originalName + ", selectedIcon=" + this.selectedIcon + ", originalIcon=" + this.originalIcon + ", isLoading=" + this.isLoading + ", isSaveEnabled=" + this.isSaveEnabled + ", nameError=" + this.nameError + ", availableIcons=" + this.availableIcons + ", category=" + this.category + ", currentSummary=" + this.currentSummary + ", expectedSummary=" + this.expectedSummary + ", showArchiveSheet=" + this.showArchiveSheet + ", isArchiving=" + this.isArchiving + ")";
    }
}

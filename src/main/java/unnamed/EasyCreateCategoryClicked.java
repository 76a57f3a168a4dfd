/*
 * Intent value that carries the name and icon of a category to create; two instances are equal
 * when both strings match.
 */
package unnamed;

public final class EasyCreateCategoryClicked extends CreateIncomeExpenseIntent {
    public final String name;
    public final String icon;

    public EasyCreateCategoryClicked(String name, String icon) {
        this.name = name;
        this.icon = icon;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EasyCreateCategoryClicked) {
            EasyCreateCategoryClicked that = (EasyCreateCategoryClicked) obj;
            // Both fields are dereferenced directly, so a null name or icon throws
            // NullPointerException here and in hashCode.
            return this.name.equals(that.name) && this.icon.equals(that.icon);
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int result = this.name.hashCode();
        // E.g. a name hash of 3 and an icon hash of 5 give 3*31+5 = 98.
        return (result * 31) + this.icon.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EasyCreateCategoryClicked(");
        sb.append("name=");
        sb.append(this.name);
        sb.append(", ");
        sb.append("icon=");
        sb.append(this.icon);
        sb.append(")");
        return sb.toString();
    }
}

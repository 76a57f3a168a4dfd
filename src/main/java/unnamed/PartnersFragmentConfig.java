/*
 * Value object for a partners screen's search text, all-books flag, filter and sort lists, date
 * spans, active book and summary type, with value-based equals, hashCode and toString. copy builds
 * a modified instance, taking each field from the source wherever a bit of its mask is set. The
 * short constructor supplies defaults for a fresh screen.
 */
package unnamed;

import java.util.Objects;
import java.util.List;

public final class PartnersFragmentConfig {
    public final String searchText;
    public final boolean isSearchAllBooks;
    public final List filter;
    public final List sort;
    public final String widgetDateSpan;
    public final String widgetEndDateSpan;
    public final String activeBookId;
    public final SummaryType summaryType;

    public PartnersFragmentConfig(String searchText, boolean isSearchAllBooks, List filter, List sort, String widgetDateSpan, String widgetEndDateSpan, String activeBookId, SummaryType summaryType) {
        // filter, sort and summaryType must be non-null: getClass throws NullPointerException
        // otherwise. The four string fields may be null here.
        filter.getClass();
        sort.getClass();
        summaryType.getClass();
        this.searchText = searchText;
        this.isSearchAllBooks = isSearchAllBooks;
        this.filter = filter;
        this.sort = sort;
        this.widgetDateSpan = widgetDateSpan;
        this.widgetEndDateSpan = widgetEndDateSpan;
        this.activeBookId = activeBookId;
        this.summaryType = summaryType;
    }

    /**
     * Mask bits pick the source's value per field in parameter order: 1 searchText, 2
     * isSearchAllBooks, 4 filter, 8 sort, 16 widgetDateSpan, 32 widgetEndDateSpan, 64
     * activeBookId, 128 summaryType; a clear bit takes the passed argument. E.g. mask 251 (255
     * without 4) keeps every field but replaces filter with list.
     */
    public static PartnersFragmentConfig copy(PartnersFragmentConfig partnersFragmentConfig, String str, boolean z, List list, List list2, String str2, String str3, String str4, SummaryType summaryType, int i) {
        String str5;
        boolean z2;
        List list3;
        List list4;
        String str6;
        String str7;
        String str8;
        SummaryType summaryType2;
        if ((i & 1) != 0) {
            str5 = partnersFragmentConfig.searchText;
        } else {
            str5 = str;
        }
        if ((i & 2) != 0) {
            z2 = partnersFragmentConfig.isSearchAllBooks;
        } else {
            z2 = z;
        }
        if ((i & 4) != 0) {
            list3 = partnersFragmentConfig.filter;
        } else {
            list3 = list;
        }
        if ((i & 8) != 0) {
            list4 = partnersFragmentConfig.sort;
        } else {
            list4 = list2;
        }
        if ((i & 16) != 0) {
            str6 = partnersFragmentConfig.widgetDateSpan;
        } else {
            str6 = str2;
        }
        if ((i & 32) != 0) {
            str7 = partnersFragmentConfig.widgetEndDateSpan;
        } else {
            str7 = str3;
        }
        if ((i & 64) != 0) {
            str8 = partnersFragmentConfig.activeBookId;
        } else {
            str8 = str4;
        }
        if ((i & 128) != 0) {
            summaryType2 = partnersFragmentConfig.summaryType;
        } else {
            summaryType2 = summaryType;
        }
        // Stricter than the constructor: copy also throws on a null searchText, widgetDateSpan or
        // activeBookId; widgetEndDateSpan alone may stay null.
        partnersFragmentConfig.getClass();
        str5.getClass();
        list3.getClass();
        list4.getClass();
        str6.getClass();
        str8.getClass();
        summaryType2.getClass();
        return new PartnersFragmentConfig(str5, z2, list3, list4, str6, str7, str8, summaryType2);
    }

    @Override
    public final boolean equals(Object object) {
        // Identity shortcut; otherwise fields are compared in declaration order, stopping at the
        // first difference.
        if (this == object) {
            return true;
        }
        if (!(object instanceof PartnersFragmentConfig)) {
            return false;
        }
        PartnersFragmentConfig partnersFragmentConfig = (PartnersFragmentConfig) object;
        // Objects.equals lets two null strings count as equal.
        if (!Objects.equals(this.searchText, partnersFragmentConfig.searchText)) {
            return false;
        }
        if (this.isSearchAllBooks != partnersFragmentConfig.isSearchAllBooks) {
            return false;
        }
        if (!Objects.equals(this.filter, partnersFragmentConfig.filter)) {
            return false;
        }
        if (!Objects.equals(this.sort, partnersFragmentConfig.sort)) {
            return false;
        }
        if (!Objects.equals(this.widgetDateSpan, partnersFragmentConfig.widgetDateSpan)) {
            return false;
        }
        if (!Objects.equals(this.widgetEndDateSpan, partnersFragmentConfig.widgetEndDateSpan)) {
            return false;
        }
        if (!Objects.equals(this.activeBookId, partnersFragmentConfig.activeBookId)) {
            return false;
        }
        // summaryType is compared by reference rather than with equals.
        if (this.summaryType == partnersFragmentConfig.summaryType) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31; searchText and
        // widgetEndDateSpan are null-checked here, and a null counts as 0.
        int d = HashCombiner2.hashWithString(StringBuilderHelper.hashWithList(this.sort, StringBuilderHelper.hashWithList(this.filter, BuilderUtils.combineHash(Objects.hashCode(this.searchText) * 31, 31, this.isSearchAllBooks), 31), 31), 31, this.widgetDateSpan);
        String str = this.widgetEndDateSpan;
        int hashCode;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        int d2 = HashCombiner2.hashWithString((d + hashCode) * 31, 31, this.activeBookId);
        // summaryType is used without a null check; the constructor keeps it non-null.
        return this.summaryType.hashCode() + d2;
    }

    @Override
    public final String toString() {
        boolean z = this.isSearchAllBooks;
        String str = this.widgetEndDateSpan;
        String str2 = this.activeBookId;
        SummaryType summaryType = this.summaryType;
        // Labels are supplied in field declaration order, giving a name=value listing wrapped in
        // the class name and parentheses.
        StringBuilder sb = new StringBuilder("PartnersFragmentConfig(searchText=");
        sb.append(this.searchText);
        sb.append(", isSearchAllBooks=");
        sb.append(z);
        sb.append(", filter=");
        sb.append(this.filter);
        sb.append(", sort=");
        sb.append(this.sort);
        sb.append(", widgetDateSpan=");
        StringBuilderHelper.appendFields(sb, this.widgetDateSpan, ", widgetEndDateSpan=", str, ", activeBookId=");
        sb.append(str2);
        sb.append(", summaryType=");
        sb.append(summaryType);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Defaults for a fresh screen: empty searchText, isSearchAllBooks false, widgetDateSpan "0",
     * null widgetEndDateSpan and BALANCE summary; str becomes activeBookId, and the two lists
     * become filter and sort.
     */
    public PartnersFragmentConfig(String str, int i, List list, List list2) {
        this("", false, list, list2, "0", null, str, SummaryType.BALANCE);
    }
}

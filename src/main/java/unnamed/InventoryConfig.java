/*
 * Holds an inventory query as a value with final fields: search text, filter and sort lists, and
 * an optional date range. copy builds a changed instance in which each set bit of mask keeps the
 * existing field in place of the passed one. equals, hashCode and toString cover all four fields.
 */
package unnamed;

import java.util.Objects;
import java.util.List;

import kotlin.collections.CollectionsKt;

import net.galrevo.booking.RoomDatabases.SealedLocalDateRange;

public final class InventoryConfig {

    public final List filter;

    /**
     * May be null. equals treats null as its own value, and hashCode adds 0 for it.
     */
    public final SealedLocalDateRange dateRange;

    public final String searchText;

    public final List sort;

    /**
     * Default state: empty search text, no filter, no sort and no date range.
     */
    public InventoryConfig() {
        this("", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null);
    }

    public InventoryConfig(String searchText, List filter, List sort, SealedLocalDateRange dateRange) {
        // Rejects a null filter or sort with NullPointerException. searchText is not checked here,
        // but hashCode calls its hashCode, so it must be non-null.
        filter.getClass();
        sort.getClass();
        this.searchText = searchText;
        this.filter = filter;
        this.sort = sort;
        this.dateRange = dateRange;
    }

    /**
     * Bit 1 keeps searchText, 2 keeps filter, 4 keeps sort and 8 keeps dateRange. For example,
     * mask 13 (1+4+8) keeps everything except filter, so only newFilter is used.
     */
    public static InventoryConfig copy(InventoryConfig inventoryConfig, String searchText, List newFilter, List newSort, SealedLocalDateRange newDateRange, int mask) {
        if ((mask & 1) != 0) {
            searchText = inventoryConfig.searchText;
        }
        if ((mask & 2) != 0) {
            newFilter = inventoryConfig.filter;
        }
        if ((mask & 4) != 0) {
            newSort = inventoryConfig.sort;
        }
        if ((mask & 8) != 0) {
            newDateRange = inventoryConfig.dateRange;
        }
        inventoryConfig.getClass();
        // Validated after substitution, so a null argument is accepted when its mask bit replaces
        // it. A null dateRange is always allowed.
        searchText.getClass();
        newFilter.getClass();
        newSort.getClass();
        return new InventoryConfig(searchText, newFilter, newSort, newDateRange);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InventoryConfig)) {
            return false;
        }
        InventoryConfig otherConfig = (InventoryConfig) other;
        // The lists compare through their own equals, so configs whose filter and sort have equal
        // contents are equal.
        if (!Objects.equals(this.searchText, otherConfig.searchText) || !Objects.equals(this.filter, otherConfig.filter) || !Objects.equals(this.sort, otherConfig.sort)) {
            return false;
        }
        if (!Objects.equals(this.dateRange, otherConfig.dateRange)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains searchText, filter and sort through StringBuilderUtil.hashStep with multiplier
        // 31, then adds the dateRange hash, or 0 when it is null.
        int result = StringBuilderUtil.hashStep(this.filter, this.searchText.hashCode() * 31, 31);
        int withSort = StringBuilderUtil.hashStep(this.sort, result, 31);
        SealedLocalDateRange sealedLocalDateRange = this.dateRange;
        return withSort + (sealedLocalDateRange == null ? 0 : sealedLocalDateRange.hashCode());
    }

    @Override
    public final String toString() {
        return "InventoryConfig(searchText=" + this.searchText + ", filter=" + this.filter + ", sort=" + this.sort + ", dateRange=" + this.dateRange + ")";
    }
}

/*
 * Pairs a FilterOption with a boolean flag as an immutable value, and compares, hashes and prints
 * by both fields.
 */
package unnamed;

import java.util.Objects;
import net.galrevo.booking.compose.components.FilterOption;

public final class TabState {
    public final FilterOption range;
    public final boolean sever;

    public TabState(FilterOption range, boolean sever) {
        this.range = range;
        this.sever = sever;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabState)) {
            return false;
        }
        TabState tabState = (TabState) obj;
        return Objects.equals(this.range, tabState.range) && this.sever == tabState.sever;
    }

    @Override
    public final int hashCode() {
        // range must be non-null for this call. With a range hash of 2 and sever true, the result
        // is 2 * 31 + 1231 = 1293.
        return Boolean.hashCode(this.sever) + (this.range.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The flag is labelled isSever in the text, although the field is named sever.
        return "TabState(range=" + this.range + ", isSever=" + this.sever + ")";
    }
}

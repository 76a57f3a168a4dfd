/*
 * Value holder whose equality, hash and string form all come from its list of visible entries, so
 * two instances with equal lists compare equal and hash alike.
 */
package unnamed;

import java.util.ArrayList;

public final class NavDisplayInfo implements NavDisplayState {
    public final ArrayList visibleEntries;

    public NavDisplayInfo(ArrayList visibleEntries) {
        this.visibleEntries = visibleEntries;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is compared, so null or any other type is never equal.
        if (obj == null || NavDisplayInfo.class != obj.getClass()) {
            return false;
        }
        NavDisplayInfo other = (NavDisplayInfo) obj;
        return this.visibleEntries.equals(other.visibleEntries);
    }

    @Override
    public final int hashCode() {
        return this.visibleEntries.hashCode();
    }

    @Override
    public final String toString() {
        return "NavDisplayInfo(visibleEntries=" + this.visibleEntries + ")";
    }
}

/*
 * Serializable model carrying a single mutable flag, reloadData; equality, hashing and the text
 * form depend only on that flag.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class SharedPartnerList implements SerializableModel {
    /**
     * Mutable even though equals and hashCode use it, so changing it alters the hash of an
     * instance held in a hash-based collection.
     */
    public boolean reloadData;

    public SharedPartnerList(boolean reloadData) {
        this.reloadData = reloadData;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        return (other instanceof SharedPartnerList) && this.reloadData == ((SharedPartnerList)other).reloadData;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.reloadData);
    }

    @Override
    public final String toString() {
        return "SharedPartnerList(reloadData=" + this.reloadData + ")";
    }
}

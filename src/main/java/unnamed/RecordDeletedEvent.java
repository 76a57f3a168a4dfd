/*
 * Event carrying the id of a deleted record. Equality and hashing depend only on that id, and
 * toString prints RecordDeleted(recordId=...).
 */
package unnamed;

import java.util.Objects;

public final class RecordDeletedEvent implements RecordEvent {
    public final String recordId;

    public RecordDeletedEvent(String recordId) {
        // getClass makes a null id throw NullPointerException at construction. This lets hashCode
        // call recordId.hashCode without a null check.
        recordId.getClass();
        this.recordId = recordId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        boolean b = object instanceof RecordDeletedEvent;
        if (!b) {
            return false;
        }
        if (!Objects.equals(this.recordId, (Object)((RecordDeletedEvent)object).recordId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.recordId.hashCode();
    }

    @Override
    public final String toString() {
        return "RecordDeleted(recordId=" + this.recordId + ")";
    }
}

/*
 * Immutable value holding a reminder's partner, optional id, due time and description, with value
 * equality. The copy method makes a new instance, using a bitmask to choose which fields come from
 * an existing instance and which come from the arguments.
 */
package unnamed;

import java.util.Objects;
import java.time.LocalDateTime;
import org.bson.types.ObjectId;

public final class CreateReminderState {
    public final String partnerId;
    /**
     * This is the only field that may be null; equals, hashCode and toString all handle a null id.
     */
    public final ObjectId reminderId;
    public final LocalDateTime dueAt;
    public final String description;

    public CreateReminderState(String partnerId, ObjectId reminderId, LocalDateTime dueAt, String description) {
        // getClass() is called only to throw NullPointerException early on a null argument;
        // reminderId is not checked.
        partnerId.getClass();
        dueAt.getClass();
        description.getClass();
        this.partnerId = partnerId;
        this.reminderId = reminderId;
        this.dueAt = dueAt;
        this.description = description;
    }

    public static CreateReminderState copy(CreateReminderState instance, String partnerId,
                                           LocalDateTime dueAt, String description, int mask) {
        // Bit 1 keeps partnerId, bit 4 keeps dueAt and bit 8 keeps description from instance.
        // reminderId always comes from instance. For example, mask 9 (1 | 8) keeps partnerId and
        // description and uses the dueAt argument.
        if ((mask & 1) != 0) partnerId = instance.partnerId;
        ObjectId reminderId = instance.reminderId;
        if ((mask & 4) != 0) dueAt = instance.dueAt;
        if ((mask & 8) != 0) description = instance.description;
        instance.getClass();
        // Any field whose bit is clear must be passed non-null, or these checks throw before the
        // constructor runs.
        partnerId.getClass();
        dueAt.getClass();
        description.getClass();
        return new CreateReminderState(partnerId, reminderId, dueAt, description);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CreateReminderState)) return false;
        CreateReminderState other = (CreateReminderState) obj;
        if (!Objects.equals(this.partnerId, other.partnerId)) return false;
        // Objects.equals treats two null ids as equal, which matches the 0 that hashCode uses for
        // null.
        if (!Objects.equals(this.reminderId, other.reminderId)) return false;
        if (!Objects.equals(this.dueAt, other.dueAt)) return false;
        return Objects.equals(this.description, other.description);
    }

    @Override
    public final int hashCode() {
        // The fields are folded in declaration order with multiplier 31, and a null reminderId
        // adds 0.
        int hash = partnerId.hashCode() * 31;
        hash += (reminderId == null) ? 0 : reminderId.hashCode();
        hash = (hash * 31) + dueAt.hashCode();
        return (hash * 31) + description.hashCode();
    }

    @Override
    public final String toString() {
        return "CreateReminderState(partnerId=" + partnerId
                + ", reminderId=" + reminderId
                + ", dueAt=" + dueAt
                + ", description=" + description + ")";
    }
}

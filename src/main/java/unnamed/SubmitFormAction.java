/*
 * A FormAction carrying a list of attachments, with equality, hashing and text all taken from that
 * list.
 */
package unnamed;

import java.util.Objects;
import java.util.List;

public final class SubmitFormAction extends FormAction {

    public final List attachments;

    public SubmitFormAction(List list) {
        super();
        // The list reference is stored as given.
        this.attachments = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubmitFormAction)) {
            return false;
        }
        SubmitFormAction submitFormAction = (SubmitFormAction) obj;
        if (!Objects.equals(this.attachments, submitFormAction.attachments)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Delegates to the list, so attachments must not be null here even though equals tolerates
        // null.
        return this.attachments.hashCode();
    }

    public final String toString() {
        return "SubmitForm(attachments=" + this.attachments + ")";
    }
}

/*
 * Immutable value that wraps a list of attachment data as one attachment intent; its equality,
 * hash and text form all come from the wrapped list.
 */
package unnamed;

import java.util.List;

public final class AddAttachments implements AttachmentIntent {
    public final List<AttachmentData> attachments;

    public AddAttachments(List<AttachmentData> list) {
        this.attachments = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two instances are equal when their lists are equal element by element, in order.
            return (obj instanceof AddAttachments) && this.attachments.equals(((AddAttachments) obj).attachments);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.attachments.hashCode();
    }

    @Override
    public final String toString() {
        return "AddAttachments(attachments=" + this.attachments + ")";
    }
}

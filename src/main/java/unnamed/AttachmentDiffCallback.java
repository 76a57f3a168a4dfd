package unnamed;

import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.NoWhenBranchMatchedException;

import net.galrevo.booking.utilModule.AttachmentItem;
import net.galrevo.booking.utilModule.EmptyAttachment;
import net.galrevo.booking.utilModule.LocalAttachmentItem;

/**
 * The attachment rows' diff callback (AdapterAttachmentListView), moved out of ItemDiffCallback3's
 * kind 0, which does not compile.
 */
public final class AttachmentDiffCallback extends DiffUtil.ItemCallback<AttachmentItem> {
    /**
     * Only LocalAttachmentItem and EmptyAttachment are expected, and dispatch runs on the second
     * item. Two locals compare by photo name, two empties are equal and a mixed pair is not. Any
     * other subtype throws NoWhenBranchMatchedException.
     */
    @Override
    public final boolean areItemsTheSame(AttachmentItem attachmentItem, AttachmentItem attachmentItem2) {
        attachmentItem.getClass();
        attachmentItem2.getClass();
        boolean z3 = attachmentItem2 instanceof LocalAttachmentItem;
        if (z3) {
            if (attachmentItem instanceof LocalAttachmentItem) {
                return Objects.equals(((LocalAttachmentItem) attachmentItem2).getPhotoName(), ((LocalAttachmentItem) attachmentItem).getPhotoName());
            }
            if (!(attachmentItem instanceof EmptyAttachment)) {
                throw new NoWhenBranchMatchedException();
            }
        } else if (attachmentItem2 instanceof EmptyAttachment) {
            if (attachmentItem instanceof LocalAttachmentItem) {
                return false;
            }
            if (attachmentItem instanceof EmptyAttachment) {
                return true;
            }
            throw new NoWhenBranchMatchedException();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return false;
    }

    @Override
    public final boolean areContentsTheSame(AttachmentItem attachmentItem, AttachmentItem attachmentItem2) {
        attachmentItem.getClass();
        attachmentItem2.getClass();
        return attachmentItem.equals(attachmentItem2);
    }
}

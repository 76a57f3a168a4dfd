package unnamed;

import android.view.View;

import java.util.List;

import net.galrevo.booking.utilModule.AttachmentItem;

/**
 * Callbacks of AdapterAttachmentListView's rows, as the attachment sheets' listeners and
 * AttachmentListAdapterListener implement them.
 */
public interface AttachmentItemListener {
    void onItemsChanged(List list);

    void onItemClick(int position, AttachmentItem item, View view);

    void onItemAction(int position, AttachmentItem item);

    void onItemSelected(int position, AttachmentItem item);

    void onRemovePhoto(int position);

    void onItemUpdated(int position, AttachmentItem item);
}

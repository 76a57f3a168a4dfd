/*
 * Routes a click on an attachment row to the adapter's item listener, choosing between an item
 * click and a photo removal by the kind fixed at construction.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.adapter.AdapterAttachmentListView;

public final class AttachmentItemClickListener implements View.OnClickListener {

    /**
     * 0 means an item click; every other value means removing the photo.
     */
    public final int kind;

    public final AdapterAttachmentListView adapter;

    public final AttachmentViewHolder viewHolder;

    public AttachmentItemClickListener(AdapterAttachmentListView adapterAttachmentListView, AttachmentViewHolder attachmentViewHolder, int i) {
        this.kind = i;
        this.adapter = adapterAttachmentListView;
        this.viewHolder = attachmentViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int iKind = this.kind;
        androidx.recyclerview.widget.q holder = this.viewHolder;
        AdapterAttachmentListView adapterAttachmentListView = this.adapter;
        switch (iKind) {
            case 0: {
                AttachmentItemListener listener = adapterAttachmentListView.itemListener;
                if (listener != null) {
                    // The position is read at click time, not bind time, so it follows the row if
                    // items moved; with no listener set the click does nothing.
                    listener.onItemClick(holder.getAbsoluteAdapterPosition());
                }
                return;
            }
            default: {
                AttachmentItemListener listener2 = adapterAttachmentListView.itemListener;
                if (listener2 != null) {
                    listener2.onRemovePhoto(holder.getAbsoluteAdapterPosition());
                }
            }
        }
    }
}

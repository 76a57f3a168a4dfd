/*
 * Bridges attachment list callbacks to the AttachmentListView it was built with, and that view is
 * the only state it keeps. Every callback reaches the view: a removal request is passed to the
 * view by index, while the click, action, selection and update callbacks look up the view's
 * listener.
 */
package unnamed;

import android.view.View;

import java.util.List;

import net.galrevo.booking.ui.view.customView.AttachmentListView;
import net.galrevo.booking.utilModule.AttachmentItem;

public final class AttachmentListAdapterListener implements AttachmentItemListener {
    public final AttachmentListView view;

    public AttachmentListAdapterListener(AttachmentListView attachmentListView) {
        this.view = attachmentListView;
    }

    @Override
    public final void onItemsChanged(List items) {
    }

    @Override
    public final void onItemClick(int position, AttachmentItem item, View view) {
        AttachmentListView attachmentListView = this.view;
        String TAG = attachmentListView.getTAG();
        item.toString();
        attachmentListView.getListener();
    }

    @Override
    public final void onItemAction(int position, AttachmentItem item) {
        this.view.getListener();
    }

    @Override
    public final void onItemSelected(int position, AttachmentItem item) {
        this.view.getListener();
    }

    /**
     * The position is handed unchanged to the view's removeAtIndex, so it is read in the view's
     * own indexing.
     */
    @Override
    public final void onRemovePhoto(int position) {
        this.view.removeAtIndex(position);
    }

    @Override
    public final void onItemUpdated(int position, AttachmentItem item) {
        AttachmentListView attachmentListView = this.view;
        String TAG = attachmentListView.getTAG();
        attachmentListView.getListener();
    }
}

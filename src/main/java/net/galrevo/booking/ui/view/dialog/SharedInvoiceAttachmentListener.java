/*
 * Routes attachment-list callbacks from a shared-invoice bottom sheet to that sheet. A click on a
 * local photo shows that file full screen in the sheet's activity. An item action is wrapped in an
 * AttachmentActionEvent and delivered to the sheet's attachmentController. Both paths assume the
 * sheet is still attached, and actions also need the controller to be assigned beforehand.
 */
package net.galrevo.booking.ui.view.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.List;

import net.galrevo.booking.utilModule.ActivityUtils;
import net.galrevo.booking.utilModule.AttachmentController;
import net.galrevo.booking.utilModule.AttachmentItem;
import net.galrevo.booking.utilModule.LocalAttachmentItem;

import unnamed.AttachmentActionEvent;
import unnamed.AttachmentItemListener;
import kotlin.jvm.internal.Intrinsics;

public final class SharedInvoiceAttachmentListener implements AttachmentItemListener {
    /**
     * The shared-invoice sheet that provides the activity for the photo viewer and the controller
     * that receives item actions; it never changes after construction.
     */
    public final BottomSheetViewSharedInvoice bottomSheet;

    public SharedInvoiceAttachmentListener(BottomSheetViewSharedInvoice bottomSheetViewSharedInvoice) {
        this.bottomSheet = bottomSheetViewSharedInvoice;
    }

    @Override
    public final void onItemsChanged(List list) {
        BottomSheetViewSharedInvoice bottomSheetViewSharedInvoice = this.bottomSheet;
        bottomSheetViewSharedInvoice.getTAG();
        list.toString();
    }

    @Override
    public final void onItemClick(int i, AttachmentItem attachmentItem, View view) {
        BottomSheetViewSharedInvoice bottomSheetViewSharedInvoice = this.bottomSheet;
        bottomSheetViewSharedInvoice.getTAG();
        attachmentItem.toString();
        // Every clicked item is cast to LocalAttachmentItem, so a different AttachmentItem subtype
        // throws ClassCastException before the file is read.
        File file = ((LocalAttachmentItem) attachmentItem).getPhotoFile();
        // A missing photo file makes the click a no-op, with no viewer and no error.
        if (file != null) {
            ActivityUtils activityUtils = ActivityUtils.INSTANCE;
            // requireActivity throws IllegalStateException if the sheet has been detached, so a
            // click delivered after dismissal fails here rather than opening the viewer.
            FragmentActivity requireActivity = bottomSheetViewSharedInvoice.requireActivity();
            requireActivity.getClass();
            // The file and the tapped view are passed together to the full-screen viewer.
            activityUtils.showFullScreenPicture(requireActivity, file, view);
        }
    }

    @Override
    public final void onItemAction(int i, AttachmentItem attachmentItem) {
        BottomSheetViewSharedInvoice bottomSheetViewSharedInvoice = this.bottomSheet;
        bottomSheetViewSharedInvoice.getTAG();
        attachmentItem.toString();
        AttachmentController attachmentController = bottomSheetViewSharedInvoice.attachmentController;
        if (attachmentController != null) {
            // Position and item travel unchanged in a single event; an action on item 1 arrives as
            // AttachmentActionEvent(1, item).
            attachmentController.onEvent(new AttachmentActionEvent(i, attachmentItem));
        } else {
            // A controller that was never assigned makes Kotlin's helper throw
            // UninitializedPropertyAccessException naming "attachmentController"; the throw null
            // that follows is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("attachmentController");
            throw null;
        }
    }

    @Override
    public final void onItemSelected(int i, AttachmentItem attachmentItem) {
        BottomSheetViewSharedInvoice bottomSheetViewSharedInvoice = this.bottomSheet;
        bottomSheetViewSharedInvoice.getTAG();
        attachmentItem.toString();
    }

    @Override
    public final void onRemovePhoto(int i) {
        BottomSheetViewSharedInvoice bottomSheetViewSharedInvoice = this.bottomSheet;
        bottomSheetViewSharedInvoice.getTAG();
        new StringBuilder("onRemovePhoto at index: ").append(i);
    }

    @Override
    public final void onItemUpdated(int i, AttachmentItem attachmentItem) {
        BottomSheetViewSharedInvoice bottomSheetViewSharedInvoice = this.bottomSheet;
        bottomSheetViewSharedInvoice.getTAG();
        attachmentItem.toString();
    }
}

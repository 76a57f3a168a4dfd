/*
 * Routes attachment-list callbacks from a shared-bill bottom sheet to that sheet. Tapping a local
 * photo opens it full screen in the sheet's activity. An item action is packed into an
 * AttachmentActionEvent and passed to the sheet's attachmentController. The sheet must still be
 * attached when these fire, and its controller must be assigned before any action arrives.
 */
package net.galrevo.booking.ui.view.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import net.galrevo.booking.utilModule.ActivityUtils;
import net.galrevo.booking.utilModule.AttachmentController;
import net.galrevo.booking.utilModule.AttachmentItem;
import net.galrevo.booking.utilModule.LocalAttachmentItem;

import unnamed.AttachmentActionEvent;
import unnamed.AttachmentItemListener;

public final class SharedBillAttachmentListener implements AttachmentItemListener {
    /**
     * The shared-bill sheet whose activity and attachmentController the click and action callbacks
     * read; it is assigned once in the constructor.
     */
    public final BottomSheetViewSharedBill bottomSheet;

    public SharedBillAttachmentListener(BottomSheetViewSharedBill bottomSheetViewSharedBill) {
        this.bottomSheet = bottomSheetViewSharedBill;
    }

    @Override
    public final void onItemsChanged(List list) {
        BottomSheetViewSharedBill bottomSheetViewSharedBill = this.bottomSheet;
        bottomSheetViewSharedBill.getTAG();
        list.toString();
    }

    @Override
    public final void onItemClick(int i, AttachmentItem attachmentItem, View view) {
        BottomSheetViewSharedBill bottomSheetViewSharedBill = this.bottomSheet;
        bottomSheetViewSharedBill.getTAG();
        attachmentItem.toString();
        // The cast requires the clicked item to be a LocalAttachmentItem; any other AttachmentItem
        // implementation throws ClassCastException here.
        File file = ((LocalAttachmentItem) attachmentItem).getPhotoFile();
        // When the local item carries no photo file, nothing is opened and the click is dropped.
        if (file != null) {
            ActivityUtils activityUtils = ActivityUtils.INSTANCE;
            // requireActivity throws IllegalStateException if the sheet is no longer attached to
            // an activity, for instance after it was dismissed.
            FragmentActivity requireActivity = bottomSheetViewSharedBill.requireActivity();
            requireActivity.getClass();
            // The tapped view is handed to the viewer together with the file.
            activityUtils.showFullScreenPicture(requireActivity, file, view);
        }
    }

    @Override
    public final void onItemAction(int i, AttachmentItem attachmentItem) {
        BottomSheetViewSharedBill bottomSheetViewSharedBill = this.bottomSheet;
        bottomSheetViewSharedBill.getTAG();
        attachmentItem.toString();
        AttachmentController attachmentController = bottomSheetViewSharedBill.attachmentController;
        if (attachmentController != null) {
            // One event carries both the position and the item, so an action on item 3 reaches the
            // controller as AttachmentActionEvent(3, item).
            attachmentController.onEvent(new AttachmentActionEvent(i, attachmentItem));
        } else {
            // If the controller was never assigned, Kotlin's helper throws
            // UninitializedPropertyAccessException naming the property; the throw null after it
            // cannot run.
            Intrinsics.throwUninitializedPropertyAccessException("attachmentController");
            throw null;
        }
    }

    @Override
    public final void onItemSelected(int i, AttachmentItem attachmentItem) {
        BottomSheetViewSharedBill bottomSheetViewSharedBill = this.bottomSheet;
        bottomSheetViewSharedBill.getTAG();
        attachmentItem.toString();
    }

    @Override
    public final void onRemovePhoto(int i) {
        BottomSheetViewSharedBill bottomSheetViewSharedBill = this.bottomSheet;
        bottomSheetViewSharedBill.getTAG();
        new StringBuilder("onRemovePhoto at index: ").append(i);
    }

    @Override
    public final void onItemUpdated(int i, AttachmentItem attachmentItem) {
        BottomSheetViewSharedBill bottomSheetViewSharedBill = this.bottomSheet;
        bottomSheetViewSharedBill.getTAG();
        attachmentItem.toString();
    }
}

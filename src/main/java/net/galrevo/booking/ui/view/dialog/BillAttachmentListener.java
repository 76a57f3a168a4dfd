/*
 * Routes attachment-list callbacks from a bill bottom sheet to that sheet. A click on a local
 * photo opens it full screen in the sheet's activity. An item action is wrapped in an
 * AttachmentActionEvent and passed to the sheet's attachmentController. Both paths need the sheet
 * to be attached, and the action path also needs its controller to be assigned.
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

public final class BillAttachmentListener implements AttachmentItemListener {
    /**
     * The sheet whose activity and attachmentController the click and action callbacks use; it is
     * set once in the constructor.
     */
    public final BottomSheetViewBill bottomSheet;

    public BillAttachmentListener(BottomSheetViewBill bottomSheetViewBill) {
        this.bottomSheet = bottomSheetViewBill;
    }

    @Override
    public final void onItemsChanged(List list) {
        BottomSheetViewBill bottomSheetViewBill = this.bottomSheet;
        bottomSheetViewBill.getTAG();
        list.toString();
    }

    @Override
    public final void onItemClick(int i, AttachmentItem attachmentItem, View view) {
        BottomSheetViewBill bottomSheetViewBill = this.bottomSheet;
        bottomSheetViewBill.getTAG();
        attachmentItem.toString();
        // The cast assumes every clicked item is a LocalAttachmentItem; any other AttachmentItem
        // subtype throws ClassCastException here, before the null check runs.
        File file = ((LocalAttachmentItem) attachmentItem).getPhotoFile();
        // An item without a photo file is ignored, so the click has no effect.
        if (file != null) {
            ActivityUtils activityUtils = ActivityUtils.INSTANCE;
            // requireActivity throws IllegalStateException if the sheet is no longer attached, for
            // example when a click arrives after the sheet was dismissed.
            FragmentActivity requireActivity = bottomSheetViewBill.requireActivity();
            requireActivity.getClass();
            activityUtils.showFullScreenPicture(requireActivity, file, view);
        }
    }

    @Override
    public final void onItemAction(int i, AttachmentItem attachmentItem) {
        BottomSheetViewBill bottomSheetViewBill = this.bottomSheet;
        bottomSheetViewBill.getTAG();
        attachmentItem.toString();
        AttachmentController attachmentController = bottomSheetViewBill.attachmentController;
        if (attachmentController != null) {
            // Position and item are forwarded unchanged in one event, so an action on item 2
            // reaches the controller as AttachmentActionEvent(2, item).
            attachmentController.onEvent(new AttachmentActionEvent(i, attachmentItem));
        } else {
            // If the controller was never assigned, Kotlin's helper throws
            // UninitializedPropertyAccessException naming the property, and the throw null after
            // it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("attachmentController");
            throw null;
        }
    }

    @Override
    public final void onItemSelected(int i, AttachmentItem attachmentItem) {
        BottomSheetViewBill bottomSheetViewBill = this.bottomSheet;
        bottomSheetViewBill.getTAG();
        attachmentItem.toString();
    }

    @Override
    public final void onRemovePhoto(int i) {
        BottomSheetViewBill bottomSheetViewBill = this.bottomSheet;
        bottomSheetViewBill.getTAG();
        new StringBuilder("onRemovePhoto at index: ").append(i);
    }

    @Override
    public final void onItemUpdated(int i, AttachmentItem attachmentItem) {
        BottomSheetViewBill bottomSheetViewBill = this.bottomSheet;
        bottomSheetViewBill.getTAG();
        attachmentItem.toString();
    }
}

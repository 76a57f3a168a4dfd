/*
 * Routes attachment-list callbacks from an invoice bottom sheet to that sheet. A click on a local
 * photo opens it full screen in the sheet's activity. An item action becomes an
 * AttachmentActionEvent and is handed to the sheet's attachmentController. Both paths depend on
 * the sheet still being attached, and the action path also needs its controller to be assigned.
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

public final class InvoiceAttachmentListener implements AttachmentItemListener {
    /**
     * The invoice sheet that supplies the activity for the photo viewer and the controller for
     * actions; it is fixed at construction.
     */
    public final BottomSheetViewInvoice bottomSheet;

    public InvoiceAttachmentListener(BottomSheetViewInvoice bottomSheetViewInvoice) {
        this.bottomSheet = bottomSheetViewInvoice;
    }

    @Override
    public final void onItemsChanged(List list) {
        BottomSheetViewInvoice bottomSheetViewInvoice = this.bottomSheet;
        bottomSheetViewInvoice.getTAG();
        list.toString();
    }

    @Override
    public final void onItemClick(int i, AttachmentItem attachmentItem, View view) {
        BottomSheetViewInvoice bottomSheetViewInvoice = this.bottomSheet;
        bottomSheetViewInvoice.getTAG();
        attachmentItem.toString();
        // Only LocalAttachmentItem instances are expected here; any other AttachmentItem subtype
        // throws ClassCastException before the file is read.
        File file = ((LocalAttachmentItem) attachmentItem).getPhotoFile();
        // A local item with no photo file yields a null file, and the click is then ignored.
        if (file != null) {
            ActivityUtils activityUtils = ActivityUtils.INSTANCE;
            // requireActivity throws IllegalStateException when the sheet is detached, so a late
            // click after dismissal fails here.
            FragmentActivity requireActivity = bottomSheetViewInvoice.requireActivity();
            requireActivity.getClass();
            activityUtils.showFullScreenPicture(requireActivity, file, view);
        }
    }

    @Override
    public final void onItemAction(int i, AttachmentItem attachmentItem) {
        BottomSheetViewInvoice bottomSheetViewInvoice = this.bottomSheet;
        bottomSheetViewInvoice.getTAG();
        attachmentItem.toString();
        AttachmentController attachmentController = bottomSheetViewInvoice.attachmentController;
        if (attachmentController != null) {
            // The index and item are passed through untouched; for example, an action on position
            // 0 arrives as AttachmentActionEvent(0, item).
            attachmentController.onEvent(new AttachmentActionEvent(i, attachmentItem));
        } else {
            // A controller that was never assigned makes Kotlin's helper throw
            // UninitializedPropertyAccessException for "attachmentController"; the following throw
            // null is unreachable.
            Intrinsics.throwUninitializedPropertyAccessException("attachmentController");
            throw null;
        }
    }

    @Override
    public final void onItemSelected(int i, AttachmentItem attachmentItem) {
        BottomSheetViewInvoice bottomSheetViewInvoice = this.bottomSheet;
        bottomSheetViewInvoice.getTAG();
        attachmentItem.toString();
    }

    @Override
    public final void onRemovePhoto(int i) {
        BottomSheetViewInvoice bottomSheetViewInvoice = this.bottomSheet;
        bottomSheetViewInvoice.getTAG();
        new StringBuilder("onRemovePhoto at index: ").append(i);
    }

    @Override
    public final void onItemUpdated(int i, AttachmentItem attachmentItem) {
        BottomSheetViewInvoice bottomSheetViewInvoice = this.bottomSheet;
        bottomSheetViewInvoice.getTAG();
        attachmentItem.toString();
    }
}

/*
 * Inflates the bill bottom sheet layout and gathers 34 of its child views, plus the root, into one
 * object of typed fields, so callers need no lookups of their own. The static inflate method is
 * the entry point: it inflates without attaching, looks up each required id in a fixed order, and
 * passes the views to the constructor only when every lookup succeeds. Two ids, the attachment
 * view and the bank account icon, are looked up only to require that they exist and are not kept.
 * Any missing view ends inflation with a NullPointerException that names the resource id.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import net.galrevo.booking.ui.view.customView.AttachmentImageView;
import net.galrevo.booking.R;

/**
 * Holds final references only. It creates no views and keeps no state beyond what inflate found,
 * so every field points into the one view tree under rootView.
 */
public final class BottomSheetBillBinding {

    /**
     * The inflated layout root. Inflate does not add it to the parent, so callers must attach this
     * view themselves.
     */
    public final CoordinatorLayout rootView;
    public final ImageButton btnClose;
    public final ImageButton btnDelete;
    public final MaterialButton btnEdit;
    public final MaterialButton btnShare;
    public final ComposeView composeChequeCard;
    public final ImageView icCheque;
    public final ImageView iconAttachmentPhoto;
    public final ImageView iconDescription;
    public final ImageView ivHeaderIcon;
    public final ImageView ivTypeIcon;
    public final ConstraintLayout layoutBankAccount;
    public final LinearLayout layoutBankDetails;
    public final LinearLayout layoutToolbar;
    public final LinearLayout layoutTotalPrice;
    public final LinearLayout llChequeInfo;
    public final ProgressBar progressBar;
    public final RecyclerView rvHistory;
    public final RecyclerView rvPhotos;
    /**
     * A NestedScrollView found among the root's children. It is a different view from rootView,
     * which is the CoordinatorLayout.
     */
    public final NestedScrollView screenLayout;
    public final TextView tvArchive;
    public final TextView tvArchiveAccount;
    public final TextView tvAttachmentPhotoTitle;
    public final TextView tvBankAccount;
    public final TextView tvBankAccountTitle;
    public final TextView tvChequeInfo;
    public final TextView tvDate;
    public final TextView tvDescription;
    public final TextView tvDescriptionTitle;
    public final TextView tvHistoryHeader;
    public final TextView tvPartner;
    public final TextView tvPartnerHintDesc;
    public final TextView tvTitle;
    public final TextView tvTotalPrice;
    public final TextView tvTotalPriceCurrency;

    /**
     * Stores each argument as given, with no null checks. Inflate calls it only after all 36
     * lookups succeed, so on that path every field is non-null, but a direct call could pass
     * nulls.
     */
    public BottomSheetBillBinding(CoordinatorLayout rootView, ImageButton btnClose, ImageButton btnDelete,
            MaterialButton btnEdit, MaterialButton btnShare, ComposeView composeChequeCard, ImageView icCheque,
            ImageView iconAttachmentPhoto, ImageView iconDescription, ImageView ivHeaderIcon, ImageView ivTypeIcon,
            ConstraintLayout layoutBankAccount, LinearLayout layoutBankDetails, LinearLayout layoutToolbar,
            LinearLayout layoutTotalPrice, LinearLayout llChequeInfo, ProgressBar progressBar,
            RecyclerView rvHistory, RecyclerView rvPhotos, NestedScrollView screenLayout, TextView tvArchive,
            TextView tvArchiveAccount, TextView tvAttachmentPhotoTitle, TextView tvBankAccount,
            TextView tvBankAccountTitle, TextView tvChequeInfo, TextView tvDate, TextView tvDescription,
            TextView tvDescriptionTitle, TextView tvHistoryHeader, TextView tvPartner, TextView tvPartnerHintDesc,
            TextView tvTitle, TextView tvTotalPrice, TextView tvTotalPriceCurrency) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.btnShare = btnShare;
        this.composeChequeCard = composeChequeCard;
        this.icCheque = icCheque;
        this.iconAttachmentPhoto = iconAttachmentPhoto;
        this.iconDescription = iconDescription;
        this.ivHeaderIcon = ivHeaderIcon;
        this.ivTypeIcon = ivTypeIcon;
        this.layoutBankAccount = layoutBankAccount;
        this.layoutBankDetails = layoutBankDetails;
        this.layoutToolbar = layoutToolbar;
        this.layoutTotalPrice = layoutTotalPrice;
        this.llChequeInfo = llChequeInfo;
        this.progressBar = progressBar;
        this.rvHistory = rvHistory;
        this.rvPhotos = rvPhotos;
        this.screenLayout = screenLayout;
        this.tvArchive = tvArchive;
        this.tvArchiveAccount = tvArchiveAccount;
        this.tvAttachmentPhotoTitle = tvAttachmentPhotoTitle;
        this.tvBankAccount = tvBankAccount;
        this.tvBankAccountTitle = tvBankAccountTitle;
        this.tvChequeInfo = tvChequeInfo;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvDescriptionTitle = tvDescriptionTitle;
        this.tvHistoryHeader = tvHistoryHeader;
        this.tvPartner = tvPartner;
        this.tvPartnerHintDesc = tvPartnerHintDesc;
        this.tvTitle = tvTitle;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTotalPriceCurrency = tvTotalPriceCurrency;
    }

    /**
     * The root is passed to the inflater with attachToRoot false, so it only supplies layout
     * parameters and may be null, and the returned rootView is not yet inside it. The method
     * either returns a fully filled binding or throws; it never returns null.
     */
    public static BottomSheetBillBinding inflate(LayoutInflater inflater, ViewGroup root) {
        View rootView = inflater.inflate(R.layout.bottom_sheet_view_bill, root, false);

        // This variable holds every id in turn, not only the attachment view's. Each step assigns
        // the next id before looking it up, so at a break it still holds the id whose lookup came
        // back null.
        int attachmentViewId = R.id.attachment_view;
        // Every required child must be present; otherwise the id still held names the missing one.
        missingId:
        {
            // The attachment view is required but not stored: if it is absent, inflate fails just
            // as it would for a stored view, yet no field exposes it. A view of another type with
            // this id would make the cast throw ClassCastException.
            if ((AttachmentImageView) ViewBindings.findChildViewById(rootView, attachmentViewId) == null) {
                break missingId;
            }

            // Example: if btn_close is found but btn_delete is missing, the id is set to
            // R.id.btn_delete before the lookup, the break skips past the return, and the error
            // names btn_delete. Later ids are never looked up.
            attachmentViewId = R.id.btn_close;
            // findChildViewById returns null unless the root is a ViewGroup, and it searches only
            // the root's children, so an id carried by the root itself is never found.
            ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (btnClose == null) {
                break missingId;
            }

            attachmentViewId = R.id.btn_delete;
            // If several children carried the same id, the match found first in child order is the
            // one bound.
            ImageButton btnDelete = (ImageButton) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (btnDelete == null) {
                break missingId;
            }

            attachmentViewId = R.id.btn_edit;
            MaterialButton btnEdit = (MaterialButton) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (btnEdit == null) {
                break missingId;
            }

            attachmentViewId = R.id.btn_share;
            MaterialButton btnShare = (MaterialButton) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (btnShare == null) {
                break missingId;
            }

            // The lookups run in alphabetical order of the ids, so when several views are missing,
            // the reported one is the first missing in that order, not in layout order.
            attachmentViewId = R.id.compose_cheque_card;
            ComposeView composeChequeCard = (ComposeView) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (composeChequeCard == null) {
                break missingId;
            }

            attachmentViewId = R.id.ic_cheque;
            ImageView icCheque = (ImageView) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (icCheque == null) {
                break missingId;
            }

            attachmentViewId = R.id.icon_attachment_photo;
            ImageView iconAttachmentPhoto = (ImageView) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (iconAttachmentPhoto == null) {
                break missingId;
            }

            // Like the attachment view, the bank account icon is only checked for presence. No
            // field holds it, so code that needs it must find it through rootView.
            attachmentViewId = R.id.icon_bank_account;
            if ((ImageView) ViewBindings.findChildViewById(rootView, attachmentViewId) == null) {
                break missingId;
            }

            attachmentViewId = R.id.icon_description;
            ImageView iconDescription = (ImageView) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (iconDescription == null) {
                break missingId;
            }

            attachmentViewId = R.id.iv_header_icon;
            ImageView ivHeaderIcon = (ImageView) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (ivHeaderIcon == null) {
                break missingId;
            }

            attachmentViewId = R.id.iv_type_icon;
            ImageView ivTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (ivTypeIcon == null) {
                break missingId;
            }

            attachmentViewId = R.id.layout_bank_account;
            ConstraintLayout layoutBankAccount = (ConstraintLayout) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (layoutBankAccount == null) {
                break missingId;
            }

            attachmentViewId = R.id.layout_bank_details;
            LinearLayout layoutBankDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (layoutBankDetails == null) {
                break missingId;
            }

            attachmentViewId = R.id.layout_toolbar;
            LinearLayout layoutToolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (layoutToolbar == null) {
                break missingId;
            }

            attachmentViewId = R.id.layout_total_price;
            LinearLayout layoutTotalPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (layoutTotalPrice == null) {
                break missingId;
            }

            attachmentViewId = R.id.ll_cheque_info;
            LinearLayout llChequeInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (llChequeInfo == null) {
                break missingId;
            }

            // The progress bar is required like every other view, so a layout without it makes
            // inflate fail here.
            attachmentViewId = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (progressBar == null) {
                break missingId;
            }

            attachmentViewId = R.id.rv_history;
            RecyclerView rvHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (rvHistory == null) {
                break missingId;
            }

            attachmentViewId = R.id.rv_photos;
            RecyclerView rvPhotos = (RecyclerView) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (rvPhotos == null) {
                break missingId;
            }

            attachmentViewId = R.id.screen_layout;
            NestedScrollView screenLayout = (NestedScrollView) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (screenLayout == null) {
                break missingId;
            }

            // The 15 TextViews follow, and every one is required, so removing any of them from the
            // layout makes this method throw.
            attachmentViewId = R.id.tv_archive;
            TextView tvArchive = (TextView) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (tvArchive == null) {
                break missingId;
            }

            attachmentViewId = R.id.tv_archive_account;
            TextView tvArchiveAccount = (TextView) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (tvArchiveAccount == null) {
                break missingId;
            }

            attachmentViewId = R.id.tv_attachment_photo_title;
            TextView tvAttachmentPhotoTitle = (TextView) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (tvAttachmentPhotoTitle == null) {
                break missingId;
            }

            attachmentViewId = R.id.tv_bank_account;
            TextView tvBankAccount = (TextView) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (tvBankAccount == null) {
                break missingId;
            }

            attachmentViewId = R.id.tv_bank_account_title;
            TextView tvBankAccountTitle = (TextView) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (tvBankAccountTitle == null) {
                break missingId;
            }

            attachmentViewId = R.id.tv_cheque_info;
            TextView tvChequeInfo = (TextView) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (tvChequeInfo == null) {
                break missingId;
            }

            attachmentViewId = R.id.tv_date;
            TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (tvDate == null) {
                break missingId;
            }

            attachmentViewId = R.id.tv_description;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (tvDescription == null) {
                break missingId;
            }

            attachmentViewId = R.id.tv_description_title;
            TextView tvDescriptionTitle = (TextView) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (tvDescriptionTitle == null) {
                break missingId;
            }

            attachmentViewId = R.id.tv_history_header;
            TextView tvHistoryHeader = (TextView) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (tvHistoryHeader == null) {
                break missingId;
            }

            attachmentViewId = R.id.tv_partner;
            TextView tvPartner = (TextView) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (tvPartner == null) {
                break missingId;
            }

            attachmentViewId = R.id.tv_partner_hint_desc;
            TextView tvPartnerHintDesc = (TextView) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (tvPartnerHintDesc == null) {
                break missingId;
            }

            attachmentViewId = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (tvTitle == null) {
                break missingId;
            }

            attachmentViewId = R.id.tv_total_price;
            TextView tvTotalPrice = (TextView) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (tvTotalPrice == null) {
                break missingId;
            }

            // This is the last lookup; getting past it means all 36 ids were found.
            attachmentViewId = R.id.tv_total_price_currency;
            TextView tvTotalPriceCurrency = (TextView) ViewBindings.findChildViewById(rootView, attachmentViewId);
            if (tvTotalPriceCurrency == null) {
                break missingId;
            }

            // Only this return produces a binding. The root is cast to CoordinatorLayout here, so
            // a layout whose root is another class throws ClassCastException even though every
            // child was found.
            return new BottomSheetBillBinding((CoordinatorLayout) rootView, btnClose, btnDelete, btnEdit, btnShare,
                    composeChequeCard, icCheque, iconAttachmentPhoto, iconDescription, ivHeaderIcon, ivTypeIcon,
                    layoutBankAccount, layoutBankDetails, layoutToolbar, layoutTotalPrice, llChequeInfo, progressBar,
                    rvHistory, rvPhotos, screenLayout, tvArchive, tvArchiveAccount, tvAttachmentPhotoTitle,
                    tvBankAccount, tvBankAccountTitle, tvChequeInfo, tvDate, tvDescription, tvDescriptionTitle,
                    tvHistoryHeader, tvPartner, tvPartnerHintDesc, tvTitle, tvTotalPrice, tvTotalPriceCurrency);
        }
        // Reached only through a break. getResourceName turns the saved id into its full resource
        // name, for example one ending in id/tv_date, so the message shows a readable name rather
        // than a number.
        String missingId = rootView.getResources().getResourceName(attachmentViewId);
        // The inflated view is dropped, and nothing has been attached to root, because inflation
        // ran with attachToRoot false.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

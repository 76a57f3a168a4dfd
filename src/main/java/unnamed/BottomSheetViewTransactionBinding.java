package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.AttachmentImageView;

public final class BottomSheetViewTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AttachmentImageView attachmentView;

  @NonNull
  public final TextView tvAttachmentPhotoTitle;

  @NonNull
  public final ImageView iconAttachmentPhoto;

  @NonNull
  public final TextView tvTotalPriceCurrency;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final LinearLayout layoutTotalPrice;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final ImageView ivHeaderIcon;

  @NonNull
  public final ImageView iconDescription;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPartner;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvArchive;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnEdit;

  public BottomSheetViewTransactionBinding(@NonNull LinearLayout rootView, @NonNull AttachmentImageView attachmentView, @NonNull TextView tvAttachmentPhotoTitle, @NonNull ImageView iconAttachmentPhoto, @NonNull TextView tvTotalPriceCurrency, @NonNull TextView tvTotalPrice, @NonNull TextView tvDescriptionTitle, @NonNull TextView tvDescription, @NonNull LinearLayout layoutTotalPrice, @NonNull LinearLayout layoutToolbar, @NonNull ImageView ivTypeIcon, @NonNull ImageView ivHeaderIcon, @NonNull ImageView iconDescription, @NonNull ImageView btnDelete, @NonNull ImageView btnClose, @NonNull TextView tvTitle, @NonNull TextView tvPartner, @NonNull TextView tvDate, @NonNull TextView tvArchive, @NonNull ImageView btnShare, @NonNull ImageView btnEdit) {
    this.rootView = rootView;
    this.attachmentView = attachmentView;
    this.tvAttachmentPhotoTitle = tvAttachmentPhotoTitle;
    this.iconAttachmentPhoto = iconAttachmentPhoto;
    this.tvTotalPriceCurrency = tvTotalPriceCurrency;
    this.tvTotalPrice = tvTotalPrice;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvDescription = tvDescription;
    this.layoutTotalPrice = layoutTotalPrice;
    this.layoutToolbar = layoutToolbar;
    this.ivTypeIcon = ivTypeIcon;
    this.ivHeaderIcon = ivHeaderIcon;
    this.iconDescription = iconDescription;
    this.btnDelete = btnDelete;
    this.btnClose = btnClose;
    this.tvTitle = tvTitle;
    this.tvPartner = tvPartner;
    this.tvDate = tvDate;
    this.tvArchive = tvArchive;
    this.btnShare = btnShare;
    this.btnEdit = btnEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetViewTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetViewTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_view_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetViewTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.attachment_view;
      AttachmentImageView attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.tv_attachment_photo_title;
      TextView tvAttachmentPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentPhotoTitle == null) {
        break missingId;
      }

      id = R.id.icon_attachment_photo;
      ImageView iconAttachmentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (iconAttachmentPhoto == null) {
        break missingId;
      }

      id = R.id.tv_total_price_currency;
      TextView tvTotalPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceCurrency == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_description_title;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.layout_total_price;
      LinearLayout layoutTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalPrice == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.iv_type_icon;
      ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_header_icon;
      ImageView ivHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderIcon == null) {
        break missingId;
      }

      id = R.id.icon_description;
      ImageView iconDescription = ViewBindings.findChildViewById(rootView, id);
      if (iconDescription == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_partner;
      TextView tvPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvPartner == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_archive;
      TextView tvArchive = ViewBindings.findChildViewById(rootView, id);
      if (tvArchive == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      return new BottomSheetViewTransactionBinding((LinearLayout) rootView, attachmentView, tvAttachmentPhotoTitle, iconAttachmentPhoto, tvTotalPriceCurrency, tvTotalPrice, tvDescriptionTitle, tvDescription, layoutTotalPrice, layoutToolbar, ivTypeIcon, ivHeaderIcon, iconDescription, btnDelete, btnClose, tvTitle, tvPartner, tvDate, tvArchive, btnShare, btnEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

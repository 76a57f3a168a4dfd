package net.galrevo.booking.databinding;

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

public final class LayoutFileAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAttachmentRetry;

  @NonNull
  public final ImageView ivAttachmentThumbnail;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRemoveAttachment;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvLoadingAttachment;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  public LayoutFileAttachmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAttachmentRetry, @NonNull ImageView ivAttachmentThumbnail, @NonNull ImageView ivIcon, @NonNull ImageView ivRemoveAttachment, @NonNull TextView tvAction, @NonNull TextView tvLoadingAttachment, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivAttachmentRetry = ivAttachmentRetry;
    this.ivAttachmentThumbnail = ivAttachmentThumbnail;
    this.ivIcon = ivIcon;
    this.ivRemoveAttachment = ivRemoveAttachment;
    this.tvAction = tvAction;
    this.tvLoadingAttachment = tvLoadingAttachment;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFileAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_file_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFileAttachmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_attachment_retry;
      ImageView ivAttachmentRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentRetry == null) {
        break missingId;
      }

      id = R.id.iv_attachment_thumbnail;
      ImageView ivAttachmentThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_remove_attachment;
      ImageView ivRemoveAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAttachment == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_loading_attachment;
      TextView tvLoadingAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingAttachment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new LayoutFileAttachmentBinding((LinearLayout) rootView, ivAttachmentRetry, ivAttachmentThumbnail, ivIcon, ivRemoveAttachment, tvAction, tvLoadingAttachment, tvTitle, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

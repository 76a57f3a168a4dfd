package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;

/**
 * One row of AdapterAttachmentListView (layout layout_attachment_list_item_view).
 */
public final class AttachmentRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAttachmentPhotoDelete;

  @NonNull
  public final ImageView ivAttachmentPhotoIcon;

  public AttachmentRowBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAttachmentPhotoDelete, @NonNull ImageView ivAttachmentPhotoIcon) {
    this.rootView = rootView;
    this.ivAttachmentPhotoDelete = ivAttachmentPhotoDelete;
    this.ivAttachmentPhotoIcon = ivAttachmentPhotoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_attachment_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_attachment_photo_delete;
      ImageView ivAttachmentPhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentPhotoDelete == null) {
        break missingId;
      }

      id = R.id.iv_attachment_photo_icon;
      ImageView ivAttachmentPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentPhotoIcon == null) {
        break missingId;
      }

      return new AttachmentRowBinding((FrameLayout) rootView, ivAttachmentPhotoDelete, ivAttachmentPhotoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

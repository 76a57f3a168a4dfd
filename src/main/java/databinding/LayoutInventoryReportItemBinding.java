package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;

public final class LayoutInventoryReportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final TextView txtCreatedDate;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtProductName;

  public LayoutInventoryReportItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageAvatar, @NonNull TextView txtCreatedDate, @NonNull TextView txtDescription, @NonNull TextView txtPrice, @NonNull TextView txtProductName) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.txtCreatedDate = txtCreatedDate;
    this.txtDescription = txtDescription;
    this.txtPrice = txtPrice;
    this.txtProductName = txtProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInventoryReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInventoryReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_inventory_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInventoryReportItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.txt_created_date;
      TextView txtCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatedDate == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      return new LayoutInventoryReportItemBinding((ConstraintLayout) rootView, imageAvatar, txtCreatedDate, txtDescription, txtPrice, txtProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

public final class ModelInAppOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBadgeVisited;

  @NonNull
  public final ImageView ivIconGreen;

  @NonNull
  public final ImageView ivIconRed;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvPartnerName;

  @NonNull
  public final TextView tvPrice;

  public ModelInAppOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBadgeVisited, @NonNull ImageView ivIconGreen, @NonNull ImageView ivIconRed, @NonNull TextView tvBadge, @NonNull TextView tvBusinessName, @NonNull TextView tvPartnerName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivBadgeVisited = ivBadgeVisited;
    this.ivIconGreen = ivIconGreen;
    this.ivIconRed = ivIconRed;
    this.tvBadge = tvBadge;
    this.tvBusinessName = tvBusinessName;
    this.tvPartnerName = tvPartnerName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelInAppOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelInAppOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.model_in_app_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelInAppOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_badge_visited;
      ImageView ivBadgeVisited = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeVisited == null) {
        break missingId;
      }

      id = R.id.iv_icon_green;
      ImageView ivIconGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivIconGreen == null) {
        break missingId;
      }

      id = R.id.iv_icon_red;
      ImageView ivIconRed = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRed == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_business_name;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tv_partner_name;
      TextView tvPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ModelInAppOrderBinding((LinearLayout) rootView, ivBadgeVisited, ivIconGreen, ivIconRed, tvBadge, tvBusinessName, tvPartnerName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

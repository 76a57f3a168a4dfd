package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import net.galrevo.booking.R;

public final class ItemSubscriptionPlanBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView parent;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvMonthlyCost;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceBenefit;

  @NonNull
  public final TextView tvPriceOff;

  @NonNull
  public final TextView tvSmsGift;

  public ItemSubscriptionPlanBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView parent, @NonNull TextView tvBadge, @NonNull TextView tvMonthlyCost, @NonNull TextView tvPlanName, @NonNull TextView tvPrice, @NonNull TextView tvPriceBenefit, @NonNull TextView tvPriceOff, @NonNull TextView tvSmsGift) {
    this.rootView = rootView;
    this.parent = parent;
    this.tvBadge = tvBadge;
    this.tvMonthlyCost = tvMonthlyCost;
    this.tvPlanName = tvPlanName;
    this.tvPrice = tvPrice;
    this.tvPriceBenefit = tvPriceBenefit;
    this.tvPriceOff = tvPriceOff;
    this.tvSmsGift = tvSmsGift;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subscription_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      MaterialCardView parent = (MaterialCardView) rootView;

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_monthly_cost;
      TextView tvMonthlyCost = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyCost == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_benefit;
      TextView tvPriceBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBenefit == null) {
        break missingId;
      }

      id = R.id.tv_price_off;
      TextView tvPriceOff = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOff == null) {
        break missingId;
      }

      id = R.id.tv_sms_gift;
      TextView tvSmsGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsGift == null) {
        break missingId;
      }

      return new ItemSubscriptionPlanBinding((MaterialCardView) rootView, parent, tvBadge, tvMonthlyCost, tvPlanName, tvPrice, tvPriceBenefit, tvPriceOff, tvSmsGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;

public final class ItemSubscrFactorPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final TextView months;

  @NonNull
  public final LinearLayout monthsLayout;

  @NonNull
  public final TextView multiplication;

  @NonNull
  public final TextView perMonth;

  @NonNull
  public final LinearLayout perMonthsLayout;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final LinearLayout totalPriceLayout;

  public ItemSubscrFactorPriceBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc, @NonNull LinearLayout descLayout, @NonNull TextView months, @NonNull LinearLayout monthsLayout, @NonNull TextView multiplication, @NonNull TextView perMonth, @NonNull LinearLayout perMonthsLayout, @NonNull TextView totalPrice, @NonNull LinearLayout totalPriceLayout) {
    this.rootView = rootView;
    this.desc = desc;
    this.descLayout = descLayout;
    this.months = months;
    this.monthsLayout = monthsLayout;
    this.multiplication = multiplication;
    this.perMonth = perMonth;
    this.perMonthsLayout = perMonthsLayout;
    this.totalPrice = totalPrice;
    this.totalPriceLayout = totalPriceLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscrFactorPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscrFactorPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subscr_factor_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscrFactorPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.descLayout;
      LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.months;
      TextView months = ViewBindings.findChildViewById(rootView, id);
      if (months == null) {
        break missingId;
      }

      id = R.id.monthsLayout;
      LinearLayout monthsLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthsLayout == null) {
        break missingId;
      }

      id = R.id.multiplication;
      TextView multiplication = ViewBindings.findChildViewById(rootView, id);
      if (multiplication == null) {
        break missingId;
      }

      id = R.id.perMonth;
      TextView perMonth = ViewBindings.findChildViewById(rootView, id);
      if (perMonth == null) {
        break missingId;
      }

      id = R.id.perMonthsLayout;
      LinearLayout perMonthsLayout = ViewBindings.findChildViewById(rootView, id);
      if (perMonthsLayout == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalPriceLayout;
      LinearLayout totalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLayout == null) {
        break missingId;
      }

      return new ItemSubscrFactorPriceBinding((RelativeLayout) rootView, desc, descLayout, months, monthsLayout, multiplication, perMonth, perMonthsLayout, totalPrice, totalPriceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

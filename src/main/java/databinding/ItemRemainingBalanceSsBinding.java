package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;

public final class ItemRemainingBalanceSsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout inner;

  @NonNull
  public final TextView billAmount;

  @NonNull
  public final TextView billCurrency;

  @NonNull
  public final TextView billDate;

  @NonNull
  public final TextView partnerName;

  @NonNull
  public final TextView remainingAmount;

  @NonNull
  public final TextView remainingCurrency;

  @NonNull
  public final TextView typeText;

  public ItemRemainingBalanceSsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout inner, @NonNull TextView billAmount, @NonNull TextView billCurrency, @NonNull TextView billDate, @NonNull TextView partnerName, @NonNull TextView remainingAmount, @NonNull TextView remainingCurrency, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.inner = inner;
    this.billAmount = billAmount;
    this.billCurrency = billCurrency;
    this.billDate = billDate;
    this.partnerName = partnerName;
    this.remainingAmount = remainingAmount;
    this.remainingCurrency = remainingCurrency;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemainingBalanceSsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemainingBalanceSsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_remaining_balance_ss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemainingBalanceSsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inner;
      LinearLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.bill_amount;
      TextView billAmount = ViewBindings.findChildViewById(rootView, id);
      if (billAmount == null) {
        break missingId;
      }
      id = R.id.bill_currency;
      TextView billCurrency = ViewBindings.findChildViewById(rootView, id);
      if (billCurrency == null) {
        break missingId;
      }
      id = R.id.bill_date;
      TextView billDate = ViewBindings.findChildViewById(rootView, id);
      if (billDate == null) {
        break missingId;
      }
      id = R.id.partner_name;
      TextView partnerName = ViewBindings.findChildViewById(rootView, id);
      if (partnerName == null) {
        break missingId;
      }
      id = R.id.remaining_amount;
      TextView remainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (remainingAmount == null) {
        break missingId;
      }
      id = R.id.remaining_currency;
      TextView remainingCurrency = ViewBindings.findChildViewById(rootView, id);
      if (remainingCurrency == null) {
        break missingId;
      }
      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }
      return new ItemRemainingBalanceSsBinding((FrameLayout) rootView, inner, billAmount, billCurrency, billDate, partnerName, remainingAmount, remainingCurrency, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

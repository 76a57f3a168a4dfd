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

/**
 * The remaining-balance card the bill and invoice screens draw into a picture to share: the
 * partner, the bill's date, direction ("you got" / "you gave") and amount, and the balance after
 * it. {@link #inner} is the part drawn; the root is shown only while it is drawn.
 */
public final class ItemRemainingBalanceSsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBillAmount;

  @NonNull
  public final TextView tvBillCurrency;

  @NonNull
  public final TextView tvBillDate;

  @NonNull
  public final LinearLayout inner;

  @NonNull
  public final TextView tvPartnerName;

  @NonNull
  public final TextView tvRemainingBalance;

  @NonNull
  public final TextView tvRemainingBalanceCurrency;

  @NonNull
  public final TextView tvBillDirection;

  public ItemRemainingBalanceSsBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBillAmount, @NonNull TextView tvBillCurrency, @NonNull TextView tvBillDate, @NonNull LinearLayout inner, @NonNull TextView tvPartnerName, @NonNull TextView tvRemainingBalance, @NonNull TextView tvRemainingBalanceCurrency, @NonNull TextView tvBillDirection) {
    this.rootView = rootView;
    this.tvBillAmount = tvBillAmount;
    this.tvBillCurrency = tvBillCurrency;
    this.tvBillDate = tvBillDate;
    this.inner = inner;
    this.tvPartnerName = tvPartnerName;
    this.tvRemainingBalance = tvRemainingBalance;
    this.tvRemainingBalanceCurrency = tvRemainingBalanceCurrency;
    this.tvBillDirection = tvBillDirection;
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
      id = R.id.tv_remaining_bill_amount;
      TextView tvBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillAmount == null) {
        break missingId;
      }

      id = R.id.tv_remaining_bill_currency;
      TextView tvBillCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvBillCurrency == null) {
        break missingId;
      }

      id = R.id.tv_remaining_bill_date;
      TextView tvBillDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBillDate == null) {
        break missingId;
      }

      id = R.id.inner;
      LinearLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.tv_remaining_partner_name;
      TextView tvPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerName == null) {
        break missingId;
      }

      id = R.id.tv_remaining_balance;
      TextView tvRemainingBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingBalance == null) {
        break missingId;
      }

      id = R.id.tv_remaining_balance_currency;
      TextView tvRemainingBalanceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingBalanceCurrency == null) {
        break missingId;
      }

      id = R.id.tv_remaining_bill_direction;
      TextView tvBillDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvBillDirection == null) {
        break missingId;
      }

      return new ItemRemainingBalanceSsBinding((FrameLayout) rootView, tvBillAmount, tvBillCurrency, tvBillDate, inner, tvPartnerName, tvRemainingBalance, tvRemainingBalanceCurrency, tvBillDirection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

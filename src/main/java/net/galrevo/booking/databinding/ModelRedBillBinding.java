package net.galrevo.booking.databinding;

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

public final class ModelRedBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bankBadge;

  @NonNull
  public final ImageView ivArrowInRedBill;

  @NonNull
  public final ImageView ivIconRedBill;

  @NonNull
  public final ImageView ivIconRedBillOrder;

  @NonNull
  public final ImageView ivIconRedInvoice;

  @NonNull
  public final ImageView ivIconRedPaidInvoice;

  @NonNull
  public final ImageView ivIconRedTransaction;

  @NonNull
  public final View layoutTitleRed;

  @NonNull
  public final TextView tvRedBillCredit;

  @NonNull
  public final TextView tvRedBillCurrency;

  @NonNull
  public final TextView tvRedBillProfit;

  public ModelRedBillBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bankBadge, @NonNull ImageView ivArrowInRedBill, @NonNull ImageView ivIconRedBill, @NonNull ImageView ivIconRedBillOrder, @NonNull ImageView ivIconRedInvoice, @NonNull ImageView ivIconRedPaidInvoice, @NonNull ImageView ivIconRedTransaction, @NonNull View layoutTitleRed, @NonNull TextView tvRedBillCredit, @NonNull TextView tvRedBillCurrency, @NonNull TextView tvRedBillProfit) {
    this.rootView = rootView;
    this.bankBadge = bankBadge;
    this.ivArrowInRedBill = ivArrowInRedBill;
    this.ivIconRedBill = ivIconRedBill;
    this.ivIconRedBillOrder = ivIconRedBillOrder;
    this.ivIconRedInvoice = ivIconRedInvoice;
    this.ivIconRedPaidInvoice = ivIconRedPaidInvoice;
    this.ivIconRedTransaction = ivIconRedTransaction;
    this.layoutTitleRed = layoutTitleRed;
    this.tvRedBillCredit = tvRedBillCredit;
    this.tvRedBillCurrency = tvRedBillCurrency;
    this.tvRedBillProfit = tvRedBillProfit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelRedBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.model_red_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelRedBillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bank_badge;
      ImageView bankBadge = ViewBindings.findChildViewById(rootView, id);
      if (bankBadge == null) {
        break missingId;
      }

      id = R.id.iv_arrow_in_red_bill;
      ImageView ivArrowInRedBill = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowInRedBill == null) {
        break missingId;
      }

      id = R.id.iv_icon_red_bill;
      ImageView ivIconRedBill = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRedBill == null) {
        break missingId;
      }

      id = R.id.iv_icon_red_bill_order;
      ImageView ivIconRedBillOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRedBillOrder == null) {
        break missingId;
      }

      id = R.id.iv_icon_red_invoice;
      ImageView ivIconRedInvoice = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRedInvoice == null) {
        break missingId;
      }

      id = R.id.iv_icon_red_paid_invoice;
      ImageView ivIconRedPaidInvoice = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRedPaidInvoice == null) {
        break missingId;
      }

      id = R.id.iv_icon_red_transaction;
      ImageView ivIconRedTransaction = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRedTransaction == null) {
        break missingId;
      }

      id = R.id.layout_title_red;
      View layoutTitleRed = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleRed == null) {
        break missingId;
      }

      id = R.id.tv_red_bill_credit;
      TextView tvRedBillCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvRedBillCredit == null) {
        break missingId;
      }

      id = R.id.tv_red_bill_currency;
      TextView tvRedBillCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvRedBillCurrency == null) {
        break missingId;
      }

      id = R.id.tv_red_bill_profit;
      TextView tvRedBillProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvRedBillProfit == null) {
        break missingId;
      }

      return new ModelRedBillBinding((ConstraintLayout) rootView, bankBadge, ivArrowInRedBill, ivIconRedBill, ivIconRedBillOrder, ivIconRedInvoice, ivIconRedPaidInvoice, ivIconRedTransaction, layoutTitleRed, tvRedBillCredit, tvRedBillCurrency, tvRedBillProfit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

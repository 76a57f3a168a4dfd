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

public final class ModelGreenBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bankBadge;

  @NonNull
  public final ImageView ivArrowInGreenBill;

  @NonNull
  public final ImageView ivIconGreenBill;

  @NonNull
  public final ImageView ivIconGreenBillOrder;

  @NonNull
  public final ImageView ivIconGreenInvoice;

  @NonNull
  public final ImageView ivIconGreenPaidInvoice;

  @NonNull
  public final ImageView ivIconGreenTransaction;

  @NonNull
  public final View layoutTitleGreen;

  @NonNull
  public final TextView tvGreenBillCredit;

  @NonNull
  public final TextView tvGreenBillCurrency;

  public ModelGreenBillBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bankBadge, @NonNull ImageView ivArrowInGreenBill, @NonNull ImageView ivIconGreenBill, @NonNull ImageView ivIconGreenBillOrder, @NonNull ImageView ivIconGreenInvoice, @NonNull ImageView ivIconGreenPaidInvoice, @NonNull ImageView ivIconGreenTransaction, @NonNull View layoutTitleGreen, @NonNull TextView tvGreenBillCredit, @NonNull TextView tvGreenBillCurrency) {
    this.rootView = rootView;
    this.bankBadge = bankBadge;
    this.ivArrowInGreenBill = ivArrowInGreenBill;
    this.ivIconGreenBill = ivIconGreenBill;
    this.ivIconGreenBillOrder = ivIconGreenBillOrder;
    this.ivIconGreenInvoice = ivIconGreenInvoice;
    this.ivIconGreenPaidInvoice = ivIconGreenPaidInvoice;
    this.ivIconGreenTransaction = ivIconGreenTransaction;
    this.layoutTitleGreen = layoutTitleGreen;
    this.tvGreenBillCredit = tvGreenBillCredit;
    this.tvGreenBillCurrency = tvGreenBillCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelGreenBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.model_green_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelGreenBillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bank_badge;
      ImageView bankBadge = ViewBindings.findChildViewById(rootView, id);
      if (bankBadge == null) {
        break missingId;
      }

      id = R.id.iv_arrow_in_green_bill;
      ImageView ivArrowInGreenBill = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowInGreenBill == null) {
        break missingId;
      }

      id = R.id.iv_icon_green_bill;
      ImageView ivIconGreenBill = ViewBindings.findChildViewById(rootView, id);
      if (ivIconGreenBill == null) {
        break missingId;
      }

      id = R.id.iv_icon_green_bill_order;
      ImageView ivIconGreenBillOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivIconGreenBillOrder == null) {
        break missingId;
      }

      id = R.id.iv_icon_green_invoice;
      ImageView ivIconGreenInvoice = ViewBindings.findChildViewById(rootView, id);
      if (ivIconGreenInvoice == null) {
        break missingId;
      }

      id = R.id.iv_icon_green_paid_invoice;
      ImageView ivIconGreenPaidInvoice = ViewBindings.findChildViewById(rootView, id);
      if (ivIconGreenPaidInvoice == null) {
        break missingId;
      }

      id = R.id.iv_icon_green_transaction;
      ImageView ivIconGreenTransaction = ViewBindings.findChildViewById(rootView, id);
      if (ivIconGreenTransaction == null) {
        break missingId;
      }

      id = R.id.layout_title_green;
      View layoutTitleGreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleGreen == null) {
        break missingId;
      }

      id = R.id.tv_green_bill_credit;
      TextView tvGreenBillCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenBillCredit == null) {
        break missingId;
      }

      id = R.id.tv_green_bill_currency;
      TextView tvGreenBillCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenBillCurrency == null) {
        break missingId;
      }

      return new ModelGreenBillBinding((ConstraintLayout) rootView, bankBadge, ivArrowInGreenBill, ivIconGreenBill, ivIconGreenBillOrder, ivIconGreenInvoice, ivIconGreenPaidInvoice, ivIconGreenTransaction, layoutTitleGreen, tvGreenBillCredit, tvGreenBillCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

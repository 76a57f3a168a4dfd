package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;

public final class BottomSheetQuadrupleButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnExpense;

  @NonNull
  public final TextView btnGreenBill;

  @NonNull
  public final TextView btnGreenInvoice;

  @NonNull
  public final TextView btnIncome;

  @NonNull
  public final TextView btnRedBill;

  @NonNull
  public final TextView btnRedInvoice;

  public BottomSheetQuadrupleButtonsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnExpense, @NonNull TextView btnGreenBill, @NonNull TextView btnGreenInvoice, @NonNull TextView btnIncome, @NonNull TextView btnRedBill, @NonNull TextView btnRedInvoice) {
    this.rootView = rootView;
    this.btnExpense = btnExpense;
    this.btnGreenBill = btnGreenBill;
    this.btnGreenInvoice = btnGreenInvoice;
    this.btnIncome = btnIncome;
    this.btnRedBill = btnRedBill;
    this.btnRedInvoice = btnRedInvoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetQuadrupleButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetQuadrupleButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_quadruple_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetQuadrupleButtonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_expense;
      TextView btnExpense = ViewBindings.findChildViewById(rootView, id);
      if (btnExpense == null) {
        break missingId;
      }

      id = R.id.btn_green_bill;
      TextView btnGreenBill = ViewBindings.findChildViewById(rootView, id);
      if (btnGreenBill == null) {
        break missingId;
      }

      id = R.id.btn_green_invoice;
      TextView btnGreenInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnGreenInvoice == null) {
        break missingId;
      }

      id = R.id.btn_income;
      TextView btnIncome = ViewBindings.findChildViewById(rootView, id);
      if (btnIncome == null) {
        break missingId;
      }

      id = R.id.btn_red_bill;
      TextView btnRedBill = ViewBindings.findChildViewById(rootView, id);
      if (btnRedBill == null) {
        break missingId;
      }

      id = R.id.btn_red_invoice;
      TextView btnRedInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnRedInvoice == null) {
        break missingId;
      }

      return new BottomSheetQuadrupleButtonsBinding((LinearLayout) rootView, btnExpense, btnGreenBill, btnGreenInvoice, btnIncome, btnRedBill, btnRedInvoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

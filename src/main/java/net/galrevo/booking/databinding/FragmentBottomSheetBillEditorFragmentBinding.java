package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import hivatec.ir.hivatectools.views.HivaButton;
import net.galrevo.booking.R;

public final class FragmentBottomSheetBillEditorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final TextView descDays;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ItemSubscrFactorPriceBinding itemSubscrFactorPrice;

  @NonNull
  public final TextView name;

  @NonNull
  public final HivaButton payBtn;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView totalPay;

  @NonNull
  public final TextView tvTitle;

  public FragmentBottomSheetBillEditorFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLoading, @NonNull TextView descDays, @NonNull TextView discount, @NonNull ItemSubscrFactorPriceBinding itemSubscrFactorPrice, @NonNull TextView name, @NonNull HivaButton payBtn, @NonNull TextView phone, @NonNull TextView totalPay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.descDays = descDays;
    this.discount = discount;
    this.itemSubscrFactorPrice = itemSubscrFactorPrice;
    this.name = name;
    this.payBtn = payBtn;
    this.phone = phone;
    this.totalPay = totalPay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetBillEditorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetBillEditorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_sheet__bill_editor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetBillEditorFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cl_loading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.descDays;
      TextView descDays = ViewBindings.findChildViewById(rootView, id);
      if (descDays == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.item_subscr_factor_price;
      View itemSubscrFactorPriceView = ViewBindings.findChildViewById(rootView, id);
      if (itemSubscrFactorPriceView == null) {
        break missingId;
      }
      ItemSubscrFactorPriceBinding itemSubscrFactorPrice = ItemSubscrFactorPriceBinding.bind(itemSubscrFactorPriceView);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      HivaButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.totalPay;
      TextView totalPay = ViewBindings.findChildViewById(rootView, id);
      if (totalPay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentBottomSheetBillEditorFragmentBinding((ConstraintLayout) rootView, clLoading, descDays, discount, itemSubscrFactorPrice, name, payBtn, phone, totalPay, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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
import net.galrevo.booking.R;

public final class FragmentSharedPartnersArchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customerBalanceCustomViewTextView;

  @NonNull
  public final TextView customerBalanceCustomViewCustomerBalanceCustomViewTextView;

  @NonNull
  public final TextView customerBalanceCustomViewCustomerBalanceCustomViewTextView2;

  @NonNull
  public final TextView customerBalanceCustomViewCustomerBalanceCustomViewTextView3;

  public FragmentSharedPartnersArchiveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView customerBalanceCustomViewTextView, @NonNull TextView customerBalanceCustomViewCustomerBalanceCustomViewTextView, @NonNull TextView customerBalanceCustomViewCustomerBalanceCustomViewTextView2, @NonNull TextView customerBalanceCustomViewCustomerBalanceCustomViewTextView3) {
    this.rootView = rootView;
    this.customerBalanceCustomViewTextView = customerBalanceCustomViewTextView;
    this.customerBalanceCustomViewCustomerBalanceCustomViewTextView = customerBalanceCustomViewCustomerBalanceCustomViewTextView;
    this.customerBalanceCustomViewCustomerBalanceCustomViewTextView2 = customerBalanceCustomViewCustomerBalanceCustomViewTextView2;
    this.customerBalanceCustomViewCustomerBalanceCustomViewTextView3 = customerBalanceCustomViewCustomerBalanceCustomViewTextView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharedPartnersArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharedPartnersArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shared_partners_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharedPartnersArchiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.customer_balance_custom_view_text_view;
      TextView customerBalanceCustomViewTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerBalanceCustomViewTextView == null) {
        break missingId;
      }

      id = R.id.customer_balance_custom_view_customer_balance_custom_view_text_view;
      TextView customerBalanceCustomViewCustomerBalanceCustomViewTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerBalanceCustomViewCustomerBalanceCustomViewTextView == null) {
        break missingId;
      }

      id = R.id.customer_balance_custom_view_customer_balance_custom_view_text_view_2;
      TextView customerBalanceCustomViewCustomerBalanceCustomViewTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (customerBalanceCustomViewCustomerBalanceCustomViewTextView2 == null) {
        break missingId;
      }

      id = R.id.customer_balance_custom_view_customer_balance_custom_view_text_view_3;
      TextView customerBalanceCustomViewCustomerBalanceCustomViewTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (customerBalanceCustomViewCustomerBalanceCustomViewTextView3 == null) {
        break missingId;
      }

      return new FragmentSharedPartnersArchiveBinding((ConstraintLayout) rootView, customerBalanceCustomViewTextView, customerBalanceCustomViewCustomerBalanceCustomViewTextView, customerBalanceCustomViewCustomerBalanceCustomViewTextView2, customerBalanceCustomViewCustomerBalanceCustomViewTextView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import net.galrevo.booking.R;

public final class FragmentAddCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout productAndInvoiceFragmentTabLayout;

  @NonNull
  public final ViewPager2 productAndInvoiceFragmentViewPager2;

  public FragmentAddCustomerBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout productAndInvoiceFragmentTabLayout, @NonNull ViewPager2 productAndInvoiceFragmentViewPager2) {
    this.rootView = rootView;
    this.productAndInvoiceFragmentTabLayout = productAndInvoiceFragmentTabLayout;
    this.productAndInvoiceFragmentViewPager2 = productAndInvoiceFragmentViewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.product_and_invoice_fragment_tab_layout;
      TabLayout productAndInvoiceFragmentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (productAndInvoiceFragmentTabLayout == null) {
        break missingId;
      }

      id = R.id.product_and_invoice_fragment_view_pager2;
      ViewPager2 productAndInvoiceFragmentViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (productAndInvoiceFragmentViewPager2 == null) {
        break missingId;
      }

      return new FragmentAddCustomerBinding((ConstraintLayout) rootView, productAndInvoiceFragmentTabLayout, productAndInvoiceFragmentViewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

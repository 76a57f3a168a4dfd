package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.R;
import net.galrevo.booking.databinding.LayoutCustomerFilterSortSearchBinding;
import net.galrevo.booking.ui.view.customView.BannerButton;
import net.galrevo.booking.ui.view.customView.InfoBanner;
import net.galrevo.booking.ui.view.customView.v4components.CustomerStatusView;

public final class FragmentCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarCustomerFragment;

  @NonNull
  public final CustomerStatusView customerStatusView;

  @NonNull
  public final BannerButton btnCatalog;

  @NonNull
  public final InfoBanner infoBannerIsObserver;

  @NonNull
  public final LayoutCustomerFilterSortSearchBinding layoutFilterAndSort;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvNewBillGuide;

  @NonNull
  public final TextView tvNewInvoiceGuide;

  @NonNull
  public final MaterialButton btnNewBill;

  @NonNull
  public final MaterialButton btnNewInvoice;

  @NonNull
  public final ComposeView remainingSmsSheet;

  private FragmentCustomerBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarCustomerFragment, @NonNull CustomerStatusView customerStatusView, @NonNull BannerButton btnCatalog, @NonNull InfoBanner infoBannerIsObserver, @NonNull LayoutCustomerFilterSortSearchBinding layoutFilterAndSort, @NonNull RecyclerView recyclerView, @NonNull ProgressBar pbLoading, @NonNull TextView tvNewBillGuide, @NonNull TextView tvNewInvoiceGuide, @NonNull MaterialButton btnNewBill, @NonNull MaterialButton btnNewInvoice, @NonNull ComposeView remainingSmsSheet) {
    this.rootView = rootView;
    this.appBarCustomerFragment = appBarCustomerFragment;
    this.customerStatusView = customerStatusView;
    this.btnCatalog = btnCatalog;
    this.infoBannerIsObserver = infoBannerIsObserver;
    this.layoutFilterAndSort = layoutFilterAndSort;
    this.recyclerView = recyclerView;
    this.pbLoading = pbLoading;
    this.tvNewBillGuide = tvNewBillGuide;
    this.tvNewInvoiceGuide = tvNewInvoiceGuide;
    this.btnNewBill = btnNewBill;
    this.btnNewInvoice = btnNewInvoice;
    this.remainingSmsSheet = remainingSmsSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.app_bar_customer_fragment;
      AppBarLayout appBarCustomerFragment = ViewBindings.findChildViewById(rootView, id);
      if (appBarCustomerFragment == null) {
        break missingId;
      }

      id = R.id.customer_status_view;
      CustomerStatusView customerStatusView = ViewBindings.findChildViewById(rootView, id);
      if (customerStatusView == null) {
        break missingId;
      }

      id = R.id.btn_catalog;
      BannerButton btnCatalog = ViewBindings.findChildViewById(rootView, id);
      if (btnCatalog == null) {
        break missingId;
      }

      id = R.id.info_banner_is_observer;
      InfoBanner infoBannerIsObserver = ViewBindings.findChildViewById(rootView, id);
      if (infoBannerIsObserver == null) {
        break missingId;
      }

      id = R.id.layout_filter_and_sort;
      View layoutFilterAndSortView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterAndSortView == null) {
        break missingId;
      }
      LayoutCustomerFilterSortSearchBinding layoutFilterAndSort = LayoutCustomerFilterSortSearchBinding.bind(layoutFilterAndSortView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_new_bill_guide;
      TextView tvNewBillGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBillGuide == null) {
        break missingId;
      }

      id = R.id.tv_new_invoice_guide;
      TextView tvNewInvoiceGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvNewInvoiceGuide == null) {
        break missingId;
      }

      id = R.id.btn_new_bill;
      MaterialButton btnNewBill = ViewBindings.findChildViewById(rootView, id);
      if (btnNewBill == null) {
        break missingId;
      }

      id = R.id.btn_new_invoice;
      MaterialButton btnNewInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnNewInvoice == null) {
        break missingId;
      }

      id = R.id.remaining_sms_sheet;
      ComposeView remainingSmsSheet = ViewBindings.findChildViewById(rootView, id);
      if (remainingSmsSheet == null) {
        break missingId;
      }

      return new FragmentCustomerBinding((LinearLayout) rootView, appBarCustomerFragment, customerStatusView, btnCatalog, infoBannerIsObserver, layoutFilterAndSort, recyclerView, pbLoading, tvNewBillGuide, tvNewInvoiceGuide, btnNewBill, btnNewInvoice, remainingSmsSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

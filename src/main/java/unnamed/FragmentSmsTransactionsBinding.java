package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;
import net.galrevo.booking.databinding.LayoutFilterSortSearchSmsFragmentBinding;
import net.galrevo.booking.ui.view.customView.EmptyPageLayout;
import net.galrevo.booking.ui.view.customView.InfoBanner;

public final class FragmentSmsTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfoBanner infoSmsTransactions;

  @NonNull
  public final LayoutFilterSortSearchSmsFragmentBinding layoutFilterSortSearch;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView rvSms;

  @NonNull
  public final ProgressBar loadingSms;

  @NonNull
  public final EmptyPageLayout emptyPageLayout;

  public FragmentSmsTransactionsBinding(@NonNull LinearLayout rootView, @NonNull InfoBanner infoSmsTransactions, @NonNull LayoutFilterSortSearchSmsFragmentBinding layoutFilterSortSearch, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView rvSms, @NonNull ProgressBar loadingSms, @NonNull EmptyPageLayout emptyPageLayout) {
    this.rootView = rootView;
    this.infoSmsTransactions = infoSmsTransactions;
    this.layoutFilterSortSearch = layoutFilterSortSearch;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.rvSms = rvSms;
    this.loadingSms = loadingSms;
    this.emptyPageLayout = emptyPageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sms_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsTransactionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.info_sms_transactions;
      InfoBanner infoSmsTransactions = ViewBindings.findChildViewById(rootView, id);
      if (infoSmsTransactions == null) {
        break missingId;
      }

      id = R.id.layout_filter_sort_search;
      View layoutFilterSortSearchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterSortSearchView == null) {
        break missingId;
      }
      LayoutFilterSortSearchSmsFragmentBinding layoutFilterSortSearch = LayoutFilterSortSearchSmsFragmentBinding.bind(layoutFilterSortSearchView);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_sms;
      RecyclerView rvSms = ViewBindings.findChildViewById(rootView, id);
      if (rvSms == null) {
        break missingId;
      }

      id = R.id.loading_sms;
      ProgressBar loadingSms = ViewBindings.findChildViewById(rootView, id);
      if (loadingSms == null) {
        break missingId;
      }

      id = R.id.empty_page_layout;
      EmptyPageLayout emptyPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyPageLayout == null) {
        break missingId;
      }

      return new FragmentSmsTransactionsBinding((LinearLayout) rootView, infoSmsTransactions, layoutFilterSortSearch, swipeRefreshLayout, rvSms, loadingSms, emptyPageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

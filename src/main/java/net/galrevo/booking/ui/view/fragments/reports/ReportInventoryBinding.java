package net.galrevo.booking.ui.view.fragments.reports;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.R;
import net.galrevo.booking.databinding.ItemGeneralLoadingBinding;
import net.galrevo.booking.ui.view.customView.EmptyPageLayout;
import net.galrevo.booking.ui.view.customView.ReportDateFilter;

public final class ReportInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDateFilter layoutDateSelector;

  @NonNull
  public final RecyclerView rvInventoryRecyclerView;

  @NonNull
  public final EmptyPageLayout emptyPageLayout;

  @NonNull
  public final MaterialButton btnDownloadPdf;

  @NonNull
  public final ItemGeneralLoadingBinding itemLoading;

  public ReportInventoryBinding(@NonNull LinearLayout rootView, @NonNull ReportDateFilter layoutDateSelector, @NonNull RecyclerView rvInventoryRecyclerView, @NonNull EmptyPageLayout emptyPageLayout, @NonNull MaterialButton btnDownloadPdf, @NonNull ItemGeneralLoadingBinding itemLoading) {
    this.rootView = rootView;
    this.layoutDateSelector = layoutDateSelector;
    this.rvInventoryRecyclerView = rvInventoryRecyclerView;
    this.emptyPageLayout = emptyPageLayout;
    this.btnDownloadPdf = btnDownloadPdf;
    this.itemLoading = itemLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportInventoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.layout_date_selector;
      ReportDateFilter layoutDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateSelector == null) {
        break missingId;
      }

      id = R.id.rv_inventory_recycler_view;
      RecyclerView rvInventoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvInventoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_page_layout;
      EmptyPageLayout emptyPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyPageLayout == null) {
        break missingId;
      }

      id = R.id.btn_download_pdf;
      MaterialButton btnDownloadPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadPdf == null) {
        break missingId;
      }

      id = R.id.item_loading;
      View itemLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingView == null) {
        break missingId;
      }
      ItemGeneralLoadingBinding itemLoading = ItemGeneralLoadingBinding.bind(itemLoadingView);

      return new ReportInventoryBinding((LinearLayout) rootView, layoutDateSelector, rvInventoryRecyclerView, emptyPageLayout, btnDownloadPdf, itemLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

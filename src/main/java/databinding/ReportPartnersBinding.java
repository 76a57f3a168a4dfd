package databinding;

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

public final class ReportPartnersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPartnersRecyclerView;

  @NonNull
  public final EmptyPageLayout emptyPageLayout;

  @NonNull
  public final MaterialButton btnDownloadPdf;

  @NonNull
  public final ItemGeneralLoadingBinding bLoading;

  public ReportPartnersBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPartnersRecyclerView, @NonNull EmptyPageLayout emptyPageLayout, @NonNull MaterialButton btnDownloadPdf, @NonNull ItemGeneralLoadingBinding bLoading) {
    this.rootView = rootView;
    this.rvPartnersRecyclerView = rvPartnersRecyclerView;
    this.emptyPageLayout = emptyPageLayout;
    this.btnDownloadPdf = btnDownloadPdf;
    this.bLoading = bLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportPartnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_partners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportPartnersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rv_partners_recycler_view;
      RecyclerView rvPartnersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvPartnersRecyclerView == null) {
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

      id = R.id.b_loading;
      View bLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bLoadingView == null) {
        break missingId;
      }
      ItemGeneralLoadingBinding bLoading = ItemGeneralLoadingBinding.bind(bLoadingView);

      return new ReportPartnersBinding((LinearLayout) rootView, rvPartnersRecyclerView, emptyPageLayout, btnDownloadPdf, bLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

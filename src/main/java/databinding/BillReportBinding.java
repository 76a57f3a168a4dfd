package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.R;
import net.galrevo.booking.databinding.ItemGeneralLoadingBinding;
import net.galrevo.booking.ui.view.customView.ReportDateFilter;

/** BillReportFragment's layout (bill_report): the partner's bills over a date range and their sums. */
public final class BillReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDateFilter layoutDateSelector;

  @NonNull
  public final LayoutGreenIndicatorBinding greenRowIndicator;

  @NonNull
  public final LayoutRedIndicatorBinding redRowIndicator;

  @NonNull
  public final TextView tvSumTransaction;

  @NonNull
  public final LayoutNoteIndicatorBinding layoutNoteIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton btnPreviewPdf;

  @NonNull
  public final ItemGeneralLoadingBinding itemLoading;

  private BillReportBinding(@NonNull LinearLayout rootView, @NonNull ReportDateFilter layoutDateSelector,
      @NonNull LayoutGreenIndicatorBinding greenRowIndicator, @NonNull LayoutRedIndicatorBinding redRowIndicator,
      @NonNull TextView tvSumTransaction, @NonNull LayoutNoteIndicatorBinding layoutNoteIndicator,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton btnPreviewPdf, @NonNull ItemGeneralLoadingBinding itemLoading) {
    this.rootView = rootView;
    this.layoutDateSelector = layoutDateSelector;
    this.greenRowIndicator = greenRowIndicator;
    this.redRowIndicator = redRowIndicator;
    this.tvSumTransaction = tvSumTransaction;
    this.layoutNoteIndicator = layoutNoteIndicator;
    this.recyclerView = recyclerView;
    this.btnPreviewPdf = btnPreviewPdf;
    this.itemLoading = itemLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bill_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.layout_date_selector;
      ReportDateFilter layoutDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateSelector == null) {
        break missingId;
      }

      id = R.id.green_row_indicator;
      View greenRowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (greenRowIndicator == null) {
        break missingId;
      }
      LayoutGreenIndicatorBinding binding_greenRowIndicator = LayoutGreenIndicatorBinding.bind(greenRowIndicator);

      id = R.id.red_row_indicator;
      View redRowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (redRowIndicator == null) {
        break missingId;
      }
      LayoutRedIndicatorBinding binding_redRowIndicator = LayoutRedIndicatorBinding.bind(redRowIndicator);

      id = R.id.tv_sum_transaction;
      TextView tvSumTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvSumTransaction == null) {
        break missingId;
      }

      id = R.id.layout_note_indicator;
      View layoutNoteIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoteIndicator == null) {
        break missingId;
      }
      LayoutNoteIndicatorBinding binding_layoutNoteIndicator = LayoutNoteIndicatorBinding.bind(layoutNoteIndicator);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btn_preview_pdf;
      MaterialButton btnPreviewPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewPdf == null) {
        break missingId;
      }

      id = R.id.item_loading;
      View itemLoading = ViewBindings.findChildViewById(rootView, id);
      if (itemLoading == null) {
        break missingId;
      }
      ItemGeneralLoadingBinding binding_itemLoading = ItemGeneralLoadingBinding.bind(itemLoading);

      return new BillReportBinding((LinearLayout) rootView, layoutDateSelector, binding_greenRowIndicator,
          binding_redRowIndicator, tvSumTransaction, binding_layoutNoteIndicator, recyclerView, btnPreviewPdf, binding_itemLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

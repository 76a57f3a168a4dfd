package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader;

public final class ChequeFilterSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomSheetHeader bottomsheetheaderFilterAndSort;

  @NonNull
  public final ChipGroup cgDueDateRange;

  @NonNull
  public final ChipGroup cgFilter;

  @NonNull
  public final ChipGroup cgIssueDateRange;

  @NonNull
  public final ChipGroup cgSort;

  public ChequeFilterSortBinding(@NonNull LinearLayout rootView, @NonNull BottomSheetHeader bottomsheetheaderFilterAndSort, @NonNull ChipGroup cgDueDateRange, @NonNull ChipGroup cgFilter, @NonNull ChipGroup cgIssueDateRange, @NonNull ChipGroup cgSort) {
    this.rootView = rootView;
    this.bottomsheetheaderFilterAndSort = bottomsheetheaderFilterAndSort;
    this.cgDueDateRange = cgDueDateRange;
    this.cgFilter = cgFilter;
    this.cgIssueDateRange = cgIssueDateRange;
    this.cgSort = cgSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChequeFilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChequeFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cheque_filter_and_sort_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChequeFilterSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bottomsheetheader_filter_and_sort;
      BottomSheetHeader bottomsheetheaderFilterAndSort = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetheaderFilterAndSort == null) {
        break missingId;
      }

      id = R.id.cg_due_date_range;
      ChipGroup cgDueDateRange = ViewBindings.findChildViewById(rootView, id);
      if (cgDueDateRange == null) {
        break missingId;
      }

      id = R.id.cg_filter;
      ChipGroup cgFilter = ViewBindings.findChildViewById(rootView, id);
      if (cgFilter == null) {
        break missingId;
      }

      id = R.id.cg_issue_date_range;
      ChipGroup cgIssueDateRange = ViewBindings.findChildViewById(rootView, id);
      if (cgIssueDateRange == null) {
        break missingId;
      }

      id = R.id.cg_sort;
      ChipGroup cgSort = ViewBindings.findChildViewById(rootView, id);
      if (cgSort == null) {
        break missingId;
      }

      return new ChequeFilterSortBinding((LinearLayout) rootView, bottomsheetheaderFilterAndSort, cgDueDateRange, cgFilter, cgIssueDateRange, cgSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

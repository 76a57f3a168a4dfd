package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader;

public final class OrdersFilterSortBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BottomSheetHeader bottomsheetheaderFilterAndSort;

  @NonNull
  public final ChipGroup cgFilter;

  @NonNull
  public final ChipGroup cgFilterState;

  @NonNull
  public final ChipGroup cgSort;

  public OrdersFilterSortBinding(@NonNull CardView rootView, @NonNull BottomSheetHeader bottomsheetheaderFilterAndSort, @NonNull ChipGroup cgFilter, @NonNull ChipGroup cgFilterState, @NonNull ChipGroup cgSort) {
    this.rootView = rootView;
    this.bottomsheetheaderFilterAndSort = bottomsheetheaderFilterAndSort;
    this.cgFilter = cgFilter;
    this.cgFilterState = cgFilterState;
    this.cgSort = cgSort;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersFilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.orders_filter_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersFilterSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bottomsheetheader_filter_and_sort;
      BottomSheetHeader bottomsheetheaderFilterAndSort = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetheaderFilterAndSort == null) {
        break missingId;
      }

      id = R.id.cg_filter;
      ChipGroup cgFilter = ViewBindings.findChildViewById(rootView, id);
      if (cgFilter == null) {
        break missingId;
      }

      id = R.id.cg_filter_state;
      ChipGroup cgFilterState = ViewBindings.findChildViewById(rootView, id);
      if (cgFilterState == null) {
        break missingId;
      }

      id = R.id.cg_sort;
      ChipGroup cgSort = ViewBindings.findChildViewById(rootView, id);
      if (cgSort == null) {
        break missingId;
      }

      return new OrdersFilterSortBinding((CardView) rootView, bottomsheetheaderFilterAndSort, cgFilter, cgFilterState, cgSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

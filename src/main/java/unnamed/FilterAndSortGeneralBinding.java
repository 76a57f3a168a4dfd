package unnamed;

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

public final class FilterAndSortGeneralBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BottomSheetHeader bottomsheetheaderFilterAndSort;

  @NonNull
  public final ChipGroup cgFilter;

  @NonNull
  public final ChipGroup cgSort;

  public FilterAndSortGeneralBinding(@NonNull CardView rootView, @NonNull BottomSheetHeader bottomsheetheaderFilterAndSort, @NonNull ChipGroup cgFilter, @NonNull ChipGroup cgSort) {
    this.rootView = rootView;
    this.bottomsheetheaderFilterAndSort = bottomsheetheaderFilterAndSort;
    this.cgFilter = cgFilter;
    this.cgSort = cgSort;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAndSortGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_and_sort_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterAndSortGeneralBinding bind(@NonNull View rootView) {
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

      id = R.id.cg_sort;
      ChipGroup cgSort = ViewBindings.findChildViewById(rootView, id);
      if (cgSort == null) {
        break missingId;
      }

      return new FilterAndSortGeneralBinding((CardView) rootView, bottomsheetheaderFilterAndSort, cgFilter, cgSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

public final class BankTransactionsFilterSortBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ChipGroup cgDateRange;

  @NonNull
  public final ChipGroup cgFilter;

  @NonNull
  public final ChipGroup cgSort;

  @NonNull
  public final BottomSheetHeader header;

  public BankTransactionsFilterSortBinding(@NonNull CardView rootView, @NonNull ChipGroup cgDateRange, @NonNull ChipGroup cgFilter, @NonNull ChipGroup cgSort, @NonNull BottomSheetHeader header) {
    this.rootView = rootView;
    this.cgDateRange = cgDateRange;
    this.cgFilter = cgFilter;
    this.cgSort = cgSort;
    this.header = header;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BankTransactionsFilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankTransactionsFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bank_transactions_filter_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankTransactionsFilterSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cg_date_range;
      ChipGroup cgDateRange = ViewBindings.findChildViewById(rootView, id);
      if (cgDateRange == null) {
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

      id = R.id.header;
      BottomSheetHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new BankTransactionsFilterSortBinding((CardView) rootView, cgDateRange, cgFilter, cgSort, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package net.galrevo.booking.databinding;

import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.ChipGroup;
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader;

/**
 * The partner filter and sort sheet's views (res/layout/empty_layout_bills_list_fragment.xml, the
 * layout PartnerFilterAndSortBottomFragment inflates by number and binds itself): its header, the
 * filter chips' group and scroller, and the sort radio group. Only the views the sheet keeps.
 */
public final class EmptyLayoutBillsListFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BottomSheetHeader header;

  @NonNull
  public final ChipGroup filterChipGroup;

  @NonNull
  public final HorizontalScrollView filterScroll;

  @NonNull
  public final RadioGroup sortGroup;

  public EmptyLayoutBillsListFragmentBinding(@NonNull CardView rootView, @NonNull BottomSheetHeader header,
      @NonNull ChipGroup filterChipGroup, @NonNull HorizontalScrollView filterScroll,
      @NonNull RadioGroup sortGroup) {
    this.rootView = rootView;
    this.header = header;
    this.filterChipGroup = filterChipGroup;
    this.filterScroll = filterScroll;
    this.sortGroup = sortGroup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}

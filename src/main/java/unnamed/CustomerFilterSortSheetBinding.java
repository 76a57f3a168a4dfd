/*
 * Inflates the customer filter-and-sort bottom sheet layout and binds its header and its
 * date-range, filter and sort chip groups, with the card as the root. inflate checks each required
 * child in turn and throws on the first one that is missing, so a layout edit that drops or
 * renames one of these IDs fails at inflation rather than later.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.google.android.material.chip.ChipGroup;

import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader;
import net.galrevo.booking.R;

public final class CustomerFilterSortSheetBinding {
   public final BottomSheetHeader bottomsheetheaderFilterAndSort;
   public final ChipGroup cgDateRange;
   public final ChipGroup cgFilter;
   public final ChipGroup cgSort;
   public final CardView rootView;

   public CustomerFilterSortSheetBinding(
      CardView rootView,
      BottomSheetHeader bottomsheetheaderFilterAndSort,
      ChipGroup cgDateRange,
      ChipGroup cgFilter,
      ChipGroup cgSort
   ) {
      this.rootView = rootView;
      this.bottomsheetheaderFilterAndSort = bottomsheetheaderFilterAndSort;
      this.cgDateRange = cgDateRange;
      this.cgFilter = cgFilter;
      this.cgSort = cgSort;
   }

   public static CustomerFilterSortSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
      // The view is not attached to the parent; the parent only supplies layout parameters.
      View view = layoutInflater.inflate(R.layout.fragment_customer_filter_and_sort_bottom_sheet, viewGroup, false);
      // id always holds the ID being looked up, so after a failed lookup it names the missing view
      // in the exception.
      int id = R.id.bottomsheetheader_filter_and_sort;
      BottomSheetHeader header = (BottomSheetHeader) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (header != null) {
         id = R.id.cg_date_range;
         ChipGroup dateRangeGroup = (ChipGroup) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (dateRangeGroup != null) {
            id = R.id.cg_filter;
            ChipGroup filterGroup = (ChipGroup) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (filterGroup != null) {
               id = R.id.cg_sort;
               ChipGroup sortGroup = (ChipGroup) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
               if (sortGroup != null) {
                  id = R.id.tv_date_range_label;
                  // The three label views must be present but are not kept in the binding.
                  if (androidx.viewbinding.ViewBindings.findChildViewById(view, id) != null) {
                     id = R.id.tvFilterLabel;
                     if (androidx.viewbinding.ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.tvSortLabel;
                        if (androidx.viewbinding.ViewBindings.findChildViewById(view, id) != null) {
                           // The root of the layout is cast to CardView, so the layout's top
                           // element must be one.
                           return new CustomerFilterSortSheetBinding((CardView) view, header, dateRangeGroup, filterGroup, sortGroup);
                        }
                     }
                  }
               }
            }
         }
      }

      String message = "Missing required view with ID: ";
      String resourceName = view.getResources().getResourceName(id);
      // Reached only when a lookup returned null; the message carries the resource name of that
      // ID.
      throw new NullPointerException(message + resourceName);
   }
}

/*
 * A placeholder list row that always uses the single-line empty layout and the same fixed title.
 * Every instance equals every other and shares one constant hash.
 */
package unnamed;

import android.widget.TextView;

import net.galrevo.booking.R;

public final class EmptyItem implements ResourceBinder {
   @Override
   public final int getResourceId() {
      return R.layout.empty_item_single_line;
   }

   @Override
   public final void bindToHolder(BinderViewHolder holder, Object item) {
      HomeFragmentBinding homeFragmentBinding = HomeFragmentBinding.bind(holder.itemView);
      ((TextView)homeFragmentBinding.title).setText("یادآور جدید");
   }

   @Override
   public final boolean equals(Object other) {
      return this == other || other instanceof EmptyItem;
   }

   @Override
   public final int hashCode() {
      return -1276895537;
   }

   @Override
   public final String toString() {
      return "EmptyItem(title=یادآور جدید)";
   }
}

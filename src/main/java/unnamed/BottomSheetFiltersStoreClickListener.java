/*
 * Sends a click from the store filter sheet to its cancel handler or its apply handler, chosen by
 * the kind fixed at construction.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersStore;

public final class BottomSheetFiltersStoreClickListener implements View.OnClickListener {

   public final BottomSheetFiltersStore store;

   public BottomSheetFiltersStoreClickListener(BottomSheetFiltersStore store, int kind) {

      this.kind = kind;
      this.store = store;

   }

   public final void onClick(View view) {

      switch(this.kind){
         case 0 : {
            BottomSheetFiltersStore.onCancelClick(this.store, view);
            break ;
         }
         default : {
            BottomSheetFiltersStore.onApplyClick(this.store, view);
            break ;
         }
      }

   }

   /**
    * Kind 0 routes to onCancelClick. Any other value routes to onApplyClick, so an unknown kind
    * applies rather than cancels.
    */
   public final int kind;
}

/*
 * Click listener for the book filters bottom sheet that passes the sheet and the clicked view to
 * one of two sheet handlers, chosen by kind.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersBooks;

public final class FiltersBooksClickListener implements View.OnClickListener {
   public final int kind;
   public final BottomSheetFiltersBooks sheet;

   public FiltersBooksClickListener(BottomSheetFiltersBooks sheet, int kind) {
      this.kind = kind;
      this.sheet = sheet;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         BottomSheetFiltersBooks.onBindingClick$lambda$12$lambda$4(this.sheet, view);
         return;
      // Any kind other than 0 takes the second handler.
      default:
         BottomSheetFiltersBooks.onBindingClick$lambda$12$lambda$8(this.sheet, view);
         return;
      }
   }
}

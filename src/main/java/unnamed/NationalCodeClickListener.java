/*
 * One click listener shared by two actions of a NationalCodeEntryBottomSheet: mode 0 routes the
 * click to onConfirmClicked and any other mode to onCancelClicked, each receiving the sheet and
 * the clicked view.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.customView.NationalCodeEntryBottomSheet;

public final class NationalCodeClickListener implements View.OnClickListener {
   public final int mode;
   public final NationalCodeEntryBottomSheet sheet;

   public NationalCodeClickListener(NationalCodeEntryBottomSheet sheet, int mode) {
      this.mode = mode;
      this.sheet = sheet;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0:
            NationalCodeEntryBottomSheet.onConfirmClicked(this.sheet, view);
            break;
         default:
            NationalCodeEntryBottomSheet.onCancelClicked(this.sheet, view);
      }

   }
}

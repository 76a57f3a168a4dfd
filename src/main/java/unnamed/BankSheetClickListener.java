/*
 * Routes a click to one of two static actions on a captured BankCreationBottomSheet: id 0
 * dismisses the dialog and any other id submits the bank creation, each given the sheet and the
 * clicked view.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.dialog.BankCreationBottomSheet;

public final class BankSheetClickListener implements View.OnClickListener {
   public final int id;
   public final BankCreationBottomSheet sheet;

   public BankSheetClickListener(BankCreationBottomSheet sheet, int id) {
      this.id = id;
      this.sheet = sheet;
   }

   @Override
   public final void onClick(View view) {
      switch (this.id) {
         case 0:
            BankCreationBottomSheet.dismissDialog(this.sheet, view);
            break;
         default:
            BankCreationBottomSheet.submitBankCreation(this.sheet, view);
      }

   }
}

/*
 * Swaps the bottom sheet view's background for a newly built MaterialShapeDrawable when c reports
 * state 3, and leaves it alone for every other state. The mode fixed at construction decides which
 * concrete sheet class the shared fragment is cast to. Modes 0 and 3 build the drawable here from
 * the CustomShapeAppearanceBottomSheetDialog shape style and copy paint settings from the current
 * background. Modes 1, 2, 4, 5 and every other value pass the view to that fragment's own
 * createMaterialShapeDrawable. If the fragment's class does not match its mode, the first state-3
 * event fails with ClassCastException.
 */
package unnamed;

import net.galrevo.booking.R;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.shape.MaterialShapeDrawable;

import net.galrevo.booking.ui.view.customView.InvoiceBottomSheet;
import net.galrevo.booking.ui.view.dialog.BottomSheetViewReminder;
import net.galrevo.booking.ui.view.dialog.BottomSheetViewSharedBill;
import net.galrevo.booking.ui.view.dialog.BottomSheetViewSharedInvoice;
import net.galrevo.booking.ui.view.dialog.BottomSheetViewTransaction;
import net.galrevo.booking.ui.view.dialog.FilterAndSortGeneral;
import net.galrevo.booking.ui.view.dialog.Hilt_BottomSheetViewReminder;
import net.galrevo.booking.ui.view.dialog.Hilt_BottomSheetViewTransaction;
import net.galrevo.booking.ui.view.dialog.InfoBottomSheet;
import net.galrevo.booking.utilModule.BaseBottomSheetFragment;

public final class BottomSheetBackgroundCallback extends BottomSheetCallback {
   /**
    * Selects the branch in c; any value outside 0 to 5 takes the InvoiceBottomSheet branch.
    */
   public final int mode;
   /**
    * Cast in c to the sheet class that mode names; it supplies the Context for the shape model or
    * builds the drawable itself.
    */
   public final BaseBottomSheetFragment fragment;

   public BottomSheetBackgroundCallback(final BaseBottomSheetFragment fragment, final int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   private void onSlideNoOp1(View bottomSheet, float slideOffset) {
   }

   private void onSlideNoOp2(View bottomSheet, float slideOffset) {
   }

   private void onSlideNoOp3(View bottomSheet, float slideOffset) {
   }

   private void onSlideNoOp4(View bottomSheet, float slideOffset) {
   }

   private void onSlideNoOp5(View bottomSheet, float slideOffset) {
   }

   private void onSlideNoOp6(View bottomSheet, float slideOffset) {
   }

   private void onSlideNoOp7(View bottomSheet, float slideOffset) {
   }

   @Override
   public final void b(final View bottomSheet, final float slideOffset) {
      final int mode = this.mode;
   }

   @Override
   public final void c(int newState, View bottomSheet) {
      int mode = this.mode;
      BaseBottomSheetFragment fragment = this.fragment;
      // Each branch acts only when newState is 3, so other state changes never replace the
      // background.
      switch (mode) {
         case 0:
            if (newState == 3) {
               Hilt_BottomSheetViewReminder fragmentBottomSheet = (BottomSheetViewReminder)fragment;
               // The 0 passes no default style attribute, so the shape comes only from the
               // CustomShapeAppearanceBottomSheetDialog style.
               ShapeAppearanceModel roundShapeAppearanceModel = ShapeAppearanceModel.builder(fragmentBottomSheet.getContext(), 0, R.style.CustomShapeAppearanceBottomSheetDialog).build();
               Drawable background = bottomSheet.getBackground();
               // The current background must be a MaterialShapeDrawable; any other Drawable throws
               // ClassCastException, and null passes the cast but throws NullPointerException at
               // getFillColor.
               MaterialShapeDrawable oldDrawable = (MaterialShapeDrawable)background;
               MaterialShapeDrawable newDrawable = new MaterialShapeDrawable(roundShapeAppearanceModel);
               // Sets up elevation-overlay colouring from the Context's theme before the elevation
               // value is copied across.
               newDrawable.initializeElevationOverlay(fragmentBottomSheet.getContext());
               // Copying fill, tint, elevation and stroke keeps the sheet's look, so only the
               // corner shape changes.
               newDrawable.setFillColor(oldDrawable.getFillColor());
               newDrawable.setTintList(oldDrawable.getTintList());
               newDrawable.setElevation(oldDrawable.getElevation());
               newDrawable.setStrokeWidth(oldDrawable.getStrokeWidth());
               newDrawable.setStrokeColor(oldDrawable.getStrokeColor());
               // The new drawable stays on the view, so the next state-3 event copies its settings
               // from this one.
               ViewCompat.setBackground(bottomSheet, newDrawable);
            }
            break;
         case 1:
            if (newState == 3) {
               ViewCompat.setBackground(bottomSheet, ((BottomSheetViewSharedBill)fragment).createMaterialShapeDrawable(bottomSheet));
            }
            break;
         case 2:
            if (newState == 3) {
               ViewCompat.setBackground(bottomSheet, ((BottomSheetViewSharedInvoice)fragment).createMaterialShapeDrawable(bottomSheet));
            }
            break;
         case 3:
            if (newState == 3) {
               // Same steps as mode 0, but the fragment must be a BottomSheetViewTransaction.
               Hilt_BottomSheetViewTransaction fragmentBottomSheet = (BottomSheetViewTransaction)fragment;
               ShapeAppearanceModel roundShapeAppearanceModel = ShapeAppearanceModel.builder(fragmentBottomSheet.getContext(), 0, R.style.CustomShapeAppearanceBottomSheetDialog).build();
               Drawable background = bottomSheet.getBackground();
               MaterialShapeDrawable oldDrawable = (MaterialShapeDrawable)background;
               MaterialShapeDrawable newDrawable = new MaterialShapeDrawable(roundShapeAppearanceModel);
               newDrawable.initializeElevationOverlay(fragmentBottomSheet.getContext());
               newDrawable.setFillColor(oldDrawable.getFillColor());
               newDrawable.setTintList(oldDrawable.getTintList());
               newDrawable.setElevation(oldDrawable.getElevation());
               newDrawable.setStrokeWidth(oldDrawable.getStrokeWidth());
               newDrawable.setStrokeColor(oldDrawable.getStrokeColor());
               ViewCompat.setBackground(bottomSheet, newDrawable);
            }
            break;
         case 4:
            if (newState == 3) {
               ViewCompat.setBackground(bottomSheet, ((FilterAndSortGeneral)fragment).createMaterialShapeDrawable(bottomSheet));
            }
            break;
         case 5:
            if (newState == 3) {
               ViewCompat.setBackground(bottomSheet, ((InfoBottomSheet)fragment).createMaterialShapeDrawable(bottomSheet));
            }
            break;
         // Catches every mode other than 0 to 5, so the fragment must then be an
         // InvoiceBottomSheet.
         default:
            if (newState == 3) {
               ViewCompat.setBackground(bottomSheet, ((InvoiceBottomSheet)fragment).createMaterialShapeDrawable(bottomSheet));
            }
            break;
      }

   }
}

package unnamed;

import net.galrevo.booking.R;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import net.galrevo.booking.ui.view.dialog.BankCreationBottomSheet;
import net.galrevo.booking.ui.view.dialog.BottomSheetAsk;
import net.galrevo.booking.ui.view.dialog.BottomSheetAskArchiveBankAccount;
import net.galrevo.booking.ui.view.dialog.BottomSheetAskArchivePartner;
import net.galrevo.booking.ui.view.dialog.BottomSheetAskArchiveProduct;
import net.galrevo.booking.ui.view.dialog.BottomSheetAskOptions;
import net.galrevo.booking.ui.view.dialog.BottomSheetDoubleButtons;
import net.galrevo.booking.ui.view.dialog.BottomSheetPagingListBook;
import net.galrevo.booking.ui.view.dialog.BottomSheetQuadrupleButtons;

/**
 * The sheets' expanded-background callback for BankCreationBottomSheet (kind 0), BottomSheetAsk (kind 1), BottomSheetAskArchiveBankAccount (2), BottomSheetAskArchivePartner (4), BottomSheetAskArchiveProduct (5), BottomSheetAskOptions (6), BottomSheetDoubleButtons
 * (10), BottomSheetPagingListBook (22) and BottomSheetQuadrupleButtons (23), moved unchanged out
 * of BottomSheetActions, which does not compile. A kind paired with a target of another type
 * throws ClassCastException once that branch runs.
 */
public final class SheetBackgroundCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final int kind;
    public final Object target;

    public SheetBackgroundCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // None of these kinds reacts to sliding.
    @Override // BottomSheetBehavior.BottomSheetCallback
    public final void onSlide(View view, float f) {
    }

    /**
     * Each kind gives the sheet view a new background when it reaches state 3 (expanded); all
     * other states are ignored.
     */
    @Override // BottomSheetBehavior.BottomSheetCallback
    public final void onStateChanged(View view, int i) {
        switch (this.kind) {
            case 0:
                if (i == 3) {
                    ViewCompat.setBackground(view, ((BankCreationBottomSheet) this.target).createMaterialShapeDrawable(view));
                }
                return;
            case 1:
                if (i == 3) {
                    ViewCompat.setBackground(view, ((BottomSheetAsk) this.target).createMaterialShapeDrawable(view));
                }
                return;
            case 2:
                if (i == 3) {
                    // The same inline rebuild as kind 6; the target is used only for its context.
                    Fragment fragment = (BottomSheetAskArchiveBankAccount) this.target;
                    ShapeAppearanceModel shapeAppearance = ShapeAppearanceModel.builder(fragment.getContext(), 0, R.style.CustomShapeAppearanceBottomSheetDialog).build();
                    Drawable background = view.getBackground();
                    MaterialShapeDrawable current = (MaterialShapeDrawable) background;
                    MaterialShapeDrawable drawable = new MaterialShapeDrawable(shapeAppearance);
                    drawable.initializeElevationOverlay(fragment.getContext());
                    drawable.setFillColor(current.getFillColor());
                    drawable.setTintList(current.getTintList());
                    drawable.setElevation(current.getElevation());
                    drawable.setStrokeWidth(current.getStrokeWidth());
                    drawable.setStrokeColor(current.getStrokeColor());
                    ViewCompat.setBackground(view, drawable);
                }
                return;
            case 4:
                if (i == 3) {
                    Fragment partner = (BottomSheetAskArchivePartner) this.target;
                    ShapeAppearanceModel shapeAppearance = ShapeAppearanceModel.builder(partner.getContext(), 0, R.style.CustomShapeAppearanceBottomSheetDialog).build();
                    Drawable background = view.getBackground();
                    MaterialShapeDrawable current = (MaterialShapeDrawable) background;
                    MaterialShapeDrawable drawable = new MaterialShapeDrawable(shapeAppearance);
                    drawable.initializeElevationOverlay(partner.getContext());
                    drawable.setFillColor(current.getFillColor());
                    drawable.setTintList(current.getTintList());
                    drawable.setElevation(current.getElevation());
                    drawable.setStrokeWidth(current.getStrokeWidth());
                    drawable.setStrokeColor(current.getStrokeColor());
                    ViewCompat.setBackground(view, drawable);
                }
                return;
            case 5:
                if (i == 3) {
                    // The same inline rebuild as kind 2; the target is used only for its context.
                    Fragment product = (BottomSheetAskArchiveProduct) this.target;
                    ShapeAppearanceModel shapeAppearance = ShapeAppearanceModel.builder(product.getContext(), 0, R.style.CustomShapeAppearanceBottomSheetDialog).build();
                    Drawable background = view.getBackground();
                    MaterialShapeDrawable current = (MaterialShapeDrawable) background;
                    MaterialShapeDrawable drawable = new MaterialShapeDrawable(shapeAppearance);
                    drawable.initializeElevationOverlay(product.getContext());
                    drawable.setFillColor(current.getFillColor());
                    drawable.setTintList(current.getTintList());
                    drawable.setElevation(current.getElevation());
                    drawable.setStrokeWidth(current.getStrokeWidth());
                    drawable.setStrokeColor(current.getStrokeColor());
                    ViewCompat.setBackground(view, drawable);
                }
                return;
            case 6:
                if (i == 3) {
                    // Same inline rebuild as kind 10; the target is used only for its context.
                    Fragment fragment = (BottomSheetAskOptions) this.target;
                    ShapeAppearanceModel shapeAppearance = ShapeAppearanceModel.builder(fragment.getContext(), 0, R.style.CustomShapeAppearanceBottomSheetDialog).build();
                    Drawable background = view.getBackground();
                    MaterialShapeDrawable current = (MaterialShapeDrawable) background;
                    MaterialShapeDrawable drawable = new MaterialShapeDrawable(shapeAppearance);
                    drawable.initializeElevationOverlay(fragment.getContext());
                    drawable.setFillColor(current.getFillColor());
                    drawable.setTintList(current.getTintList());
                    drawable.setElevation(current.getElevation());
                    drawable.setStrokeWidth(current.getStrokeWidth());
                    drawable.setStrokeColor(current.getStrokeColor());
                    ViewCompat.setBackground(view, drawable);
                }
                return;
            case 10:
                if (i == 3) {
                    // Same inline rebuild; the existing background must again be a
                    // MaterialShapeDrawable.
                    Fragment fragment = (BottomSheetDoubleButtons) this.target;
                    ShapeAppearanceModel shapeAppearance = ShapeAppearanceModel.builder(fragment.getContext(), 0, R.style.CustomShapeAppearanceBottomSheetDialog).build();
                    Drawable background = view.getBackground();
                    MaterialShapeDrawable current = (MaterialShapeDrawable) background;
                    MaterialShapeDrawable drawable = new MaterialShapeDrawable(shapeAppearance);
                    drawable.initializeElevationOverlay(fragment.getContext());
                    drawable.setFillColor(current.getFillColor());
                    drawable.setTintList(current.getTintList());
                    drawable.setElevation(current.getElevation());
                    drawable.setStrokeWidth(current.getStrokeWidth());
                    drawable.setStrokeColor(current.getStrokeColor());
                    ViewCompat.setBackground(view, drawable);
                }
                return;
            case 22:
                if (i == 3) {
                    ViewCompat.setBackground(view, ((BottomSheetPagingListBook) this.target).createMaterialShapeDrawable(view));
                }
                return;
            case 23:
                if (i == 3) {
                    // Same inline rebuild, with the same requirement on the current background.
                    Fragment fragment = (BottomSheetQuadrupleButtons) this.target;
                    ShapeAppearanceModel shapeAppearance = ShapeAppearanceModel.builder(fragment.getContext(), 0, R.style.CustomShapeAppearanceBottomSheetDialog).build();
                    Drawable background = view.getBackground();
                    MaterialShapeDrawable current = (MaterialShapeDrawable) background;
                    MaterialShapeDrawable drawable = new MaterialShapeDrawable(shapeAppearance);
                    drawable.initializeElevationOverlay(fragment.getContext());
                    drawable.setFillColor(current.getFillColor());
                    drawable.setTintList(current.getTintList());
                    drawable.setElevation(current.getElevation());
                    drawable.setStrokeWidth(current.getStrokeWidth());
                    drawable.setStrokeColor(current.getStrokeColor());
                    ViewCompat.setBackground(view, drawable);
                }
                return;
        }
    }
}

/*
 * Serves as one bottom-sheet callback for many different sheets: the kind chosen at construction
 * picks the branch that runs, and target is the object that branch casts and uses. When a sheet
 * reaches the expanded state, most kinds replace the sheet view's background with a new
 * MaterialShapeDrawable. That drawable is either made by the target's createMaterialShapeDrawable
 * or built inline from a custom shape appearance that copies the old background's fill, tint,
 * elevation and stroke. Kind 9 cancels its dialog when the sheet hides, and kind 20 reacts to
 * sliding instead of to state changes. Kinds 0, 1, 2, 5, 6, 10, 22 and 23 do nothing in either
 * callback.
 */
package unnamed;

import net.galrevo.booking.R;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

import net.galrevo.booking.ui.view.customView.BottomSheetListSelector;
import net.galrevo.booking.ui.view.dialog.BottomSheetAsk;
import net.galrevo.booking.ui.view.dialog.BottomSheetAskArchiveBook;
import net.galrevo.booking.ui.view.dialog.BottomSheetAskArchivePartner;
import net.galrevo.booking.ui.view.dialog.BottomSheetAskOptions;
import net.galrevo.booking.ui.view.dialog.BottomSheetAskSendMessage;
import net.galrevo.booking.ui.view.dialog.BottomSheetChangeLog;
import net.galrevo.booking.ui.view.dialog.BottomSheetDoubleButtons;
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersBillList;
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersBooks;
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersCheque;
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersCustomers;
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersLiveBills;
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersProducts;
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersSharedPartners;
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersStore;
import net.galrevo.booking.ui.view.dialog.BottomSheetJobSelector;
import net.galrevo.booking.ui.view.dialog.BottomSheetPagingListBook;
import net.galrevo.booking.ui.view.dialog.BottomSheetQuadrupleButtons;
import net.galrevo.booking.ui.view.dialog.BottomSheetReferralHelp;
import net.galrevo.booking.ui.view.dialog.BottomSheetReminders;
import net.galrevo.booking.ui.view.dialog.BottomSheetSingleSelection;
import net.galrevo.booking.ui.view.dialog.BottomSheetViewBill;
import net.galrevo.booking.ui.view.dialog.BottomSheetViewInvoice;
import net.galrevo.booking.ui.view.dialog.BottomSheetViewProductRecordDetail;
import net.galrevo.booking.ui.view.dialog.Hilt_BottomSheetAskArchivePartner;

public final class BottomSheetActions extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * Branch selector for both callbacks. It must match the runtime type of target, because each
     * branch casts target without checking, and a mismatch throws ClassCastException the first
     * time a callback reaches that branch.
     */
    public final int kind;
    /**
     * Object the chosen branch works on: a BottomSheetBehavior for kind 20, a SheetDialog for kind
     * 9, and for the other acting kinds the sheet type that branch casts to. It is typed as
     * Object, so nothing checks it against kind at compile time.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second. Nothing is validated here, so a wrong pairing
     * only shows up when a callback fires.
     */
    public BottomSheetActions(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void onSlideReferralHelp(View view, float f) {
    }

    private final void onSlideReminders(View view, float f) {
    }

    private final void onSlideSingleSelection(View view, float f) {
    }

    private final void onSlideViewBill(View view, float f) {
    }

    private final void onSlideViewInvoice(View view, float f) {
    }

    private final void onSlideViewProductRecordDetail(View view, float f) {
    }

    private final void onStateChangedBehavior(int i, View view) {
    }

    private final void onSlideBankCreation(View view, float f) {
    }

    private final void onSlideAsk(View view, float f) {
    }

    private final void onSlideAskArchiveBankAccount(View view, float f) {
    }

    private final void onSlideAskArchiveBook(View view, float f) {
    }

    private final void onSlideAskArchivePartner(View view, float f) {
    }

    private final void onSlideAskArchiveProduct(View view, float f) {
    }

    private final void onSlideAskOptions(View view, float f) {
    }

    private final void onSlideAskSendMessage(View view, float f) {
    }

    private final void onSlideChangeLog(View view, float f) {
    }

    private final void onSlideDialog(View view, float f) {
    }

    private final void onSlideDoubleButtons(View view, float f) {
    }

    private final void onSlideFiltersBillList(View view, float f) {
    }

    private final void onSlideFiltersBooks(View view, float f) {
    }

    private final void onSlideFiltersCheque(View view, float f) {
    }

    private final void onSlideFiltersCustomers(View view, float f) {
    }

    private final void onSlideFiltersLiveBills(View view, float f) {
    }

    private final void onSlideFiltersProducts(View view, float f) {
    }

    private final void onSlideFiltersSharedPartners(View view, float f) {
    }

    private final void onSlideFiltersStore(View view, float f) {
    }

    private final void onSlideJobSelector(View view, float f) {
    }

    private final void onSlideListSelector(View view, float f) {
    }

    private final void onSlidePagingListBook(View view, float f) {
    }

    private final void onSlideQuadrupleButtons(View view, float f) {
    }

    @Override // BottomSheetBehavior.BottomSheetCallback
    public final void onSlide(View view, float f) {
        // Only kind 20 reacts to sliding; every other value, including kinds above 20 that fall to
        // default, leaves the sheet alone. Example: kind 20 with f = -0.25 calls G(3) on the
        // behavior target, while f = 0.0 or 0.6 does nothing, and kind 4 does nothing for any f.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                break;
            case 20:
                // a negative offset means the sheet was dragged below its collapsed height
                if (f < 0.0f) {
                    ((BottomSheetBehavior) this.target).G(3);
                }
                break;
            default:
                return;
        }
    }

    @Override // BottomSheetBehavior.BottomSheetCallback
    public final void onStateChanged(View view, int i) {
        // state 3 is expanded, state 5 is hidden
        switch (this.kind) {
            // The delegating cases hand the drawable to the sheet's own
            // createMaterialShapeDrawable, passing the sheet view. Only state 3 triggers the swap;
            // every other state leaves the current background as it is.
            case 3:
                if (i == 3) {
                    ViewCompat.setBackground(view, ((BottomSheetAskArchiveBook) this.target).createMaterialShapeDrawable(view));
                }
                return;
            // Builds the expanded background inline. A shape appearance comes from the
            // CustomShapeAppearanceBottomSheetDialog style with no default style attribute, and a
            // new MaterialShapeDrawable with that shape takes over the old background's fill
            // colour, tint list, elevation, stroke width and stroke colour.
            case 4:
                if (i == 3) {
                    // The target is cast to BottomSheetAskArchivePartner but held in a variable
                    // typed Hilt_BottomSheetAskArchivePartner; only getContext is used from it.
                    Hilt_BottomSheetAskArchivePartner partner = (BottomSheetAskArchivePartner) this.target;
                    ShapeAppearance shapeAppearance = ShapeAppearance.builder(partner.getContext(), 0, R.style.CustomShapeAppearanceBottomSheetDialog).build();
                    // The old background must be read before setBackground replaces it, and it
                    // must be a MaterialShapeDrawable, or the cast on the next line throws
                    // ClassCastException.
                    Drawable background = view.getBackground();
                    MaterialShapeDrawable current = (MaterialShapeDrawable) background;
                    MaterialShapeDrawable drawable = new MaterialShapeDrawable(shapeAppearance);
                    // Sets up the elevation overlay from the target's context before the old
                    // elevation is copied onto the new drawable.
                    drawable.initializeElevationOverlay(partner.getContext());
                    drawable.setFillColor(current.getFillColor());
                    drawable.setTintList(current.getTintList());
                    drawable.setElevation(current.getElevation());
                    drawable.setStrokeWidth(current.getStrokeWidth());
                    drawable.setStrokeColor(current.getStrokeColor());
                    ViewCompat.setBackground(view, drawable);
                }
                return;
            // Same inline rebuild as kind 4, with a BottomSheetAskSendMessage supplying the
            // context.
            case 7:
                if (i == 3) {
                    androidx.fragment.app.r fragment = (BottomSheetAskSendMessage) this.target;
                    ShapeAppearance shapeAppearance = ShapeAppearance.builder(fragment.getContext(), 0, R.style.CustomShapeAppearanceBottomSheetDialog).build();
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
            // Same inline rebuild as kind 4, with a BottomSheetChangeLog supplying the context.
            case 8:
                if (i == 3) {
                    androidx.fragment.app.r fragment = (BottomSheetChangeLog) this.target;
                    ShapeAppearance shapeAppearance = ShapeAppearance.builder(fragment.getContext(), 0, R.style.CustomShapeAppearanceBottomSheetDialog).build();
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
            // Kind 9 ignores expansion and reacts only to hiding: when the sheet reaches state 5,
            // cancel is called on the SheetDialog target.
            case 9:
                if (i == 5) {
                    ((SheetDialog) this.target).cancel();
                }
                return;
            case 11:
                if (i == 3) {
                    ViewCompat.setBackground(view, ((BottomSheetFiltersBillList) this.target).createMaterialShapeDrawable(view));
                }
                return;
            // Example: kind 12 with state 3 sets the background to what
            // BottomSheetFiltersBooks.createMaterialShapeDrawable(view) returns; with state 4
            // nothing happens.
            case 12:
                if (i == 3) {
                    ViewCompat.setBackground(view, ((BottomSheetFiltersBooks) this.target).createMaterialShapeDrawable(view));
                }
                return;
            case 13:
                if (i == 3) {
                    ViewCompat.setBackground(view, ((BottomSheetFiltersCheque) this.target).createMaterialShapeDrawable(view));
                }
                return;
            case 14:
                if (i == 3) {
                    ViewCompat.setBackground(view, ((BottomSheetFiltersCustomers) this.target).createMaterialShapeDrawable(view));
                }
                return;
            case 15:
                if (i == 3) {
                    ViewCompat.setBackground(view, ((BottomSheetFiltersLiveBills) this.target).createMaterialShapeDrawable(view));
                }
                return;
            case 16:
                if (i == 3) {
                    ViewCompat.setBackground(view, ((BottomSheetFiltersProducts) this.target).createMaterialShapeDrawable(view));
                }
                return;
            case 17:
                if (i == 3) {
                    ViewCompat.setBackground(view,
                            ((BottomSheetFiltersSharedPartners) this.target).createMaterialShapeDrawable(view));
                }
                return;
            case 18:
                if (i == 3) {
                    ViewCompat.setBackground(view, ((BottomSheetFiltersStore) this.target).createMaterialShapeDrawable(view));
                }
                return;
            case 19:
                if (i == 3) {
                    ViewCompat.setBackground(view, ((BottomSheetJobSelector) this.target).createMaterialShapeDrawable(view));
                }
                return;
            // Kind 20 acts only in onSlide. The other kinds here belong to SheetBackgroundCallback,
            // which their sheets register, so this class ignores their state changes.
            case 0:
            case 1:
            case 2:
            case 5:
            case 6:
            case 10:
            case 22:
            case 23:
            case 20:
                break;
            // Kind 21 repeats the inline rebuild for a BottomSheetListSelector. Its break leaves a
            // switch with nothing after it, so it behaves the same as the return used in the other
            // cases.
            case 21:
                if (i == 3) {
                    androidx.fragment.app.r fragment = (BottomSheetListSelector) this.target;
                    ShapeAppearance shapeAppearance = ShapeAppearance.builder(fragment.getContext(), 0, R.style.CustomShapeAppearanceBottomSheetDialog).build();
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
                break;
            // Same inline rebuild as kind 4, with a BottomSheetReferralHelp supplying the context.
            case 24:
                if (i == 3) {
                    androidx.fragment.app.r fragment = (BottomSheetReferralHelp) this.target;
                    ShapeAppearance shapeAppearance = ShapeAppearance.builder(fragment.getContext(), 0, R.style.CustomShapeAppearanceBottomSheetDialog).build();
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
            case 25:
                if (i == 3) {
                    ViewCompat.setBackground(view, ((BottomSheetReminders) this.target).createMaterialShapeDrawable(view));
                }
                return;
            case 26:
                if (i == 3) {
                    ViewCompat.setBackground(view, ((BottomSheetSingleSelection) this.target).createMaterialShapeDrawable(view));
                }
                return;
            case 27:
                if (i == 3) {
                    ViewCompat.setBackground(view, ((BottomSheetViewBill) this.target).createMaterialShapeDrawable(view));
                }
                return;
            case 28:
                if (i == 3) {
                    ViewCompat.setBackground(view, ((BottomSheetViewInvoice) this.target).createMaterialShapeDrawable(view));
                }
                return;
            // Every kind not listed above, such as 29 or a negative number, lands here and is
            // treated as a BottomSheetViewProductRecordDetail target. Any other target type under
            // such a kind throws ClassCastException when the sheet expands.
            default:
                if (i == 3) {
                    ViewCompat.setBackground(view,
                            ((BottomSheetViewProductRecordDetail) this.target).createMaterialShapeDrawable(view));
                }
                return;
        }
    }
}

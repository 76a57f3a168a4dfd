/*
 * Packs many single-argument function references into one Function1 class, where the selector
 * fixed at construction picks which static function invoke forwards to. invoke casts its argument
 * to the type that target takes and returns the target's result unchanged. Cases 0 to 28 are
 * listed explicitly. Any other selector value, negative ones included, reaches the last target.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.compose.foundation.AndroidExternalSurface_androidKt;
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults;
import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.compose.ui.tooling.animation.AnimationSearch;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.ActivityNavigator;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.compose.components.announcement_dialog.AnnouncementDialogKt;
import net.galrevo.booking.compose.components.custom_textfield.AmountTextFieldKt;
import net.galrevo.booking.compose.components.utils.AnimatedTextFiledErrorKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.section.AddressSheetKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.section.AdditionalCostSectionKt;
import net.galrevo.booking.ui.view.fragments.bankAccount.AddBankTransactionFragment;
import net.galrevo.booking.ui.view.fragments.product.AddProductFragment;

public final class ReferenceInvoker implements Function1 {
    // Picks which of the bundled function references this instance forwards to.
    public final int selector;

    /**
     * The selector cannot change after construction, so each instance always calls the same
     * target.
     */
    public ReferenceInvoker(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // A mismatch between the selector and the argument's runtime type shows up as a
        // ClassCastException from the cast, before the target runs.
        switch (this.selector) {
            case 0:
                return AccessibilityServiceStateProvider_androidKt.c((Lifecycle.a_2) arg);
            case 1:
                return AccessibilityUtilKt.c((FieldSetter) arg);
            case 2:
                return AccessibilityUtilKt.a((FieldSetter) arg);
            case 3:
                return ActivityNavigator.b((Context) arg);
            case 4:
                // Cases 4, 5, 7 to 10, 23, 24 and the default forward to lambda bodies of this
                // app's fragments and composables, named after their enclosing functions.
                return AddBankTransactionFragment.onIgnoredTransactionType$lambda$34((TransactionType) arg);
            case 5:
                return AddProductFragment.setupUnitSpinner$lambda$27((CategoryWithScoreResponse2) arg);
            case 6:
                return AdditionalCostSectionKt.createContentTransform((is) arg);
            case 7:
                return AddressSheetKt.ProvinceCityDropDown$lambda$11$lambda$2((String) arg);
            case 8:
                return AddressSheetKt.ProvinceCityDropDown$lambda$14$lambda$13((String) arg);
            case 9:
                return AmountTextFieldKt.AmountTextField$lambda$31$lambda$30((String) arg);
            case 10:
                return AmountTextFieldKt.AmountTextField$lambda$35$lambda$32((AmountFieldState) arg);
            case 11:
                // Boxed Float and Integer arguments, here and in cases 15, 23 and 24, are cast
                // rather than converted, so passing an Integer where a Float is expected fails.
                return AnchoredDraggableDefaults.a((Float) arg);
            case 12:
                // Cases 12, 13 and 16 to 19 pass the argument uncast, leaving any type check to
                // the target.
                return AnchoredDraggableKt.c(arg);
            case 13:
                return AnchoredDraggableKt.e(arg);
            case 14:
                return AnchoredDraggableKt.b((AnchorsConfigScope) arg);
            case 15:
                return AnchoredDraggableKt.a((Integer) arg);
            case 16:
                return AnchoredDraggableState.b(arg);
            case 17:
                // Cases 17 and 19 call the gestures AnchoredDraggableState by its full name, while
                // 16 and 18 call the imported material3 internal class of the same simple name.
                return androidx.compose.foundation.gestures.AnchoredDraggableState.c(arg);
            case 18:
                return AnchoredDraggableState.d(arg);
            case 19:
                return androidx.compose.foundation.gestures.AnchoredDraggableState.b(arg);
            case 20:
                // The three external-surface cases take a SurfaceView, a Context and a TextureView
                // respectively.
                return AndroidExternalSurface_androidKt.f((SurfaceView) arg);
            case 21:
                return AndroidExternalSurface_androidKt.c((Context) arg);
            case 22:
                return AndroidExternalSurface_androidKt.a((TextureView) arg);
            case 23:
                return AnimatedTextFiledErrorKt.SimpleTextField$lambda$17$lambda$15((Integer) arg);
            case 24:
                return AnimatedTextFiledErrorKt.SimpleTextField$lambda$20$lambda$18((Integer) arg);
            case 25:
                return AnimationSearch.j((AnimationGroup) arg);
            case 26:
                return AnimationSearch.g((AnimationGroup) arg);
            case 27:
                return AnimationSearch.AnimateContentSizeSearch.a((ContextElement2) arg);
            case 28:
                return AnnotatedStringKt.e((AnnotatedTextBuilder) arg);
            default:
                // Reached for selector 29 and for any value outside 0 to 28.
                return AnnouncementDialogKt.AnnouncementQueueDialog$lambda$34$lambda$32((is) arg);
        }
    }
}

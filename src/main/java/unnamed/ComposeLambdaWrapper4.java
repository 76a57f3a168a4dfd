/*
 * Packs up to six captured arguments with a kind so one Function2 class can stand in for five
 * different composable content calls. invoke receives the Composer and an Integer from the caller,
 * then forwards them with the captured values to the function selected by kind. The captured
 * values must have the types that kind casts them to, or invoke throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.compose.components.announcement_dialog.AnnouncementDialogKt;
import net.galrevo.booking.compose.components.customTextField.chipTextFiled.ChipTextFiledKt;
import net.galrevo.booking.ui.product_record.EnterProductComposableKt;
import net.galrevo.booking.ui.product_record.ExitProductComposableKt;
import net.galrevo.booking.ui.product_record.viewmodel.EnterProductViewModel;
import net.galrevo.booking.ui.product_record.viewmodel.ExitProductViewModel;
import net.galrevo.booking.ui.view.fragments.product.ProductsFragment;

public final class ComposeLambdaWrapper4 implements Function2 {
    public final int kind;
    public final Object arg0, arg1, arg2, arg3, arg4, arg5;

    /**
     * Always sets kind 0 and stores its arguments out of declared order (str2 in arg1, function0
     * in arg4), which invoke undoes for case 0 by passing arg0, arg4, arg1, arg5, arg2, arg3, so
     * the dialog content receives them in this constructor's order.
     */
    public ComposeLambdaWrapper4(String str, Function0 function0, String str2, Function0 function02, String str3, String str4) {
        this.kind = 0;
        this.arg0 = str;
        this.arg4 = function0;
        this.arg1 = str2;
        this.arg5 = function02;
        this.arg2 = str3;
        this.arg3 = str4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.arg5;
        Object obj4 = this.arg4;
        Object obj5 = this.arg3;
        Object obj6 = this.arg2;
        Object obj7 = this.arg1;
        Object obj8 = this.arg0;
        // Kinds 0 to 3 select a fixed target; any other kind goes to the products content, with
        // arg0 as the fragment.
        switch (i) {
            case 0:
                return AnnouncementDialogKt.announcementDialogContent((String) obj8, (Function0) obj4, (String) obj7, (Function0) obj3, (String) obj6, (String) obj5, (Composer) obj, (Integer) obj2);
            case 1:
                ValueWithSetter valueWithSetter = (ValueWithSetter) obj8;
                return ChipTextFiledKt.elementsContent(valueWithSetter, (ValueWithSetter) obj7, (Function2) obj6, (ValueWithSetter) obj5, (ValueWithSetter) obj4, (ValueWithSetter) obj3, (Composer) obj, (Integer) obj2);
            case 2:
                return EnterProductComposableKt.EnterProductContent((Modifier) obj8, (FocusManager) obj7, (ValueWithSetter) obj6, (StateHolder4) obj5, (EnterProductViewModel) obj4, (FragmentActivity) obj3, (Composer) obj, (Integer) obj2);
            case 3:
                Modifier modifier2 = (Modifier) obj8;
                return ExitProductComposableKt.ExitProductContent(modifier2, (FocusManager) obj7, (ValueWithSetter) obj6, (StateHolder4) obj5, (ExitProductViewModel) obj4, (FragmentActivity) obj3, (Composer) obj, (Integer) obj2);
            default:
                return ProductsFragment.productsContent((ProductsFragment) obj8, (StateHolder4) obj7, (ProductsScreenState) obj6, (StateHolder4) obj5, (ValueWithSetter) obj4, (ValueWithSetter) obj3, (Composer) obj, (Integer) obj2);
        }
    }

    /**
     * Stores the six values in order as arg0 to arg5 under the given kind.
     */
    public ComposeLambdaWrapper4(
            Object f0, Object f1, Object f2, 
            StateHolder4 f3, Object f4, 
            Object f5, int kind) 
    {
        this.kind = kind;
        this.arg0 = f0;
        this.arg1 = f1;
        this.arg2 = f2;
        this.arg3 = f3;
        this.arg4 = f4;
        this.arg5 = f5;
    }
}

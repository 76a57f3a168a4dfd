/*
 * Restarts one of ten composable branches by replaying the arguments captured when the lambda was
 * created. Each constructor fixes kind and spreads its arguments over four untyped slots, first,
 * second, third and modifier, plus enabled, flags and changedFlags. invoke switches on kind, casts
 * each slot back to the type its target needs, and forwards enabled, flags and changedFlags
 * unchanged together with the Composer and the unboxed changed value; whatever the target returns
 * is returned as is. A slot holding the wrong type for its kind fails with ClassCastException only
 * when invoke runs, not at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderPositions;
import androidx.compose.material3.SliderState;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import net.galrevo.booking.compose.components.custom_textfield.PhoneTextFieldKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.section.SettingItemsKt;
import net.galrevo.booking.ui.onboarding_invocie.composable.add_new_product.OnBoardingAddNewProductScreenKt;
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.OnBoardingInvoiceViewModel;
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.add_new_product.OnBoardingAddNewProductViewModel;
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerListKt;
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.SharedPartnerViewModel;

public final class ComposeScreenLambda3 implements Function2 {
    /**
     * Constructors for kinds 0, 3, 4, 5 and 6 hard-code this value; branches 1, 2, 7, 8 and the
     * default are reachable only through the two constructors that take kind as a parameter.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object modifier;
    public final Object third;
    /**
     * flags and changedFlags come just before the Composer in every branch, with no bits added,
     * while the position of enabled varies with the target.
     */
    public final boolean enabled;
    public final int flags;
    public final int changedFlags;

    /**
     * Builds kind 5: the second parameter becomes the title text and the third the subtitle,
     * because invoke passes third before second to TitleDescriptionItemContent.
     */
    public ComposeScreenLambda3(Modifier modifier, String third, String second, boolean enabled, Function0 first, int flags, int changedFlags) {
        this.kind = 5;
        this.modifier = modifier;
        this.third = third;
        this.second = second;
        this.enabled = enabled;
        this.first = first;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Expects a Composer first and a boxed Integer second; other types throw ClassCastException.
     */
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.kind;
        Object third = this.third;
        Object modifier = this.modifier;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    Function0 onClick = (Function0) first;
                    ImageVector vector = (ImageVector) second;
                    String text = (String) third;
                    Modifier modifier2 = (Modifier) modifier;
                    Composer composer = (Composer) composerValue;
                    // Unboxing through Integer means a changed value of any other Number type
                    // throws; the int is passed as the target's last argument.
                    int intValue = (Integer) changedValue;
                    return DatePickerKt.e(onClick, vector, text, modifier2, enabled, flags, changedFlags, composer, intValue);
                }
            // Kinds 1 and 2 come from the constructor taking a ComposeStateHolder, so that holder
            // is cast to Function3 here and to Function2 in kind 2; third carries the label or
            // drawer content and second the InteractionSource or DrawerState.
            case 1:
                {
                    Function3 content = (Function3) first;
                    Modifier modifier2 = (Modifier) modifier;
                    InteractionSource interactionSource = (InteractionSource) second;
                    Function2 labelContent = (Function2) third;
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    return LabelKt.a(content, modifier2, interactionSource, enabled, labelContent, flags, changedFlags, composer, intValue);
                }
            case 2:
                {
                    Function2 content = (Function2) first;
                    Modifier modifier2 = (Modifier) modifier;
                    DrawerState state = (DrawerState) second;
                    Function2 drawerContent = (Function2) third;
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    return NavigationDrawerKt.g(content, modifier2, state, enabled, drawerContent, flags, changedFlags, composer, intValue);
                }
            // The two view models sit on either side of enabled, in the same order as the kind 3
            // constructor's parameters.
            case 3:
                {
                    Modifier modifier2 = (Modifier) modifier;
                    Function0 onClick = (Function0) first;
                    OnBoardingAddNewProductViewModel model = (OnBoardingAddNewProductViewModel) second;
                    OnBoardingInvoiceViewModel model1 = (OnBoardingInvoiceViewModel) third;
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    return OnBoardingAddNewProductScreenKt.renderScreen(modifier2, onClick, model, enabled, model1, flags, changedFlags, composer, intValue);
                }
            // enabled is second here, and the kind 4 constructor takes its arguments in the same
            // order as this call.
            case 4:
                {
                    Modifier modifier2 = (Modifier) modifier;
                    String text = (String) third;
                    Function0 onClick = (Function0) first;
                    Function1 onValueChange = (Function1) second;
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    return PhoneTextFieldKt.restartPhoneTextField(modifier2, enabled, text, onClick, onValueChange, flags, changedFlags, composer, intValue);
                }
            case 5:
                {
                    Modifier modifier2 = (Modifier) modifier;
                    String text = (String) third;
                    String subtitle = (String) second;
                    Function0 onClick = (Function0) first;
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    return SettingItemsKt.TitleDescriptionItemContent(modifier2, text, subtitle, enabled, onClick, flags, changedFlags, composer, intValue);
                }
            case 6:
                {
                    // The view model is in second and the back handler in first, so the kind 6
                    // constructor's first two parameters land in swapped slots.
                    SharedPartnerViewModel model = (SharedPartnerViewModel) second;
                    Function0 onBack = (Function0) first;
                    Function3 content = (Function3) third;
                    // Kind 6 stores a Function0 in the modifier field, so that field does not
                    // always hold a Modifier.
                    Function0 onAction = (Function0) modifier;
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    return SharedPartnerListKt.renderSharedPartnerList(model, onBack, content, onAction, enabled, flags, changedFlags, composer, intValue);
                }
            // Kinds 7, 8 and the default share one constructor and differ only in what second
            // holds: a SliderState, SliderPositions or RangeSliderState.
            case 7:
                {
                    SliderDefaults defaults = (SliderDefaults) first;
                    SliderState state = (SliderState) second;
                    Modifier modifier2 = (Modifier) modifier;
                    SliderColors colors = (SliderColors) third;
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    return SliderDefaults.f(defaults, state, modifier2, colors, enabled, flags, changedFlags, composer, intValue);
                }
            case 8:
                {
                    SliderDefaults defaults = (SliderDefaults) first;
                    SliderPositions positions = (SliderPositions) second;
                    Modifier modifier2 = (Modifier) modifier;
                    SliderColors colors = (SliderColors) third;
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    return SliderDefaults.w(defaults, positions, modifier2, colors, enabled, flags, changedFlags, composer, intValue);
                }
            // Any kind not matched above, negatives and values over 8 included, lands here, so
            // second must then be a RangeSliderState.
            default:
                {
                    SliderDefaults defaults = (SliderDefaults) first;
                    RangeSliderState state = (RangeSliderState) second;
                    Modifier modifier2 = (Modifier) modifier;
                    SliderColors colors = (SliderColors) third;
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    return SliderDefaults.u(defaults, state, modifier2, colors, enabled, flags, changedFlags, composer, intValue);
                }
        }
    }

    /**
     * General constructor: state goes to first and the Function2 to third; kind is stored as
     * given, and the casts in invoke decide whether these types fit that branch.
     */
    public ComposeScreenLambda3(ComposeStateHolder state, Modifier modifier, Object second, boolean enabled, Function2 third, int flags, int changedFlags, int kind) {
        this.kind = kind;
        this.first = state;
        this.modifier = modifier;
        this.second = second;
        this.enabled = enabled;
        this.third = third;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    public ComposeScreenLambda3(Modifier modifier, Function0 first, OnBoardingAddNewProductViewModel second, boolean enabled, OnBoardingInvoiceViewModel third, int flags, int changedFlags) {
        this.kind = 3;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.third = third;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    public ComposeScreenLambda3(Modifier modifier, boolean enabled, String third, Function0 first, Function1 second, int flags, int changedFlags) {
        this.kind = 4;
        this.modifier = modifier;
        this.enabled = enabled;
        this.third = third;
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Slider constructor: colors goes to third and the state or positions object to second, for
     * whichever of kinds 7, 8 or default is given.
     */
    public ComposeScreenLambda3(SliderDefaults defaults, Object second, Modifier modifier, SliderColors colors, boolean enabled, int flags, int changedFlags, int kind) {
        this.kind = kind;
        this.first = defaults;
        this.second = second;
        this.modifier = modifier;
        this.third = colors;
        this.enabled = enabled;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds kind 0; the slots follow the parameter order, which is also the argument order of the
     * DatePickerKt call.
     */
    public ComposeScreenLambda3(Function0 first, ImageVector second, String third, Modifier modifier, boolean enabled, int flags, int changedFlags) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds kind 6; invoke reads its parameters back as model, onBack, content and onAction.
     */
    public ComposeScreenLambda3(SharedPartnerViewModel second, Function0 first, Function3 third, Function0 modifier, boolean enabled, int flags, int changedFlags) {
        this.kind = 6;
        this.second = second;
        this.first = first;
        this.third = third;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }
}

/*
 * One suspend lambda class serves eight coroutine bodies, chosen by classId, each for a different
 * screen. create builds a fresh instance with the same classId and captures. invoke creates one,
 * runs invokeSuspend once with Unit and returns Unit; no body here returns the suspended marker.
 * Captures live in captured0 to captured3, but what each slot holds differs by case: cases 0, 1
 * and 4 put the coroutine argument in captured0, while the rest receive a captured object there
 * from the four-object constructor.
 */
package unnamed;

import java.util.Objects;
import kotlinx.coroutines.CoroutineScope;

import android.view.View;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.TimePickerKt;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.fragment.app.FragmentActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.feature.income_expense.categorySettings.presentation.viewModel.IncomeExpenseCategorySettingsViewModel;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.CreateInvoiceScreenKt;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct;
import net.galrevo.booking.ui.onboarding_invocie.composable.add_new_product.OnBoardingAddNewProductComposableKt;
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.add_new_product.OnBoardingAddNewProductViewModel;
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedLiveBillsScreenKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerDetailsScreenKt;
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.LiveBillViewModel;

public final class InvoiceScreenSuspendLambda extends SuspendLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    /**
     * Not final. For cases 0, 1 and 4 it is filled after construction with the argument passed to
     * create; for the other cases the four-object constructor sets it.
     */
    public Object captured0;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    /**
     * Three-object form, used for cases 0, 1 and 4. captured0 stays null until create assigns the
     * coroutine argument.
     */
    public InvoiceScreenSuspendLambda(Object obj, Object obj2, Object obj3, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.captured1 = obj;
        this.captured2 = obj2;
        this.captured3 = obj3;
    }

    /**
     * Four-object form, used by cases 2, 3, 5, 6 and 7. Here captured0 is a captured value, and
     * the argument passed to create is not kept.
     */
    public InvoiceScreenSuspendLambda(Object obj, Object obj2, Object obj3, Object obj4, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.captured0 = obj;
        this.captured1 = obj2;
        this.captured2 = obj3;
        this.captured3 = obj4;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Object obj2 = this.captured3;
        Object obj3 = this.captured2;
        Object obj4 = this.captured1;
        // Every case returns a new instance with the same classId and captures, so each run starts
        // from fresh state; the casts fix each case's capture types. Case 0 keeps the preferences
        // object it is given, and cases 1 and 4 keep the scope.
        switch (this.classId) {
            case 0:
                String baseUrl = (String) obj4;
                String websiteToken = (String) obj3;
                SettingsFlow settings = (SettingsFlow) obj2;
                InvoiceScreenSuspendLambda invoiceScreenSuspendLambda = new InvoiceScreenSuspendLambda(baseUrl, websiteToken, settings, continuation, 0);
                invoiceScreenSuspendLambda.captured0 = obj;
                return invoiceScreenSuspendLambda;
            case 1:
                PointerInputScope pointerInputScope = (PointerInputScope) obj4;
                DragModifierState dragModifierState = (DragModifierState) obj3;
                TextFieldSelectionManager manager = (TextFieldSelectionManager) obj2;
                InvoiceScreenSuspendLambda invoiceScreenSuspendLambda2 = new InvoiceScreenSuspendLambda(pointerInputScope, dragModifierState, manager, continuation, 1);
                invoiceScreenSuspendLambda2.captured0 = obj;
                return invoiceScreenSuspendLambda2;
            case 2:
                return new InvoiceScreenSuspendLambda((InvoiceCreationState) this.captured0, (MutableState) obj4, (FragmentActivity) obj3, (CreateInvoiceViewModel) obj2, continuation, 2);
            case 3:
                return new InvoiceScreenSuspendLambda((IncomeExpenseCategorySettingsViewModel) this.captured0, (String) obj4, (String) obj3, (String) obj2, continuation, 3);
            case 4:
                InvoiceCreationState invoiceCreationState = (InvoiceCreationState) obj4;
                Function1 function1 = (Function1) obj3;
                OnBoardingAddNewProductViewModel viewModel = (OnBoardingAddNewProductViewModel) obj2;
                InvoiceScreenSuspendLambda invoiceScreenSuspendLambda3 = new InvoiceScreenSuspendLambda(invoiceCreationState, function1, viewModel, continuation, 4);
                invoiceScreenSuspendLambda3.captured0 = obj;
                return invoiceScreenSuspendLambda3;
            case 5:
                return new InvoiceScreenSuspendLambda((InvoiceCreationState) this.captured0, (LiveBillViewModel) obj4, (MutableState) obj3, (MutableState) obj2, continuation, 5);
            case 6:
                return new InvoiceScreenSuspendLambda((SharedPartnerInfoViewModel) this.captured0, (Function0) obj4, (InvoiceCreationState) obj3, (MutableState) obj2, continuation, 6);
            default:
                // Any classId above 6 lands here and is rebuilt with id 7.
                return new InvoiceScreenSuspendLambda((CompositionSource) this.captured0, (TimePickerState) obj4, (MutableState) obj3, (MutableState) obj2, continuation, 7);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // The branches differ only in the argument's cast: case 0 expects the preferences being
        // edited, and the others expect a coroutine scope. The result of invokeSuspend is dropped,
        // and Unit is returned.
        switch (this.classId) {
            case 0:
                ((InvoiceScreenSuspendLambda) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((InvoiceScreenSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                ((InvoiceScreenSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 3:
                ((InvoiceScreenSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 4:
                ((InvoiceScreenSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 5:
                ((InvoiceScreenSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 6:
                ((InvoiceScreenSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((InvoiceScreenSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        LiveBillStatusIdle liveBillStatusIdle = LiveBillStatusIdle.INSTANCE;
        // unit stays null and is returned only after throwQuirkError in cases 5 and 6; every other
        // path returns Unit.
        Unit unit = null;
        Unit unit2 = Unit.INSTANCE;
        int i2 = this.classId;
        Object obj3 = this.captured3;
        Object obj4 = this.captured2;
        Object obj5 = this.captured1;
        switch (i2) {
            case 0:
                // Case 0 stores four values in the edited preferences: the base URL from
                // captured1, the website token from captured2, and the auth and pubsub tokens from
                // the settings in captured3.
                MutablePreferences edit = (MutablePreferences) this.captured0;
                // throwOnFailure rethrows if the resumed value is a failure result, before any
                // write happens; every case does this first.
                ResultKt.throwOnFailure(obj);
                edit.set(ChatwootPreferenceKeys.BASE_URL, (String) obj5);
                edit.set(ChatwootPreferenceKeys.WEBSITE_TOKEN, (String) obj4);
                SettingsFlow settings = (SettingsFlow) obj3;
                edit.set(ChatwootPreferenceKeys.AUTH_TOKEN, settings.authToken);
                edit.set(ChatwootPreferenceKeys.PUBSUB_TOKEN, settings.pubsubToken);
                return unit2;
            case 1:
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.captured0;
                // Case 1 launches two child coroutines on the scope with the UNDISPATCHED start
                // mode. One handles drag gestures on the drag state, and the other handles the
                // selection manager's input. Both share the same pointer input scope, and the body
                // returns without waiting for either.
                CoroutineStartMode coroutineStartMode = CoroutineStartMode.UNDISPATCHED;
                kotlinx.coroutines.BuildersKt.launch$default(coroutineScope, null, coroutineStartMode, new DragGesturesLambda((PointerInputScope) obj5, (DragModifierState) obj4, null, 0), 1);
                kotlinx.coroutines.BuildersKt.launch$default(coroutineScope, null, coroutineStartMode, new UiSuspendLambda((PointerInputScope) obj5, (TextFieldSelectionManager) obj3, null, 28), 1);
                return unit2;
            case 2:
                ResultKt.throwOnFailure(obj);
                // Case 2 acts only when the flag read from captured0's state is non-null and false
                // and captured1's state holds a view. It then posts a task carrying the activity,
                // view and view model to the view, so the task runs later on the view's thread
                // instead of inside this coroutine.
                Boolean bool = CreateInvoiceScreenKt.CreateInvoiceScreen$lambda$13((InvoiceCreationState) this.captured0).flag;
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    MutableState state = (MutableState) obj5;
                    View view = CreateInvoiceScreenKt.CreateInvoiceScreen$lambda$1(state);
                    if (view != null && !booleanValue) {
                        view.post(new SwitchRunnable2((FragmentActivity) obj4, view, (CreateInvoiceViewModel) obj3, 5));
                    }
                }
                return unit2;
            case 3:
                ResultKt.throwOnFailure(obj);
                ((IncomeExpenseCategorySettingsViewModel) this.captured0).onIntent(new IncomeExpenseSettingsData((String) obj5, (String) obj4, (String) obj3));
                return unit2;
            case 4:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.captured0;
                ResultKt.throwOnFailure(obj);
                // Case 4 sets a title through the callback. When the state holds an edited
                // product, it sends a fixed text followed by the product's name and loads the
                // product into the view model. Otherwise it sends a different fixed text and
                // leaves the view model untouched.
                InvoiceProduct invoiceProduct = OnBoardingAddNewProductComposableKt.OnBoardingAddNewProductComposable$lambda$2((InvoiceCreationState) obj5).editedProduct;
                Function1 function1 = (Function1) obj4;
                if (invoiceProduct != null) {
                    OnBoardingAddNewProductViewModel onBoardingAddNewProductViewModel = (OnBoardingAddNewProductViewModel) obj3;
                    function1.invoke("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0645\u062d\u0635\u0648\u0644 " + invoiceProduct.getProductName());
                    onBoardingAddNewProductViewModel.onEditedProductLoaded(invoiceProduct);
                } else {
                    function1.invoke("\u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0645\u062d\u0635\u0648\u0644 \u0628\u0631\u0627\u06cc \u0641\u0631\u0648\u0634");
                }
                return unit2;
            case 5:
                ResultKt.throwOnFailure(obj);
                // Case 5 acts only on a success status. It stores the bill detail in one state,
                // sets the other state to true, and then clears the status in the view model.
                // Loading, idle, error and null statuses change nothing.
                LiveBillStatus liveBillStatus = SharedLiveBillsScreenKt.SharedLiveBillsScreen$lambda$12((InvoiceCreationState) this.captured0).liveBillDetailsState;
                if (liveBillStatus != null) {
                    LiveBillViewModel liveBillViewModel = (LiveBillViewModel) obj5;
                    MutableState state2 = (MutableState) obj4;
                    MutableState state3 = (MutableState) obj3;
                    if (liveBillStatus instanceof LiveBillStatusLoading) {
                        return unit2;
                    }
                    if (liveBillStatus.equals(liveBillStatusIdle)) {
                        return unit2;
                    }
                    if (liveBillStatus instanceof LiveBillStatusError) {
                        return unit2;
                    }
                    if (liveBillStatus instanceof LiveBillStatusSuccess) {
                        SharedLiveBillsScreenKt.SharedLiveBillsScreen$lambda$7(state2, (SharedBillDetail) ((LiveBillStatusSuccess) liveBillStatus).data);
                        SharedLiveBillsScreenKt.SharedLiveBillsScreen$lambda$4(state3, true);
                        liveBillViewModel.clearLiveBillDetailsState();
                        return unit2;
                    }
                    // A status of any other type goes to throwQuirkError, and the body returns
                    // null instead of Unit.
                    ExceptionUtils.throwQuirkError();
                    return unit;
                }
                return unit2;
            case 6:
                ResultKt.throwOnFailure(obj);
                // Case 6 reads its status through captured2. On success only, it sets the state in
                // captured3 to false, clears the view model's info value and then calls the
                // callback. Loading, idle, error and null statuses do nothing.
                LiveBillStatus partnerStatus = SharedPartnerDetailsScreenKt.SharedPartnerDetailsScreen$lambda$5((InvoiceCreationState) obj4);
                if (partnerStatus instanceof LiveBillStatusLoading) {
                    return unit2;
                }
                if (Objects.equals(partnerStatus, liveBillStatusIdle)) {
                    return unit2;
                }
                if (partnerStatus instanceof LiveBillStatusError) {
                    return unit2;
                }
                if (partnerStatus instanceof LiveBillStatusSuccess) {
                    SharedPartnerDetailsScreenKt.SharedPartnerDetailsScreen$lambda$4((MutableState) obj3, false);
                    ((SharedPartnerInfoViewModel) this.captured0).mutableInfo.setValue(null);
                    ((Function0) obj5).invoke();
                    return unit2;
                } else if (partnerStatus != null) {
                    ExceptionUtils.throwQuirkError();
                    return unit;
                }
                return unit2;
            default:
                ResultKt.throwOnFailure(obj);
                // Case 7: the flag in captured0 skips the first run, because it is set to true
                // only at the end. On each later run, the hour and minute text states are
                // refreshed from the time picker state. For example, on the first run the value is
                // not true, so nothing is copied and the value becomes true; on the second run
                // both texts are rewritten.
                CompositionSource compositionSource = (CompositionSource) this.captured0;
                if (Objects.equals(compositionSource.value, Boolean.TRUE)) {
                    TimePickerState timePickerState = (TimePickerState) obj5;
                    TimePickerKt.TimeInputImpl$lambda$19((MutableState) obj4, TimePickerKt.TimeInputImpl$hourTextValue(timePickerState));
                    TimePickerKt.TimeInputImpl$lambda$23((MutableState) obj3, TimePickerKt.TimeInputImpl$minuteTextValue(timePickerState));
                }
                compositionSource.value = Boolean.TRUE;
                return unit2;
        }
    }
}

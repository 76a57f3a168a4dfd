/*
 * Serves as a single four-argument slot function for five composable content lambdas, chosen by
 * variant. Each case casts the captured target and argument to the types its callee expects. It
 * then passes along the animated-content scope, a per-call value (a back-stack entry, a Boolean or
 * a category entry), the composer and an Integer. Two constructors fill target and argument in
 * opposite orders.
 */
package unnamed;

import android.content.Context;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.compose.components.paymenttype.PaymentTypeBottomSheetKt;
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.category.IncomeExpenseCategorySelectorKt;
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceNavigationKt;
import net.galrevo.booking.ui.sharedpartner_compose.navigation.SharedPartnerNavHostKt;
import net.galrevo.booking.ui.sharedpartner_compose.utils.DecimalOverallStatusKt;

public final class ComposeScreenLambda implements ComposeSlotFunction {
    public final int variant;
    public final Object target;
    public final Object argument;

    /**
     * This constructor stores obj as target and obj2 as argument.
     */
    public ComposeScreenLambda(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Any variant of 4 or more falls through to the partner list screen.
        switch (this.variant) {
            case 0:
                return BillInvoiceNavigationKt.addNewProductComposable$lambda$0((NavController2) this.target, (String) this.argument, (AnimatedContentScopeRef) obj, (NavBackStackEntry) obj2, (ComposerRef) obj3, (Integer) obj4);
            case 1:
                return DecimalOverallStatusKt.leftStatusContent((DecimalOverallStatusUiData) this.target, (String) this.argument, (AnimatedContentScopeRef) obj, (Boolean) obj2, (ComposerRef) obj3, (Integer) obj4);
            case 2:
                return IncomeExpenseCategorySelectorKt.renderCategoryContent((Function1) this.target, (IncomeExpenseCategoryType) this.argument, (AnimatedContentScopeRef) obj, (CategoryEntry) obj2, (ComposerRef) obj3, (Integer) obj4);
            case 3:
                // Here argument is passed before target, so it must be the String and target the
                // Function1.
                return PaymentTypeBottomSheetKt.paymentTypeContent((String) this.argument, (Function1) this.target, (AnimatedContentScopeRef) obj, (Boolean) obj2, (ComposerRef) obj3, (Integer) obj4);
            default:
                // Here argument must be a Context and target a NavController2, or the casts throw
                // ClassCastException.
                return SharedPartnerNavHostKt.partnerListScreenContent$lambda$0((Context) this.argument, (NavController2) this.target, (AnimatedContentScopeRef) obj, (NavBackStackEntry) obj2, (ComposerRef) obj3, (Integer) obj4);
        }
    }

    /**
     * The boolean is not read, and its value is ignored. Unlike the other constructor, obj goes to
     * argument and obj2 to target.
     */
    public ComposeScreenLambda(int i, Object obj, boolean marker, Object obj2) {
        this.variant = i;
        this.argument = obj;
        this.target = obj2;
    }
}

/*
 * Holds twelve values captured at construction. When Compose invokes it with a composer and a
 * changed-flags integer, it passes all twelve in a fixed order, plus those two arguments, to
 * BankAccountsArchivedScreenKt.composeAccountsScreenBody and returns that call's result.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.ui.view.compose.BankAccountsArchivedScreenKt;

public final class BankAccountsArchivedLambda implements Function2 {
    public final PaddingValues2 state;
    public final Flow2 viewModel;
    public final StateHolder4 onAction;
    public final AnnotatedString text;
    public final StateHolder4 onClick;
    public final StateHolder4 onLongClick;
    public final LazyPagingItems pagingItems;
    public final StateHolder4 onDismiss;
    public final StateHolder4 onConfirm;
    public final StateHolder4 onCancel;
    public final String title;
    public final ValueWithSetter navigation;

    /**
     * The parameter order differs from both the field order and the argument order in invoke.
     * Several parameters also land in fields with other names: bankId goes to onClick, fka to
     * onLongClick, nid to onDismiss, selected to onConfirm and colorARGB to onCancel. Match call
     * sites by position in this body.
     */
    public BankAccountsArchivedLambda(Flow2 viewmodel, ValueWithSetter navController, PaddingValues2 paddingValues, StateHolder4 onAction, StateHolder4 bankId, StateHolder4 fka, StateHolder4 nid, StateHolder4 selected, StateHolder4 colorARGB, AnnotatedString searchQuery, LazyPagingItems accounts, String name) {
        this.state = paddingValues;
        this.viewModel = viewmodel;
        this.onAction = onAction;
        this.text = searchQuery;
        this.onClick = bankId;
        this.onLongClick = fka;
        this.pagingItems = accounts;
        this.onDismiss = nid;
        this.onConfirm = selected;
        this.onCancel = colorARGB;
        this.title = name;
        this.navigation = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any argument other than a Composer2 and an Integer fails the cast with
        // ClassCastException, and a null second argument throws NullPointerException when it is
        // unboxed.
        Composer2 composer = (Composer2) obj;
        int changed = (Integer) obj2;
        return BankAccountsArchivedScreenKt.composeAccountsScreenBody(
            this.state, this.viewModel, this.onAction, this.text, this.onClick, this.onLongClick,
            this.pagingItems, this.onDismiss, this.onConfirm, this.onCancel, this.title,
            this.navigation, composer, changed
        );
    }
}

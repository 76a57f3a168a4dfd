/*
 * Runs one of several bank-account adapter steps on a BankAccountComponent as a coroutine body,
 * with the step picked by variant. Calling invoke with a scope and a continuation makes a fresh
 * copy through create and runs invokeSuspend on that copy at once with Unit, so each run gets its
 * own instance carrying the same component, items and variant. Variant 1 builds and assigns the
 * adapter, variant 0 pushes new items into an adapter that must already exist, and every other
 * value loads defaults and configures the adapter. No branch suspends, so each run finishes in one
 * step.
 */
package unnamed;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.BankAccountComponent;

public final class BankAccountInitCoroutine extends SuspendBlock implements Function2 {
    /**
     * Selects the branch in invoke, create and invokeSuspend; 0 and 1 have their own behavior,
     * while 2 and every other value share the init-with-defaults path.
     */
    public final int variant;
    public final BankAccountComponent component;
    /**
     * Raw list for the adapter; create hands this same reference to each copy instead of copying
     * the list.
     */
    public final List items;

    public BankAccountInitCoroutine(BankAccountComponent bankAccountComponent, List list, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.component = bankAccountComponent;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScopeHandle coroutineScope = (CoroutineScopeHandle) obj;
        Continuation continuation = (Continuation) obj2;
        // All four branches do the same thing; the scope is only cast here, and create ignores it.
        switch (this.variant) {
            case 0:
                ((BankAccountInitCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((BankAccountInitCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                ((BankAccountInitCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((BankAccountInitCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies keep the variant, except that any value outside 0 to 2 becomes 3, which
        // invokeSuspend still sends to its default branch; for example variant 7 yields a copy
        // with variant 3 and the same behavior.
        switch (this.variant) {
            case 0:
                return new BankAccountInitCoroutine(this.component, this.items, continuation, 0);
            case 1:
                return new BankAccountInitCoroutine(this.component, this.items, continuation, 1);
            case 2:
                return new BankAccountInitCoroutine(this.component, this.items, continuation, 2);
            default:
                return new BankAccountInitCoroutine(this.component, this.items, continuation, 3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                // Rethrows when the resumed value is a failure result, so none of the UI work
                // below runs after an error.
                ResultKt.throwOnFailure(obj);
                FilterableArrayAdapter adapter = this.component.adapterBankAccount;
                // Variant 0 needs adapterBankAccount to have been assigned first, for example by
                // variant 1; if it is unset, the branch stops through
                // NullChecks.throwUninitialized, and the following throw makes sure nothing after
                // it runs.
                if (adapter == null) {
                    NullChecks.throwUninitialized("adapterBankAccount");
                    throw null;
                }
                // The items are replaced before notifyDataSetChanged so that the dropdown redraws
                // from the new list.
                adapter.updateItems(this.items);
                BaseAdapter baseAdapter = this.component.adapterBankAccount;
                if (baseAdapter == null) {
                    NullChecks.throwUninitialized("adapterBankAccount");
                    throw null;
                }
                baseAdapter.notifyDataSetChanged();
                // Opens the dropdown only when it isn't already showing, so a refresh while it is
                // open leaves the popup as it is.
                if (!this.component.binding.bankAccountDropdown.isPopupShowing()) {
                    this.component.binding.bankAccountDropdown.showDropDown();
                }
                this.component.getTAG();
                boolean isPopupShowing = this.component.binding.bankAccountDropdown.isPopupShowing();
                return unit;
            case 1:
                SuspendState suspendState2 = SuspendState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                BankAccountComponent bankAccountComponent = this.component;
                Context context = bankAccountComponent.getContext();
                // Builds a new adapter on the component's context with the model_bank row layout
                // and these items, replacing any earlier one; assigning it first means any read of
                // adapterBankAccount in the configure call that follows sees the new adapter.
                bankAccountComponent.adapterBankAccount = new FilterableArrayAdapter(context, R.layout.model_bank, this.items, new ReducerLambda(24), new BankAccountItemCallback(this.component, 1));
                this.component.configureBankAccountAdapter();
                return unit;
            case 2:
                SuspendState suspendState3 = SuspendState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Defaults are loaded from the items before the adapter is configured; the default
                // branch runs this same sequence.
                this.component.initAdapterWithDefaultValue(this.items);
                this.component.configureBankAccountAdapter();
                return unit;
            default:
                SuspendState suspendState4 = SuspendState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.component.initAdapterWithDefaultValue(this.items);
                this.component.configureBankAccountAdapter();
                return unit;
        }
    }
}

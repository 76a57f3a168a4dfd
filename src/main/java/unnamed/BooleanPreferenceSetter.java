/*
 * One class serves eight suspend lambdas that each write the captured boolean into one preference
 * key, with keyIndex choosing the key and the branch. A call goes through invoke, which calls
 * create to make a fresh copy holding the same flag and index and the incoming argument in L$0,
 * then runs invokeSuspend on that copy. Index 0 edits a MutablePreferences in place and yields
 * Unit. Every other index takes a PreferencesSnapshot, copies it to mutable preferences, sets one
 * key there and returns that copy. No branch actually suspends.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class BooleanPreferenceSetter extends SuspendLambdaBase implements Function2 {
    /**
     * The value every copy writes, passed unchanged from this instance into each copy made by
     * create.
     */
    public final boolean $enabled;
    /**
     * Argument of the current call, filled in by create before invokeSuspend reads it: a
     * MutablePreferences for index 0 and a PreferencesSnapshot for every other index.
     */
    public Object L$0;
    /**
     * Chooses the key: 0 to 6 each map to the key named in that branch of invokeSuspend, and any
     * other value acts as the last (reminder) key.
     */
    public final int keyIndex;

    public BooleanPreferenceSetter(boolean z, Continuation continuation, int i) {
        // Arity 2 matches Function2, whose two arguments are the receiver and the continuation.
        super(2, continuation);
        this.keyIndex = i;
        this.$enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance is returned instead of this, so the argument lands in the copy's L$0 and
        // this instance can be invoked again without its state changing.
        switch (this.keyIndex) {
            case 0:
                BooleanPreferenceSetter booleanPreferenceSetter = new BooleanPreferenceSetter(this.$enabled, continuation, 0);
                booleanPreferenceSetter.L$0 = obj;
                return booleanPreferenceSetter;
            case 1:
                BooleanPreferenceSetter booleanPreferenceSetter2 = new BooleanPreferenceSetter(this.$enabled, continuation, 1);
                booleanPreferenceSetter2.L$0 = obj;
                return booleanPreferenceSetter2;
            case 2:
                BooleanPreferenceSetter booleanPreferenceSetter3 = new BooleanPreferenceSetter(this.$enabled, continuation, 2);
                booleanPreferenceSetter3.L$0 = obj;
                return booleanPreferenceSetter3;
            case 3:
                BooleanPreferenceSetter booleanPreferenceSetter4 = new BooleanPreferenceSetter(this.$enabled, continuation, 3);
                booleanPreferenceSetter4.L$0 = obj;
                return booleanPreferenceSetter4;
            case 4:
                BooleanPreferenceSetter booleanPreferenceSetter5 = new BooleanPreferenceSetter(this.$enabled, continuation, 4);
                booleanPreferenceSetter5.L$0 = obj;
                return booleanPreferenceSetter5;
            case 5:
                BooleanPreferenceSetter booleanPreferenceSetter6 = new BooleanPreferenceSetter(this.$enabled, continuation, 5);
                booleanPreferenceSetter6.L$0 = obj;
                return booleanPreferenceSetter6;
            case 6:
                BooleanPreferenceSetter booleanPreferenceSetter7 = new BooleanPreferenceSetter(this.$enabled, continuation, 6);
                booleanPreferenceSetter7.L$0 = obj;
                return booleanPreferenceSetter7;
            // Any index above 6, or below 0, is normalized to 7 in the copy; invokeSuspend's
            // default branch then handles it.
            default:
                BooleanPreferenceSetter booleanPreferenceSetter8 = new BooleanPreferenceSetter(this.$enabled, continuation, 7);
                booleanPreferenceSetter8.L$0 = obj;
                return booleanPreferenceSetter8;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.keyIndex;
        Unit unit = Unit.INSTANCE;
        // The first argument is cast according to the index: MutablePreferences for case 0 and
        // PreferencesSnapshot otherwise, so a mismatched type fails with ClassCastException.
        switch (i) {
            case 0:
                MutablePreferences mutablePreferences = (MutablePreferences) obj;
                BooleanPreferenceSetter booleanPreferenceSetter = (BooleanPreferenceSetter) create(mutablePreferences, (Continuation) obj2);
                // The result of invokeSuspend is dropped and Unit returned, because this branch's
                // effect is the in-place edit of the receiver.
                booleanPreferenceSetter.invokeSuspend(unit);
                return unit;
            case 1:
                // These branches return what invokeSuspend returns, which is the new
                // MutablePreferences carrying the change.
                return ((BooleanPreferenceSetter) create((PreferencesSnapshot) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 2:
                return ((BooleanPreferenceSetter) create((PreferencesSnapshot) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 3:
                return ((BooleanPreferenceSetter) create((PreferencesSnapshot) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 4:
                return ((BooleanPreferenceSetter) create((PreferencesSnapshot) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 5:
                return ((BooleanPreferenceSetter) create((PreferencesSnapshot) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 6:
                return ((BooleanPreferenceSetter) create((PreferencesSnapshot) obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                return ((BooleanPreferenceSetter) create((PreferencesSnapshot) obj, (Continuation) obj2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferencesConvertToPreferences;
        int i = this.keyIndex;
        boolean z = this.$enabled;
        Object obj2 = this.L$0;
        switch (i) {
            case 0:
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value is a failed Result; invoke passes Unit, so on that
                // path it returns normally.
                ResultKt.throwOnFailure(obj);
                ((MutablePreferences) obj2).set(ChatwootPreferenceKeys.IS_CHATWOOT_ENABLED, z);
                return Unit.INSTANCE;
            case 1:
                SuspendState suspendState2 = SuspendState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The snapshot itself is left untouched: its mutable copy gets the key and is
                // handed back through the shared local declared above.
                MutablePreferences mutablePreferencesConvertToPreferences2 = ((PreferencesSnapshot) obj2).toMutablePreferences();
                PreferenceKey is_chatwoot_enabled_key = PreferenceKeys2.IS_CHATWOOT_ENABLED_KEY;
                mutablePreferencesConvertToPreferences2.set(is_chatwoot_enabled_key, z);
                mutablePreferencesConvertToPreferences = mutablePreferencesConvertToPreferences2;
                break;
            case 2:
                SuspendState suspendState3 = SuspendState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutablePreferences mutablePreferencesConvertToPreferences3 = ((PreferencesSnapshot) obj2).toMutablePreferences();
                PreferenceKey is_expense_enabled_key = PreferenceKeys2.IS_EXPENSE_ENABLED_KEY;
                mutablePreferencesConvertToPreferences3.set(is_expense_enabled_key, z);
                mutablePreferencesConvertToPreferences = mutablePreferencesConvertToPreferences3;
                break;
            case 3:
                SuspendState suspendState4 = SuspendState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutablePreferences mutablePreferencesConvertToPreferences4 = ((PreferencesSnapshot) obj2).toMutablePreferences();
                PreferenceKey is_income_enabled_key = PreferenceKeys2.IS_INCOME_ENABLED_KEY;
                mutablePreferencesConvertToPreferences4.set(is_income_enabled_key, z);
                mutablePreferencesConvertToPreferences = mutablePreferencesConvertToPreferences4;
                break;
            case 4:
                SuspendState suspendState5 = SuspendState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutablePreferences mutablePreferencesConvertToPreferences5 = ((PreferencesSnapshot) obj2).toMutablePreferences();
                PreferenceKey is_transference_enabled_key = PreferenceKeys2.IS_TRANSFERENCE_ENABLED_KEY;
                mutablePreferencesConvertToPreferences5.set(is_transference_enabled_key, z);
                mutablePreferencesConvertToPreferences = mutablePreferencesConvertToPreferences5;
                break;
            case 5:
                SuspendState suspendState6 = SuspendState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutablePreferences mutablePreferencesConvertToPreferences6 = ((PreferencesSnapshot) obj2).toMutablePreferences();
                PreferenceKey is_business_enabled_key = PreferenceKeys2.IS_BUSINESS_ENABLED_KEY;
                mutablePreferencesConvertToPreferences6.set(is_business_enabled_key, z);
                mutablePreferencesConvertToPreferences = mutablePreferencesConvertToPreferences6;
                break;
            case 6:
                SuspendState suspendState7 = SuspendState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutablePreferences mutablePreferencesConvertToPreferences7 = ((PreferencesSnapshot) obj2).toMutablePreferences();
                PreferenceKey is_budget_enabled_key = PreferenceKeys2.IS_BUDGET_ENABLED_KEY;
                mutablePreferencesConvertToPreferences7.set(is_budget_enabled_key, z);
                mutablePreferencesConvertToPreferences = mutablePreferencesConvertToPreferences7;
                break;
            default:
                SuspendState suspendState8 = SuspendState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutablePreferences mutablePreferencesConvertToPreferences8 = ((PreferencesSnapshot) obj2).toMutablePreferences();
                PreferenceKey is_reminder_enabled_key = PreferenceKeys2.IS_REMINDER_ENABLED_KEY;
                mutablePreferencesConvertToPreferences8.set(is_reminder_enabled_key, z);
                mutablePreferencesConvertToPreferences = mutablePreferencesConvertToPreferences8;
                break;
        }
        // Reached only by cases 1 through default, since case 0 has already returned.
        return mutablePreferencesConvertToPreferences;
    }
}

/*
 * Two-argument suspend lambda whose kind picks one of four actions using amount. Kinds 0 and 1
 * write amount as a Long into MutablePreferences under the config fetched-at or TTL key. Kind 2
 * scrolls an nl8 by amount, and any other kind calls a on an rm3 with 1.0f, 0.0f and amount. The
 * receiver arrives as the first argument and is held in target.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PreferenceLongUpdate
extends SuspendLambda
implements Function2 {
    public final int kind;
    public final long amount;
    public Object target;

    /**
     * An instance built directly has a null target; only copies made by create receive one, so
     * invokeSuspend must run on such a copy.
     */
    public PreferenceLongUpdate(long amount, Continuation continuation, int kind) {
        this.kind = kind;
        this.amount = amount;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Each copy keeps amount and kind, except that any kind other than 0, 1 or 2 becomes 3,
        // which runs the same default branch. For example, kind 5 or -1 copies as kind 3.
        switch (this.kind) {
            default: {
                PreferenceLongUpdate preferenceLongUpdate = new PreferenceLongUpdate(this.amount, continuation, 3);
                preferenceLongUpdate.target = object;
                return preferenceLongUpdate;
            }
            case 2: {
                PreferenceLongUpdate preferenceLongUpdate = new PreferenceLongUpdate(this.amount, continuation, 2);
                preferenceLongUpdate.target = object;
                return preferenceLongUpdate;
            }
            case 1: {
                PreferenceLongUpdate object2 = new PreferenceLongUpdate(this.amount, continuation, 1);
                object2.target = object;
                return object2;
            }
            case 0: 
        }
        PreferenceLongUpdate update = new PreferenceLongUpdate(this.amount, continuation, 0);
        update.target = object;
        return update;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Every branch builds a fresh copy and runs it at once with Unit. Since no branch of
        // invokeSuspend suspends, the work finishes before Unit is returned.
        switch (this.kind) {
            default: {
                Unit unit = Unit.INSTANCE;
                ((PreferenceLongUpdate)this.create(object, (Continuation)object2)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                Unit unit = Unit.INSTANCE;
                ((PreferenceLongUpdate)this.create(object, (Continuation)object2)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                Unit unit = Unit.INSTANCE;
                ((PreferenceLongUpdate)this.create(object, (Continuation)object2)).invokeSuspend(unit);
                return unit;
            }
            case 0: 
        }
        Unit unit = Unit.INSTANCE;
        ((PreferenceLongUpdate)this.create(object, (Continuation)object2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.kind) {
            default: {
                // throwOnFailure rethrows the exception when the resumed value is a failed Result,
                // before the target is touched.
                ResultKt.throwOnFailure(object);
                ((rm3)this.target).a(1.0f, 0.0f, this.amount);
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(object);
                ((nl8)this.target).scrollBy_OzD1aCk(this.amount, 1);
                return Unit.INSTANCE;
            }
            case 1: {
                MutablePreferences preferences = (MutablePreferences)this.target;
                ResultKt.throwOnFailure(object);
                preferences.set(ChatwootPreferenceKeys.CHATWOOT_CONFIG_TTL, Long.valueOf(this.amount));
                return Unit.INSTANCE;
            }
            case 0: 
        }
        MutablePreferences preferences = (MutablePreferences)this.target;
        ResultKt.throwOnFailure(object);
        preferences.set(ChatwootPreferenceKeys.CHATWOOT_CONFIG_FETCHED_AT, Long.valueOf(this.amount));
        return Unit.INSTANCE;
    }
}

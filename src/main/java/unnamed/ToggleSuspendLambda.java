package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.material.SwitchKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.feature.income_expense.categories.presentation.components.category.IncomeExpenseCategorySelectorKt;

/**
 * One suspend lambda class serves three call sites, chosen by kind. The untyped fields hold
 * different types per kind, so every cast in create and invokeSuspend must match the constructor
 * that set that kind.
 */
public final class ToggleSuspendLambda extends SuspendLambdaBase implements Function2 {
    public boolean flag;
    public Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * Kind 0 fixes flag at construction. first holds a Function1, second a Function0, and third
     * the state handed to the category selector.
     */
    public ToggleSuspendLambda(boolean flag, Function1 function1, Function0 function0, ValueWithSetter value1, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.flag = flag;
        this.first = function1;
        this.second = function0;
        this.third = value1;
    }

    /**
     * Kind 1 leaves flag unset here. create fills it from each call's Boolean argument.
     */
    public ToggleSuspendLambda(StateHolder4 value1, StateHolder4 value2, ValueWithSetter value, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.first = value1;
        this.second = value2;
        this.third = value;
    }

    /**
     * Kind 2 leaves first unset until create stores the scope argument in it.
     */
    public ToggleSuspendLambda(TextFieldSelectionState textFieldSelectionState, PointerInputScope2 suspendPointerInputElement22, boolean z, Continuation continuation) {
        super(2, continuation);
        this.kind = 2;
        this.second = textFieldSelectionState;
        this.third = suspendPointerInputElement22;
        this.flag = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        final int kind = this.kind;
        final Object third = this.third;
        final Object second = this.second;
        switch (kind) {
            case 0:
                return new ToggleSuspendLambda(flag, (Function1) first, (Function0) second, (ValueWithSetter) third, continuation);
            case 1:
                final ToggleSuspendLambda switchLambda = new ToggleSuspendLambda((StateHolder4) first, (StateHolder4) second, (ValueWithSetter) third, continuation);
                // The Boolean argument becomes flag, so each invocation compares a new value. A
                // non-Boolean argument throws ClassCastException.
                switchLambda.flag = ((Boolean) obj).booleanValue();
                return switchLambda;
            default:
                final ToggleSuspendLambda selectionLambda = new ToggleSuspendLambda((TextFieldSelectionState) second, (PointerInputScope2) third, flag, continuation);
                // invokeSuspend later reads the scope argument back from first.
                selectionLambda.first = obj;
                return selectionLambda;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Kinds 0 and 1 discard the result of invokeSuspend and return Unit. Only kind 2
            // returns what invokeSuspend produced.
            case 0:
                ((ToggleSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((Boolean) obj).booleanValue();
                ((ToggleSuspendLambda) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                return ((ToggleSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        final Object third = this.third;
        final Object second = this.second;
        switch (kind) {
            case 0:
                SuspendState coroutineSuspended = SuspendState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // A false flag makes this a no-op. A true flag sets the selector state to true,
                // then calls the Function1 and the Function0, in that order.
                if (flag) {
                    IncomeExpenseCategorySelectorKt.IncomeExpenseCategorySelector$lambda$2((ValueWithSetter) third, true);
                    ((Function1) this.first).invoke("");
                    ((Function0) second).invoke();
                }
                return unit;
            case 1:
                SuspendState coroutineSuspended2 = SuspendState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                boolean flag = this.flag;
                final StateHolder4 third2 = (StateHolder4) first;
                // Nothing changes when the new value equals the value read from first.
                if (flag != SwitchKt.Switch$lambda$8(third2)) {
                    final Function1 function1 = SwitchKt.Switch$lambda$7(((StateHolder4) second));
                    // The callback read from second may be null. In that case only the toggle
                    // below runs.
                    if (function1 != null) {
                        function1.invoke(Boolean.valueOf(flag));
                    }
                    // The boolean in third is inverted whether or not a callback was found.
                    SwitchKt.Switch$lambda$4(((ValueWithSetter) third), !SwitchKt.Switch$lambda$3(((ValueWithSetter) third)));
                }
                return unit;
            default:
                SuspendState coroutineSuspended3 = SuspendState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final CoroutineScope coroutineScope = (CoroutineScope) first;
                final CoroutineStartMode undispatched = CoroutineStartMode.UNDISPATCHED;
                final TextFieldSelectionState textFieldSelectionState = (TextFieldSelectionState) second;
                final PointerInputScope2 pointerInputScope = (PointerInputScope2) third;
                // All three calls get the same scope, CoroutineStartMode.UNDISPATCHED, and a block
                // built from the selection state and pointer scope.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, undispatched, new SelectionTapCoroutine(textFieldSelectionState, pointerInputScope, null, 4));
                // Only this second call's result gets a completion handler.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, undispatched, new androidx.compose.foundation.text.input.internal.selection.e(textFieldSelectionState, pointerInputScope, this.flag, null)).invokeOnCompletion(new SelectionCompletionHandler(textFieldSelectionState, 2));
                // The third call's result is the value of the whole lambda.
                return kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, undispatched, new StateMachineLambda(textFieldSelectionState, pointerInputScope, this.flag, null, 6));
        }
    }
}

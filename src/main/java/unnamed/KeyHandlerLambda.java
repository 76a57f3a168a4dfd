package unnamed;

import android.view.KeyEvent;

import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.ui.input.key.Key_androidKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;

/**
 * Three handlers share these fields. The meaning of first, second, third and flag depends on kind,
 * which is set by the constructor used.
 */
public final class KeyHandlerLambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;

    public KeyHandlerLambda(String text, Function0 onPrimarySingleClick, boolean ignorePrimary, ValueWithSetter ignorePrimaryThisClick) {
        this.kind = 0;
        this.first = text;
        this.second = onPrimarySingleClick;
        this.flag = ignorePrimary;
        this.third = ignorePrimaryThisClick;
    }

    @Override
    public final Object invoke(Object event) {
        switch (this.kind) {
            case 0:
                KeyEvent keyEvent = ((KeyHandlerLambda2) event).nativeEvent;
                ValueWithSetter valueWithSetter = (ValueWithSetter) this.third;
                Function0 function0 = (Function0) this.second;
                String str = (String) this.first;
                // A click key on any type other than "PrimaryEditable" runs the callback but does
                // not consume the event; control falls through to the checks below. For
                // "PrimaryEditable", only Enter or Space runs it, and the event is consumed.
                if (ExposedDropdownMenuKt._access$isClick_ZmokQxo(keyEvent)) {
                    if (!safeEquals.safeEquals(str, "PrimaryEditable")) {
                        function0.invoke();
                    } else if (ExposedDropdownMenuKt._access$isEnterMinusSpacebar_ZmokQxo(keyEvent)) {
                        function0.invoke();
                        return Boolean.TRUE;
                    }
                }
                // For "PrimaryEditable" with flag set, the trigger key or an up or down key marks
                // this click as ignored and consumes the event. Every other path resets the mark
                // to false and passes the event on.
                if (safeEquals.safeEquals(str, "PrimaryEditable") && this.flag && (KeyConstants.matches(BackPressBinder.keyOf(keyEvent), KeyConstants.TRIGGER_KEY) || KeyConstants.matches(Key_androidKt.Key(keyEvent.getKeyCode()), KeyConstants.DIRECTION_DOWN) || KeyConstants.matches(Key_androidKt.Key(keyEvent.getKeyCode()), KeyConstants.DIRECTION_UP))) {
                    valueWithSetter.setValue(Boolean.TRUE);
                    return Boolean.TRUE;
                }
                valueWithSetter.setValue(Boolean.FALSE);
                return Boolean.FALSE;
            case 1:
                // kind 1 forwards to KotlinTypeFactory with the event as the refiner.
                return KotlinTypeFactory.accessor$KotlinTypeFactory$lambda0((TypeConstructorRef) this.first, (List) this.second, (TypeAttributes) this.third, this.flag, (RefinerHandle) event);
            default:
                KeyEvent keyEvent2 = ((KeyHandlerLambda2) event).nativeEvent;
                // Down while collapsed and flag false passes an ExpandSearchBarTask to the scope
                // and consumes the event. With flag true and the bar collapsed, Down is not
                // consumed.
                if (!this.flag && !SearchBarKt.isExpanded((SearchBarState) this.first) && KeyConstants.matches(BackPressBinder.keyOf(keyEvent2), KeyConstants.DIRECTION_DOWN)) {
                    kotlinx.coroutines.BuildersKt.launch((LaunchScope) this.second, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExpandSearchBarTask((SearchBarState) this.first, null, 0));
                    return Boolean.TRUE;
                } else if (!SearchBarKt.isExpanded((SearchBarState) this.first) || !KeyConstants.matches(BackPressBinder.keyOf(keyEvent2), KeyConstants.DIRECTION_DOWN)) {
                    return Boolean.FALSE;
                } else {
                    ((FocusMover) this.third).moveFocus_3ESFkO8(6);
                    return Boolean.TRUE;
                }
        }
    }

    /**
     * The argument order differs from the slots: attributes go to third, the constructor to first,
     * the list to second.
     */
    public KeyHandlerLambda(TypeAttributes typeAttributes, TypeConstructorRef typeConstructor, List list, boolean z) {
        this.kind = 1;
        this.first = typeConstructor;
        this.second = list;
        this.third = typeAttributes;
        this.flag = z;
    }

    public KeyHandlerLambda(boolean z, SearchBarState searchBarState, LaunchScope launchScope, FocusMover focusMover) {
        this.kind = 2;
        this.flag = z;
        this.first = searchBarState;
        this.second = launchScope;
        this.third = focusMover;
    }
}

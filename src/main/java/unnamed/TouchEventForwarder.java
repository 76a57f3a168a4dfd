/*
 * Function1 that hands each MotionEvent to the owning TouchFilter's onTouchEvent callback and
 * returns Unit; both kind branches behave the same. The callback is read from the owner on every
 * call, so a later assignment takes effect, and a call made before it is set goes to
 * ComposeHelpers.throwUninitializedProperty.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TouchEventForwarder extends Lambda implements Function1 {
    public final int kind;
    public final TouchFilter owner;

    public TouchEventForwarder(TouchFilter owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        final int kind = this.kind;
        final Unit unit = Unit.a;
        final TouchFilter owner = this.owner;
        switch (kind) {
            case 0: {
                final MotionEvent motionEvent = (MotionEvent) p0;
                final Function1 onTouchEvent = owner.onTouchEvent;
                if (onTouchEvent != null) {
                    onTouchEvent.invoke(motionEvent);
                    return unit;
                }
                ComposeHelpers.throwUninitializedProperty("onTouchEvent");
                // If the helper returns, throw null raises a NullPointerException, so invoke never
                // returns normally without the callback.
                throw null;
            }
            default: {
                final MotionEvent motionEvent = (MotionEvent) p0;
                final Function1 onTouchEvent2 = owner.onTouchEvent;
                if (onTouchEvent2 != null) {
                    onTouchEvent2.invoke(motionEvent);
                    return unit;
                }
                ComposeHelpers.throwUninitializedProperty("onTouchEvent");
                throw null;
            }
        }
    }
}

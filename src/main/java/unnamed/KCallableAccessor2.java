/*
 * Zero-argument function that forwards its stored receiver and index to one of two KCallableImpl
 * accessors chosen by kind. Kind 0 expects a CameraControlBase receiver; any other kind expects a
 * List, and a mismatched receiver makes the cast throw ClassCastException.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KCallableImpl;

public final class KCallableAccessor2 implements Function0 {
    public final int kind;
    public final Object receiver;
    public final int index;

    public KCallableAccessor2(Object receiver, int index, int j) {
        this.kind = j;
        this.receiver = receiver;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        int i2 = this.index;
        Object obj = this.receiver;
        switch (i) {
            case 0:
                return KCallableImpl.accessor$KCallableImpl$lambda10((CameraControlBase) obj, i2);
            default:
                return KCallableImpl.accessor$KCallableImpl$lambda8((List) obj, i2);
        }
    }
}

package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.gestures.ScrollableNode;
import androidx.compose.ui.unit.Velocity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ScrollWheelLambda extends FunctionReferenceBase implements Function2 {
    public final int kind;

    public ScrollWheelLambda(int arity, Object obj, Class cls, String str, String str2, int i,
        int i2) {
        super(arity, i, cls, obj, str, str2);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                ((ComposableOwner) this.receiver).content(composer, intValue);
                return Unit.INSTANCE;
            default:
                return ScrollableNode.ensureMouseWheelScrollNodeInitialized$onWheelScrollStopped((ScrollableNode) this.receiver, ((Velocity) obj).unbox_impl(), (Continuation) obj2);
        }
    }
}

package unnamed;

import kotlin.jvm.internal.Lambda;

import android.animation.Animator;

import androidx.compose.ui.graphics.Matrix;
import androidx.compose.ui.graphics.TransformOrigin;
import androidx.compose.ui.graphics.TransformOriginKt;
import androidx.compose.ui.node.BackwardsCompatNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.DisposableSaveableStateRegistry_androidKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;

import java.util.Arrays;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 class stands in for many lambdas. The kind field picks the body, so each kind must
 * keep its behaviour and the type it casts its argument to.
 */
public final class DispatchFunction extends Lambda implements Function1 {

    /**
     * Every instance has arity 1 and its own kind number. Two instances with the same kind would
     * behave identically.
     */
    public static final DispatchFunction FUNCTION_0 = new DispatchFunction(1, 0);

    public static final DispatchFunction FUNCTION_1 = new DispatchFunction(1, 1);

    public static final DispatchFunction FUNCTION_2 = new DispatchFunction(1, 2);

    public static final DispatchFunction FUNCTION_3 = new DispatchFunction(1, 3);

    public static final DispatchFunction FUNCTION_4 = new DispatchFunction(1, 4);

    public static final DispatchFunction FUNCTION_5 = new DispatchFunction(1, 5);

    public static final DispatchFunction FUNCTION_6 = new DispatchFunction(1, 6);

    public static final DispatchFunction FUNCTION_7 = new DispatchFunction(1, 7);

    public static final DispatchFunction FUNCTION_8 = new DispatchFunction(1, 8);

    public static final DispatchFunction FUNCTION_9 = new DispatchFunction(1, 9);

    public static final DispatchFunction FUNCTION_10 = new DispatchFunction(1, 10);

    public static final DispatchFunction FUNCTION_11 = new DispatchFunction(1, 11);

    public static final DispatchFunction FUNCTION_12 = new DispatchFunction(1, 12);

    public static final DispatchFunction FUNCTION_13 = new DispatchFunction(1, 13);

    public static final DispatchFunction FUNCTION_14 = new DispatchFunction(1, 14);

    public static final DispatchFunction FUNCTION_15 = new DispatchFunction(1, 15);

    public static final DispatchFunction FUNCTION_16 = new DispatchFunction(1, 16);

    public static final DispatchFunction FUNCTION_17 = new DispatchFunction(1, 17);

    public static final DispatchFunction FUNCTION_18 = new DispatchFunction(1, 18);

    public static final DispatchFunction FUNCTION_19 = new DispatchFunction(1, 19);

    public static final DispatchFunction FUNCTION_20 = new DispatchFunction(1, 20);

    public static final DispatchFunction FUNCTION_21 = new DispatchFunction(1, 21);

    public static final DispatchFunction FUNCTION_22 = new DispatchFunction(1, 22);

    public static final DispatchFunction FUNCTION_23 = new DispatchFunction(1, 23);

    public static final DispatchFunction FUNCTION_24 = new DispatchFunction(1, 24);

    public static final DispatchFunction FUNCTION_25 = new DispatchFunction(1, 25);

    public static final DispatchFunction FUNCTION_26 = new DispatchFunction(1, 26);

    public static final DispatchFunction FUNCTION_27 = new DispatchFunction(1, 27);

    public static final DispatchFunction FUNCTION_28 = new DispatchFunction(1, 28);

    public static final DispatchFunction FUNCTION_29 = new DispatchFunction(1, 29);

    public final int kind;

    public DispatchFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    /**
     * Cases that break out of the switch end at the final return of Unit.a. The other cases return
     * their own value directly.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                // Cases 0 to 2 only cast the argument. A non-Animator argument still fails with
                // ClassCastException, even though the value is never used.
                Animator animator = (Animator) p0;
                break;
            }
            case 1: {
                Animator animator = (Animator) p0;
                break;
            }
            case 2: {
                Animator animator = (Animator) p0;
                break;
            }
            case 3: {
                // Cases 3, 4, 6, 25 and 26 accept every argument that passes the cast.
                MatchCandidate candidate = (MatchCandidate) p0;
                return Boolean.TRUE;
            }
            case 4: {
                MatchCandidate candidate = (MatchCandidate) p0;
                return Boolean.TRUE;
            }
            case 5:
                ((BackwardsCompatNode) p0).updateModifierLocalConsumer();
                break;
            case 6: {
                MatchTarget target = (MatchTarget) p0;
                return Boolean.TRUE;
            }
            case 7:
                // Cases 7 and 12 pass role 0 to setRole_kuIjeqM; case 13 passes role 1.
                SemanticsPropertiesKt.setRole_kuIjeqM((FieldSetter) p0, 0);
                break;
            case 8:
                return Boolean.TRUE;
            case 9:
                return Boolean.TRUE;
            case 10:
                return Boolean.TRUE;
            case 11: {
                CoroutineScope scope = (CoroutineScope) p0;
                break;
            }
            case 12:
                SemanticsPropertiesKt.setRole_kuIjeqM((FieldSetter) p0, 0);
                break;
            case 13:
                SemanticsPropertiesKt.setRole_kuIjeqM((FieldSetter) p0, 1);
                break;
            case 14:
                ((Number) p0).longValue();
                break;
            case 15: {
                ComposeNodeCompanion node = (ComposeNodeCompanion) p0;
                LayoutNode layoutNode;
                // Only LayoutNode instances are checked for deactivation. Any other node type
                // passes straight through.
                if (node instanceof LayoutNode) {
                    layoutNode = (LayoutNode) node;
                } else {
                    layoutNode = null;
                }
                if (layoutNode != null && layoutNode.isDeactivated()) {
                    // A deactivated node goes to the helper with this message prefix. The null
                    // return is reached only if that call returns.
                    ExceptionThrower.throwIllegalStateWithPrefix(node, "Apply is called on deactivated node ");
                    return null;
                }
                break;
            }
            case 16:
                // Returns true for every element except a MarkerContextElement.
                return Boolean.valueOf(!((ContextElement2) p0 instanceof MarkerContextElement));
            case 17:
                // Cases 17 and 18 always throw: NullPointerException from getClass on a null
                // argument, otherwise ClassCastException.
                p0.getClass();
                throw new ClassCastException();
            case 18:
                p0.getClass();
                throw new ClassCastException();
            case 19:
                return p0;
            case 20:
                ((Matrix) p0).unbox_impl();
                break;
            case 21:
                ((Matrix) p0).unbox_impl();
                break;
            case 22: {
                Map.Entry entry = (Map.Entry) p0;
                entry.getClass();
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                // Builds "key : value", and a non-String key fails the cast on the line above.
                // Object arrays are rendered element by element, so key "ids" with {1, 2} gives
                // "ids : [1, 2]". Primitive arrays are not Object[] and keep their default text.
                StringBuilder builder = StringBuilderUtil.builderOf(key, " : ");
                if (value instanceof Object[]) {
                    String arrayToString = Arrays.toString((Object[]) value);
                    arrayToString.getClass();
                    value = arrayToString;
                }
                builder.append(value);
                return builder.toString();
            }
            case 23: {
                Invokable invokable = (Invokable) p0;
                invokable.invoke();
                break;
            }
            case 24:
                return Boolean.valueOf(DisposableSaveableStateRegistry_androidKt.canBeSavedToBundle(p0));
            case 25: {
                MatchEntry matchEntry = (MatchEntry) p0;
                return Boolean.TRUE;
            }
            case 26: {
                MatchElement element = (MatchElement) p0;
                return Boolean.TRUE;
            }
            case 27: {
                // One long holds both pivot fractions. They are split into a FloatPair with x
                // first and y second.
                long packed = ((TransformOrigin) p0).unbox_impl();
                return new FloatPair(TransformOrigin.getPivotFractionX_impl(packed), TransformOrigin.getPivotFractionY_impl(packed));
            }
            case 28: {
                FloatPair pair = (FloatPair) p0;
                // Inverse of case 27. It must keep first as x and second as y so a round trip
                // holds, e.g. (0.5, 1.0) comes back as 0.5 and 1.0.
                return TransformOrigin.box_impl(TransformOriginKt.TransformOrigin(pair.first, pair.second));
            }
            // Covers kind 29 and any kind above 28.
            default: {
                AnimationSource source = (AnimationSource) p0;
                return androidx.compose.animation.core.a_2.c(0.0F, 0.0F, 7, null);
            }
        }
        return Unit.a;
    }
}

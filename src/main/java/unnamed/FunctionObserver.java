/*
 * Adapts a Function1 to LiveDataObserver, so onChanged passes each value straight to the function.
 * Equality and hashing go by the wrapped function alone. Two observers are equal when the other
 * one implements both LiveDataObserver and DelegateHolder and getFunction returns equal values,
 * and the hash is the function's hash. The type field picks a switch branch in every method, but
 * each branch does the same thing, so type changes no behaviour and equals and hashCode ignore it.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements LiveDataObserver, DelegateHolder {

    /**
     * Selects a switch branch; every branch below is identical, so any value, including negatives
     * or values above 8, behaves the same.
     */
    public final int type;
    /**
     * Called for each change and used as the identity for equals and hashCode; a null function
     * makes hashCode and onChanged throw NullPointerException.
     */
    public final Function1 function;

    /**
     * Exposes the wrapped function for the equality check; equals calls it on this observer and on
     * the other one.
     */
    @Override
    public final ModifierHolder getFunction() {
        return function;
    }

    public FunctionObserver(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    /**
     * Type is not compared, so observers with different type values but equal functions are equal;
     * through Objects.equals, two null functions also count as equal.
     */
    @Override
    public final boolean equals(Object object) {
        boolean z;

        switch (type) {
            case 0:
                // Both interfaces are required: a DelegateHolder that is not a LiveDataObserver,
                // or the reverse, is never equal to this observer.
                z = object instanceof LiveDataObserver;
                if (z && (object instanceof DelegateHolder)) {
                    return Objects.equals(getFunction(), ((DelegateHolder) object).getFunction());
                }
                return false;
            case 1:
                z = object instanceof LiveDataObserver;
                if (z && (object instanceof DelegateHolder)) {
                    return Objects.equals(getFunction(), ((DelegateHolder) object).getFunction());
                }
                return false;
            case 2:
                z = object instanceof LiveDataObserver;
                if (z && (object instanceof DelegateHolder)) {
                    return Objects.equals(getFunction(), ((DelegateHolder) object).getFunction());
                }
                return false;
            case 3:
                z = object instanceof LiveDataObserver;
                if (z && (object instanceof DelegateHolder)) {
                    return Objects.equals(getFunction(), ((DelegateHolder) object).getFunction());
                }
                return false;
            case 4:
                z = object instanceof LiveDataObserver;
                if (z && (object instanceof DelegateHolder)) {
                    return Objects.equals(getFunction(), ((DelegateHolder) object).getFunction());
                }
                return false;
            case 5:
                z = object instanceof LiveDataObserver;
                if (z && (object instanceof DelegateHolder)) {
                    return Objects.equals(getFunction(), ((DelegateHolder) object).getFunction());
                }
                return false;
            case 6:
                z = object instanceof LiveDataObserver;
                if (z && (object instanceof DelegateHolder)) {
                    return Objects.equals(getFunction(), ((DelegateHolder) object).getFunction());
                }
                return false;
            case 7:
                z = object instanceof LiveDataObserver;
                if (z && (object instanceof DelegateHolder)) {
                    return Objects.equals(getFunction(), ((DelegateHolder) object).getFunction());
                }
                return false;
            case 8:
                z = object instanceof LiveDataObserver;
                if (z && (object instanceof DelegateHolder)) {
                    return Objects.equals(getFunction(), ((DelegateHolder) object).getFunction());
                }
                return false;
            default:
                z = object instanceof LiveDataObserver;
                if (z && (object instanceof DelegateHolder)) {
                    return Objects.equals(getFunction(), ((DelegateHolder) object).getFunction());
                }
                return false;
        }
    }

    /**
     * Matches equals by hashing only the function, so equal observers share a hash whatever their
     * type.
     */
    @Override
    public final int hashCode() {

        switch (type) {
            case 0:
                return getFunction().hashCode();
            case 1:
                return getFunction().hashCode();
            case 2:
                return getFunction().hashCode();
            case 3:
                return getFunction().hashCode();
            case 4:
                return getFunction().hashCode();
            case 5:
                return getFunction().hashCode();
            case 6:
                return getFunction().hashCode();
            case 7:
                return getFunction().hashCode();
            case 8:
                return getFunction().hashCode();
            default:
                return getFunction().hashCode();
        }
    }

    /**
     * Forwards the value unchanged to the function and discards whatever the function returns.
     */
    @Override
    public final void onChanged(Object object) {

        switch (type) {
            case 0:
                function.invoke(object);
                return;
            case 1:
                function.invoke(object);
                return;
            case 2:
                function.invoke(object);
                return;
            case 3:
                function.invoke(object);
                return;
            case 4:
                function.invoke(object);
                return;
            case 5:
                function.invoke(object);
                return;
            case 6:
                function.invoke(object);
                return;
            case 7:
                function.invoke(object);
                return;
            case 8:
                function.invoke(object);
                return;
            default:
                function.invoke(object);
                return;
        }
    }
}

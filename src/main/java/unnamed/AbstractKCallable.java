/*
 * Base for a reflected callable that stores a receiver, owner class, name and signature, and
 * forwards calls, annotations, parameters, return type and suspend status to the descriptor a
 * subclass returns. The reflected form is built by computeReflected on first use and then cached.
 * The cache field is transient, so it is rebuilt on demand after deserialization.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public abstract class AbstractKCallable implements ReflectedCallable, Serializable {
    /**
     * Lazily filled cache; null until getReflected first runs, and again after deserialization.
     */
    public transient ReflectedCallable reflected;
    public final Object boundReceiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    public AbstractKCallable(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.boundReceiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    /**
     * Reads the field once into a local so the null check and the return see the same value; only
     * a null cache triggers computeReflected.
     */
    public ReflectedCallable getReflected() {
        ReflectedCallable reflected = this.reflected;
        if (reflected == null) {
            reflected = computeReflected();
            this.reflected = reflected;
        }
        return reflected;
    }

    @Override
    public final Object call(Object... objArr) {
        return getDescriptor().call(objArr);
    }

    @Override 
    public final Object callBy(Map map) {
        return getDescriptor().callBy(map);
    }

    /**
     * A null owner gives null; top-level members map to a package container, all others to a class
     * container.
     */
    public final MemberCollection getContainer() {
        Class cls = this.owner;
        if (cls == null) {
            return null;
        }
        if (this.isTopLevel) {
            return ReflectionSupport.factory.packageContainer(cls);
        }
        return ReflectionSupport.factory.classContainer(cls);
    }

    @Override
    public final List getAnnotations() {
        return getDescriptor().getAnnotations();
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final List getParameters() {
        return getDescriptor().getParameters();
    }

    @Override
    public final KotlinType2 getReturnType() {
        return getDescriptor().getReturnType();
    }

    @Override
    public boolean isSuspend() {
        return getDescriptor().isSuspend();
    }

    public abstract ReflectedCallable computeReflected();

    public abstract ReflectedCallable getDescriptor();
}

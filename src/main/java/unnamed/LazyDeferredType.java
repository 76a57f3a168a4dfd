/*
 * KotlinType whose real type comes from a Function0 run through a LazyDelegate tied to the storage
 * manager. Every type query (constructor, arguments, attributes, nullability, member scope) goes
 * through getDelegate and forwards, so the first such query forces the computation. refine builds
 * another lazy type over the same storage manager, whose computation is a ScopeProvider of the
 * refiner and this type. unwrap follows nested lazy types down to the first non-lazy one.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;

public final class LazyDeferredType extends KotlinType {
    public final Function0<KotlinType> computation;
    public final LazyDelegate<KotlinType> lazyDelegate;
    public final StorageManager origin;

    public LazyDeferredType(StorageManager storageManager, Function0<? extends KotlinType> function0) {
        super();
        storageManager.getClass();
        this.origin = storageManager;
        this.computation = (Function0<KotlinType>) function0;
        // The storage manager must be a LockingStorageManager or this cast throws
        // ClassCastException; a null one already failed at getClass above.
        this.lazyDelegate = new LazyDelegate<>((LockingStorageManager) storageManager, function0);
    }

    public final KotlinType getDelegate() {
        return (KotlinType) lazyDelegate.invoke();
    }

    @Override
    public final TypeConstructor getConstructor() {
        return ((KotlinType) getDelegate()).getConstructor();
    }

    @Override
    public final List getArguments() {
        return ((KotlinType) getDelegate()).getArguments();
    }

    @Override
    public final TypeAttributes getAttributes() {
        return ((KotlinType) getDelegate()).getAttributes();
    }

    @Override
    public final boolean isMarkedNullable() {
        return ((KotlinType) getDelegate()).isMarkedNullable();
    }

    @Override
    public final MemberScope getMemberScope() {
        return ((KotlinType) getDelegate()).getMemberScope();
    }

    @Override
    public KotlinType refine(KotlinTypeRefiner kotlinTypeRefiner) {
        ScopeProvider function0;
        LazyDeferredType type;

        function0 = new ScopeProvider(kotlinTypeRefiner, this);
        type = new LazyDeferredType(this.origin, function0);
        return type;
    }

    @Override
    public String toString() {
        LazyBase delegate = this.lazyDelegate;

        ComputationState state = delegate.state;
        // Only a finished state calls getDelegate; while NOT_COMPUTED or COMPUTING the placeholder
        // is returned, so printing never starts the computation or re-enters one in progress.
        if (state != ComputationState.NOT_COMPUTED) {
            if (state == ComputationState.COMPUTING) {
            } else {
                return getDelegate().toString();
            }
        }
        return "<Not computed yet>";
    }

    @Override
    public UnwrappedType unwrap() {
        KotlinType delegate = getDelegate();
        while (true) {

            if (delegate instanceof LazyDeferredType) {
                delegate = ((LazyDeferredType) delegate).getDelegate();
            } else {
                delegate.getClass();
                return (UnwrappedType) delegate;
            }
        }
    }
}

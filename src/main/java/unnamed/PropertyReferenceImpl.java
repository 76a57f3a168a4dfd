/*
 * A zero-argument property reference whose value comes from calling the getter of the reflected
 * property. invoke returns get(), and getOwner returns Reflection.factory.property0 applied to
 * this reference.
 */
package unnamed;

public class PropertyReferenceImpl extends PropertyReferenceBase implements Supplier2 {
    public PropertyReferenceImpl(Object owner, Class kClass, String name, String signature, int i) {
        super(owner, kClass, name, signature, i);
    }

    public Object get() {
        return getGetter().call();
    }

    public final ReflectedCallable getOwner() {
        return Reflection.factory.property0(this);
    }

    public final PropertyGetter getGetter() {
        return ((Supplier2) getReflected()).getGetter();
    }

    public final Object invoke() {
        return get();
    }
}

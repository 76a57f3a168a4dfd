/*
 * Reference to a property read with two arguments. Its reflected form comes from
 * Reflection.factory.property2, and invoke calls that form's getter with both arguments packed
 * into an array.
 */
package unnamed;

public final class Property2Reference extends PropertyReferenceBase implements GetterFunction {
    @Override
    public final ReflectedCallable computeReflected() {
        return Reflection.factory.property2(this);
    }

    @Override
    public final PropertyGetter getGetter() {
        return ((GetterFunction) getReflected()).getGetter();
    }

    @Override
    public final Object invoke(Object source, Object key) {
        return getGetter().call(new Object[]{source, key});
    }

    public Property2Reference(Object source, Class klass, String name, String signature, int i) {
        super(source, klass, name, signature, i);
    }
}

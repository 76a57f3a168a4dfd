package unnamed;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public abstract class TypeBindingBase extends AbstractTypedBase implements Serializable {

    public static TypeBinding createDefaultBinding(TypeToken2 property, TypeToken2 method, int index, TypeResolver resolver, Class cls) {
        List list = Collections.EMPTY_LIST;
        return new TypeBinding(property, list, method, new OrderedTask(index, resolver, true), cls);
    }

    public static TypeBinding createBinding(TypeToken2 property, Object value, TypeToken2 method, int index, TypeResolver resolver, Class cls) {
        return new TypeBinding(property, value, method, new OrderedTask(index, resolver, false), cls);
    }

    public TypeBindingBase() {
        super(0);
    }
}

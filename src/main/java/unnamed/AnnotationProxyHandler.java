package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import kotlin.reflect.jvm.internal.calls.AnnotationConstructorCallerKt;

public final class AnnotationProxyHandler implements InvocationHandler {

    public final Class  annotationType;
    public final Map values;
    public final LazyValue constructorCaller;
    public final LazyValue defaultCaller;
    public final List parameters;

    public AnnotationProxyHandler(Class cls, Map map, LazyValue constructorCaller, LazyValue defaultCaller, List list) {
        this.annotationType = cls;
        this.values = map;
        this.constructorCaller = constructorCaller;
        this.defaultCaller = defaultCaller;
        this.parameters = list;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object obj, Method method, Object[] objArr) {
        return AnnotationConstructorCallerKt.accessor$AnnotationConstructorCallerKt$lambda2(this.annotationType, this.values, this.constructorCaller, this.defaultCaller, this.parameters, obj, method, objArr);
    }
}

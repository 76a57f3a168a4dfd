/*
 * Supplies open hooks that turn a Java class into a KClass or a ClassPackageRef. They also render
 * a function's type as a string and pass a KClass to uyc. Each reference hook returns its argument
 * unchanged, typed as a reflected interface. Subclasses can override any hook.
 */
package unnamed

import kotlin.jvm.internal.Lambda

import java.util.Collections
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass

public open class qha {
    public open fun b(javaClass: Class<*>): KClass<*> = ClassReference(javaClass)
    public open fun c(javaClass: Class<*>): MemberCollection = ClassPackageRef(javaClass)
    /**
     * Reads the first generic interface of the function's class. For example,
     * kotlin.jvm.functions.Function1<A, B> has its 21-character prefix cut, leaving Function1<A,
     * B>. Any other name is returned whole.
     */
    public open fun i(function: ArityProvider): String {
        val rawName = function.javaClass.genericInterfaces[0].toString()
        // Drops the "kotlin.jvm.functions." prefix
        return if (rawName.startsWith("kotlin.jvm.functions.")) rawName.substring(21) else rawName
    }
    public open fun j(lambda: Lambda<*>): String = i(lambda)
    public open fun k(kClass: KClass<*>): KotlinType2 {
        val list = Collections.EMPTY_LIST
        return uyc(kClass)
    }
    /**
     * These six methods make no wrapper: each returns the same reference object, viewed through
     * the interface in its return type.
     */
    public open fun a(reference: FunctionReferenceBase): ew6 = reference
    public open fun f(reference: PropertyReferenceImpl): gx6 = reference
    public open fun d(reference: ne8): lw6 = reference
    public open fun g(reference: PropertyReferenceBase): kx6 = reference
    public open fun e(reference: oe8): ow6 = reference
    public open fun h(reference: Property2Reference): ox6 = reference
}

/*
 * Caller that runs its member as a Java constructor: call validates the argument array with
 * checkArguments, then spreads it into Constructor.newInstance and returns the new object.
 */
package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Member
import java.lang.reflect.Type
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlin.reflect.jvm.internal.calls.CallerImpl

class ReflectiveConstructorCaller(
    member: Member,
    type: Type,
    instanceClass: Class<*>?,
    valueParameterTypes: Array<Type>,
    marker: DefaultConstructorMarker?
) : CallerImpl<Member>(member, type, instanceClass, valueParameterTypes, marker) {

    override fun call(
        args: Array<*>,
    ): Any? {
        checkArguments(args)
        // A member that is not a Constructor fails this cast. Exceptions thrown inside the
        // constructor arrive wrapped in InvocationTargetException.
        return (member as Constructor<*>).newInstance(*args)
    }
}

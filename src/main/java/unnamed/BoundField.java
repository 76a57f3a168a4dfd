/*
 * Binds one reflected field to the JSON name it is written under and to the node that writes its
 * value. writeField reads the value through the accessor method when one is set, or else straight
 * from the field. When serialized is set it runs an access check first. It then emits the name
 * followed by the value through valueNode, and an exception thrown inside the accessor is
 * rewrapped as a JsonFailureException that describes the accessor.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class BoundField {
    public final Method accessor;
    public final boolean deserialized;
    public final Field field;
    public final String fieldName;
    public final String fieldNodeKey;
    public final AdapterNode fieldNameNode;
    public final boolean primitive;
    public final boolean serialized;
    public final AdapterNode valueNode;

    public BoundField(String name, Field field, boolean serialized, Method accessor, AdapterNode valueNode, AdapterNode fieldNameNode, boolean deserialized, boolean primitive) {
        this.serialized = serialized;
        this.accessor = accessor;
        this.valueNode = valueNode;
        this.fieldNameNode = fieldNameNode;
        this.deserialized = deserialized;
        this.primitive = primitive;
        this.fieldName = name;
        this.field = field;
        // fieldNodeKey always comes from the reflected field's own name, while fieldName is the
        // output name supplied by the caller, so the two can differ.
        this.fieldNodeKey = field.getName();
    }

    public final void writeField(JsonOutputWriter jsonWriter, Object obj) throws IOException, IllegalAccessException {
        Object invoke;
        boolean serialized = this.serialized;
        Field field = this.field;
        Method method = this.accessor;
        // The check covers whichever path will be read below: the accessor when there is one,
        // otherwise the field.
        if (serialized) {
            if (method == null) {
                ReflectionHelper.checkFieldAccess(obj, field);
            } else {
                ReflectionHelper.checkMethodAccess(obj, method);
            }
        }
        if (method != null) {
            try {
                invoke = method.invoke(obj, null);
            } catch (InvocationTargetException e) {
                String description = ReflectionUtils2.describeAccessor(method, false);
                // Only the cause of the InvocationTargetException is kept, so the failure carries
                // what the accessor itself threw rather than the reflection wrapper.
                throw new JsonFailureException(7, StringFormatter.concat("Accessor ", description, " threw exception"), e.getCause());
            }
        } else {
            invoke = field.get(obj);
        }
        // a value that is the object itself is skipped
        if (invoke == obj) {
            return;
        }
        // The name is written only after the value is known not to be obj itself, so a skipped
        // value leaves no name behind in the output.
        jsonWriter.writeName(this.fieldName);
        this.valueNode.write(jsonWriter, invoke);
    }
}

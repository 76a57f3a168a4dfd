/*
 * Abstract JSON adapter that converts an object to and from a JSON object field by field, using
 * the bindings given at construction. Reading creates an instance, looks each property name up in
 * the name map, passes matches to the subclass through readField and skips the rest. Writing walks
 * the bound-field list in order. Subclasses choose how instances are created, how each field is
 * stored and what read finally returns.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

public abstract class FieldReflectionAdapter extends JsonValueAdapter {
    public final FieldBindings bindings;

    public FieldReflectionAdapter(FieldBindings bindings) {
        this.bindings = bindings;
    }

    @Override // unnamed.JsonValueAdapter
    public final Object read(JsonInput jsonInput) throws MalformedURLException, UnknownHostException {
        // A JSON null returns null before createInstance is called, so no instance is made.
        if (jsonInput.peekToken() == ts6.NULL) {
            jsonInput.consumeNull();
            return null;
        }
        Object instance = createInstance();
        Map map = this.bindings.fieldsByName;
        try {
            jsonInput.beginObject();
            while (jsonInput.hasNext()) {
                // An unknown name has its value skipped so the reader stays aligned on the next
                // name.
                zha boundField = (zha) map.get(jsonInput.nextName());
                if (boundField == null) {
                    jsonInput.skipValue();
                } else {
                    readField(instance, jsonInput, boundField);
                }
            }
        } catch (IllegalAccessException e) {
            CommonUtils commonUtils = ReflectionUtils2.commonUtils;
            ExceptionThrower.throwRuntimeWithCause("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
            return null;
        } catch (IllegalStateException e2) {
            // A reader state error inside the object is wrapped in JsonParseFailure with the
            // original as its cause.
            throw new JsonParseFailure(7, e2);
        }
        jsonInput.endObject();
        // postProcess runs only after endObject succeeds, and its result, not the instance itself,
        // is what read returns.
        return postProcess(instance);
    }

    @Override // unnamed.JsonValueAdapter
    public final void write(ct6 jsonWriter, Object value) throws IOException {
        if (value == null) {
            jsonWriter.writeNull();
            return;
        }
        jsonWriter.beginObject();
        try {
            for (zha boundField : (List<zha>) this.bindings.fields) {
                boundField.writeField(jsonWriter, value);
            }
        } catch (IllegalAccessException e) {
            CommonUtils commonUtils = ReflectionUtils2.commonUtils;
            ExceptionThrower.throwRuntimeWithCause("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
            return;
        }
        jsonWriter.endObject();
    }

    public abstract Object createInstance();

    public abstract Object postProcess(Object instance);

    public abstract void readField(Object instance, JsonInput jsonInput, zha boundField) throws IllegalAccessException, MalformedURLException, UnknownHostException;
}

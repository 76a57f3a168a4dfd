/*
 * Converts values of one type token to and from JSON. When a tree deserializer is set, reading
 * parses the input into a tree and passes it to an ApiGenerator converter chosen by the
 * deserializer's kind; when a tree serializer is set, writing builds a tree the same way by the
 * serializer's kind. Without them, each direction forwards to a delegate adapter that the factory
 * supplies, skipping past skipPast. read, write and unwrap share one lazily fetched delegate, and
 * every converter call receives the same cache.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

import net.galrevo.booking.utilModule.ApiGenerator;

public final class ApiTypeAdapter extends DelegatingValueAdapter {

    public final TreeSerializer serializer;
    public final TreeDeserializer deserializer;
    public final JsonDecoder factory;

    public final TypeAdapterFactoryBase skipPast;

    /**
     * Filled on first need; concurrent first calls may each fetch one, and whichever write lands
     * last stays.
     */
    public volatile ValueAdapter delegate;
    public final TypeToken typeToken;
    /**
     * Passed as context to every ApiGenerator call in both directions.
     */
    public final CallbackHost cache = new CallbackHost(23);
    /**
     * When true, a JSON null reads as null and a null value writes as JSON null, without reaching
     * the converters.
     */
    public final boolean nullable;

    public ApiTypeAdapter(TreeSerializer serializer, TreeDeserializer deserializer, JsonDecoder factory, TypeToken typeToken, TypeAdapterFactoryBase skipPast, boolean nullable) {
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.factory = factory;
        this.typeToken = typeToken;
        this.skipPast = skipPast;
        this.nullable = nullable;
    }

    @Override
    public final Object read(JsonInput in) throws MalformedURLException, UnknownHostException {
        // Reading uses the delegate whenever no deserializer is set, even if a serializer is.
        if (deserializer == null) {
            ValueAdapter delegate = this.delegate;
            if (delegate == null) {
                delegate = factory.getDelegateAdapter(skipPast, typeToken);
                this.delegate = delegate;
            }
            return delegate.read(in);
        } else {
            JsonElement2 parse = AppHelpers.parseFromReader(in);
            if (nullable && parse instanceof NullJsonElement) return null;
            Type type = typeToken.getType();
            CallbackHost cache = this.cache;
            // The deserializer's kind selects which converter of ApiGenerator handles the tree.
            Object result;
            // Kinds other than 0 and 1 all go to the fallback converter, so kind 5 is handled like
            // kind 2.
            switch (deserializer.kind) {
                case 0:
                    result = ApiGenerator.deserializePrimary(parse, type, cache);
                    break;
                case 1:
                    result = ApiGenerator.deserializeSecondary(parse, type, cache);
                    break;
                default:
                    result = ApiGenerator.deserializeFallback(parse, type, cache);
                    break;
            }
            return result;
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (serializer == null) {
            ValueAdapter delegate = this.delegate;
            if (delegate == null) {
                delegate = factory.getDelegateAdapter(skipPast, typeToken);
                this.delegate = delegate;
            }
            delegate.write(out, value);
            return;
        }
        if (nullable && value == null) {
            out.nullValue();
        } else {
            Type type = typeToken.getType();
            CallbackHost cache = this.cache;
            // The serializer's kind selects which converter of ApiGenerator builds the tree.
            JsonElement2 tree;
            // Any kind but 0 casts the value to SerializableRecord, so a kind-0 serializer needs a
            // SerializableModel instead.
            switch (serializer.kind) {
                case 0:
                    tree = ApiGenerator.serializeModel((SerializableModel) value, type, cache);
                    break;
                default:
                    tree = ApiGenerator.serializeRecord((SerializableRecord) value, type, cache);
                    break;
            }
            JsonTreeWriter.writeTree(out, tree);
        }
    }

    @Override
    public final ValueAdapter unwrap() {
        // With a serializer this adapter itself is returned even when no deserializer exists;
        // otherwise the delegate is fetched on the first call and reused.
        if (serializer != null) return this;
        ValueAdapter delegate = this.delegate;
        return delegate != null ? delegate : (this.delegate = factory.getDelegateAdapter(skipPast, typeToken));
    }
}

/*
 * Returns one schema for each message class, building it on the first request and caching it in a
 * concurrent map. A build first checks what kind of class it is, then fetches the class's layout
 * from the holder's delegate. It then picks between a message-set schema and a reflective schema,
 * using lite or full helper objects depending on whether the class is a LiteMessage.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class MessageSchemaCache {
    public static final MessageSchemaCache INSTANCE = new MessageSchemaCache();
    public final ConcurrentHashMap<Class<?>, RecordSchema> schemaCache = new ConcurrentHashMap<>();
    /**
     * Its delegate is read as a MessageInfoLookup in schemaFor whenever a class is not cached yet.
     */
    public final DelegatingCallbacks schemaFactoryHolder = new DelegatingCallbacks(0);

    public final RecordSchema schemaFor(Class<?> cls) {
        Charsets.checkNotNull(cls, "messageType");
        // A cache hit skips every check and returns the stored schema.
        RecordSchema recordSchema = (RecordSchema) this.schemaCache.get(cls);
        if (recordSchema != null) {
            return recordSchema;
        }
        // Only classes outside LiteMessage are checked. When generatedMessageClass is known and is
        // not a supertype of cls, the lookup is refused.
        if (!LiteMessage.class.isAssignableFrom(cls)) {
            Class generatedMessageClass = SchemaSupport.generatedMessageClass;
            if (generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(cls)) {
                ArgumentErrors.raise("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
                return null;
            }
        }
        MessageLayout info = ((MessageInfoLookup) this.schemaFactoryHolder.delegate).infoFor(cls);
        RecordSchema schema;
        // Bit 2 in the layout's flags selects a message-set schema, built from the unknown-field
        // schema, the extension schema and the default instance.
        if ((info.flags & 2) == 2) {
            if (LiteMessage.class.isAssignableFrom(cls)) {
                UnknownFieldSchema unknownFieldSchema = SchemaSupport.lite;
                ExtensionSchema extensionSchema = ExtensionSchemas.lite;
                Message2 message2 = info.defaultInstance;
                schema = new MessageSetSchema(unknownFieldSchema, extensionSchema, message2);
            } else {
                UnknownFieldSchema unknownFieldSchema = SchemaSupport.full;
                ExtensionSchema extensionSchema = ExtensionSchemas.full;
                // The full path needs a full extension schema. Without one,
                // throwIllegalStateMessage is called and no schema is built.
                if (extensionSchema == null) {
                    CompatHelpers.throwIllegalStateMessage("Protobuf runtime is not correctly loaded.");
                    return null;
                }
                Message2 message2 = info.defaultInstance;
                schema = new MessageSetSchema(unknownFieldSchema, extensionSchema, message2);
            }
        } else if (LiteMessage.class.isAssignableFrom(cls)) {
            // PROTO3 layouts get a null extension schema; every other syntax gets the lite
            // extension schema.
            switch (info.syntax()) {
                case PROTO3:
                    schema = ReflectiveSchema.create(info, InstanceFactories.lite, LongKeyedStore.lite, SchemaSupport.lite, null, MapFieldSchemas.lite);
                    break;
                default:
                    schema = ReflectiveSchema.create(info, InstanceFactories.lite, LongKeyedStore.lite, SchemaSupport.lite, ExtensionSchemas.lite, MapFieldSchemas.lite);
                    break;
            }
        } else {
            switch (info.syntax()) {
                case PROTO3:
                    schema = ReflectiveSchema.create(info, InstanceFactories.full, LongKeyedStore.full, SchemaSupport.full, null, MapFieldSchemas.full);
                    break;
                default:
                    InstanceFactory instanceFactory = InstanceFactories.full;
                    ListFieldHandler listFieldHandler = LongKeyedStore.full;
                    UnknownFieldSchema unknownFieldSchema2 = SchemaSupport.full;
                    ExtensionSchema extensionSchema2 = ExtensionSchemas.full;
                    // As in the message-set branch, the full non-PROTO3 path needs a full
                    // extension schema before it can build.
                    if (extensionSchema2 == null) {
                        CompatHelpers.throwIllegalStateMessage("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    schema = ReflectiveSchema.create(info, instanceFactory, listFieldHandler, unknownFieldSchema2, extensionSchema2, MapFieldSchemas.full);
                    break;
            }
        }
        // Two threads can both build a schema for the same class. putIfAbsent keeps whichever is
        // stored first, and both callers return that one, so each class maps to a single shared
        // instance.
        RecordSchema putIfAbsent = this.schemaCache.putIfAbsent(cls, schema);
        return putIfAbsent != null ? putIfAbsent : schema;
    }
}

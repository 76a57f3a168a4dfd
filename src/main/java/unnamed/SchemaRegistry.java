/*
 * Caches one ProtoSchema per message class in a concurrent map and builds it on first request.
 * getSchema checks the class, asks the factory's delegate for schema info, and then creates either
 * a message-set schema or a general schema, each in a lite or full variant depending on whether
 * the class extends LiteMessageBase. Two threads may build a schema for the same class at once,
 * but putIfAbsent keeps only the first one stored, and every caller gets that one.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {

    public static final SchemaRegistry defaultInstance = new SchemaRegistry();

    /**
     * Keys are message Class objects and values their ProtoSchema; no code here removes entries.
     */
    public final ConcurrentHashMap schemas = new ConcurrentHashMap<>();
    public final DelegatingCallbacks schemaFactory =
            new DelegatingCallbacks(1);

    public final ProtoSchema getSchema(Class messageType) {
        Checks.notNull(messageType, "messageType");
        ConcurrentHashMap schemas = this.schemas;
        ProtoSchema schema = (ProtoSchema) schemas.get(messageType);
        if (schema == null) {
            DelegatingCallbacks factory = this.schemaFactory;
            // A class that does not extend LiteMessageBase is accepted only if the full message
            // base class is null or is a supertype of messageType.
            if (!LiteMessageBase.class.isAssignableFrom(messageType)) {
                Class fullClass = SchemaSupport.fullMessageClass;
                if (fullClass != null && !fullClass.isAssignableFrom(messageType)) {
                    ErrorUtils.throwIllegalArgument("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                    return null;
                }
            }
            // factory.delegate must be an InfoFactory; any other delegate causes a
            // ClassCastException.
            SchemaInfo info = ((InfoFactory) factory.delegate).infoFor(messageType);
            ProtoSchema created;
            // Bit 2 of the info flags selects a message-set schema, which is built from only an
            // unknown-field handler, an extension handler and the default instance.
            if ((info.flags & 2) == 2) {
                if (LiteMessageBase.class.isAssignableFrom(messageType)) {
                    UnknownFieldHandler unknownFields = SchemaSupport.liteUnknownFields;
                    ExtensionHandler extensions = ExtensionHandlers.LITE;
                    MessageBase defaultInstance = info.defaultInstance;
                    created = new MessageSetProtoSchema(unknownFields, extensions, defaultInstance);
                } else {
                    UnknownFieldHandler unknownFields = SchemaSupport.fullUnknownFields;
                    ExtensionHandler extensions = ExtensionHandlers.FULL;
                    // Full classes need the full extension handler here; if it is null, the
                    // failure is raised through StateErrors.
                    if (extensions == null) {
                        StateErrors.throwIllegalState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    MessageBase defaultInstance = info.defaultInstance;
                    created = new MessageSetProtoSchema(unknownFields, extensions, defaultInstance);
                }
            } else if (LiteMessageBase.class.isAssignableFrom(messageType)) {
                InstanceFactory instances = InstanceFactories.LITE;
                ListHandler lists = ListHandlers.LITE;
                UnknownFieldHandler unknownFields = SchemaSupport.liteUnknownFields;
                ExtensionHandler extensions;
                // PROTO3 syntax gets no extension handler; every other syntax gets the lite one.
                switch (info.getSyntax()) {
                    case PROTO3:
                        extensions = null;
                        break;
                    default:
                        extensions = ExtensionHandlers.LITE;
                        break;
                }
                MapHandler maps = MapHandlers.LITE;
                if (!(info instanceof SchemaInfo)) {
                    CastErrors.throwClassCast();
                    return null;
                }
                created = GeneralSchema.fromInfo(info, instances, lists, unknownFields, extensions, maps);
            } else {
                InstanceFactory instances = InstanceFactories.FULL;
                ListHandler lists = ListHandlers.FULL;
                UnknownFieldHandler unknownFields = SchemaSupport.fullUnknownFields;
                ExtensionHandler extensions;
                // Full classes use the same selection, but a missing full extension handler is an
                // error only for syntax other than PROTO3.
                switch (info.getSyntax()) {
                    case PROTO3:
                        extensions = null;
                        break;
                    default:
                        extensions = ExtensionHandlers.FULL;
                        if (extensions != null) {
                            break;
                        }
                        StateErrors.throwIllegalState("Protobuf runtime is not correctly loaded.");
                        return null;
                }
                MapHandler maps = MapHandlers.FULL;
                if (!(info instanceof SchemaInfo)) {
                    CastErrors.throwClassCast();
                    return null;
                }
                created = GeneralSchema.fromInfo(info, instances, lists, unknownFields, extensions, maps);
            }
            // putIfAbsent settles races: if another thread stored a schema first, that schema is
            // returned and the one just built is dropped.
            ProtoSchema registered = (ProtoSchema) schemas.putIfAbsent(messageType, created);
            if (registered != null) {
                return registered;
            }
            return created;
        }
        return schema;
    }
}

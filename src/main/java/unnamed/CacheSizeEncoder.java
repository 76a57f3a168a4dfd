/*
 * Encodes a CacheSizeInfo by adding its a and b values to an ObjectEncoderContext under two field
 * descriptors, currentCacheSizeBytes and maxCacheSizeBytes. Both descriptors are built once in the
 * static initializer and shared through the singleton INSTANCE.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;

public final class CacheSizeEncoder implements EmptyMarker2 {
    public static final CacheSizeEncoder INSTANCE = new CacheSizeEncoder();
    public static final FieldDescriptor cacheSizeDescriptor;
    public static final FieldDescriptor maxCacheSizeDescriptor;

    static {
        // Each descriptor pairs its name with one Protobuf annotation entry. The builder's field
        // is set to 1 here (2 for the second) before a() builds the annotation, so the assignment
        // must come first.
        com.google.firebase.encoders.proto.b cacheSizeTag = com.google.firebase.encoders.proto.b.b();
        cacheSizeTag.a = 1;
        cacheSizeDescriptor = new FieldDescriptor("currentCacheSizeBytes", PathBuilders.unmodifiableCopy(PathBuilder.singletonEncoderMap(Protobuf.class, cacheSizeTag.a())));
        com.google.firebase.encoders.proto.b maxCacheSizeTag = com.google.firebase.encoders.proto.b.b();
        maxCacheSizeTag.a = 2;
        maxCacheSizeDescriptor = new FieldDescriptor("maxCacheSizeBytes", PathBuilders.unmodifiableCopy(PathBuilder.singletonEncoderMap(Protobuf.class, maxCacheSizeTag.a())));
    }

    @Override // EmptyMarker2
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments arrive untyped, so a value of another type fails here with
        // ClassCastException.
        CacheSizeInfo info = (CacheSizeInfo) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(cacheSizeDescriptor, info.a);
        objectEncoderContext.add(maxCacheSizeDescriptor, info.b);
    }
}

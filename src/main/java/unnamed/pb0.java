/*
 * Singleton encoder that writes the storageMetrics field of a cr5 object into an
 * ObjectEncoderContext under one shared field descriptor.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

public final class pb0 implements EmptyMarker2 {
    public static final FieldDescriptor storageMetricsDescriptor;
    public static final pb0 INSTANCE = new pb0();

    static {
        // Built once at class load: the Protobuf annotation from the builder goes into a map
        // passed through PathBuilders.unmodifiableCopy, and every encode call reuses the resulting
        // descriptor.
        com.google.firebase.encoders.proto.b builder = com.google.firebase.encoders.proto.b.b();
        builder.a = 1;
        HashMap hashMap = MapBuilders.singletonHashMap(Protobuf.class, builder.a());
        storageMetricsDescriptor = new FieldDescriptor("storageMetrics", PathBuilders.unmodifiableCopy(hashMap));
    }

    @Override
    public final void encode(Object source, Object context) throws IOException {
        cr5 metrics = (cr5) source;
        ((ObjectEncoderContext) context).add(storageMetricsDescriptor, metrics.storageMetrics);
    }
}

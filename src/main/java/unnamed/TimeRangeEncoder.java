/*
 * Encodes a TimeRange into a protobuf encoding context by adding startMs and then endMs under two
 * field descriptors. The descriptors are built once in the static block and shared through the
 * single INSTANCE. encode casts both arguments, so it accepts only a TimeRange and a
 * ProtoEncoderContext.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeEncoder implements ProtoObjectEncoder {
    public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();
    public static final ProtoFieldDescriptor START_MS_FIELD;
    public static final ProtoFieldDescriptor END_MS_FIELD;

    static {
        // Each descriptor gets an unmodifiable property map with one entry, keyed by the Protobuf
        // annotation class. The start and end descriptors differ only in their name and in the
        // number, 1 or 2, set before that entry is built.
        com.google.firebase.encoders.proto.b startTag = com.google.firebase.encoders.proto.b.b();
        startTag.a = 1;
        HashMap startProperties = AnnotationMaps.singleton(Protobuf.class, startTag.a());
        START_MS_FIELD = new ProtoFieldDescriptor("startMs", MapUtils.unmodifiable(startProperties));
        com.google.firebase.encoders.proto.b endTag = com.google.firebase.encoders.proto.b.b();
        endTag.a = 2;
        HashMap endProperties = AnnotationMaps.singleton(Protobuf.class, endTag.a());
        END_MS_FIELD = new ProtoFieldDescriptor("endMs", MapUtils.unmodifiable(endProperties));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        TimeRange time_range = (TimeRange) obj;
        ProtoEncoderContext objectEncoderContext = (ProtoEncoderContext) context;
        // Start is added before end, following the numbers 1 and 2 given to their descriptors.
        objectEncoderContext.add(START_MS_FIELD, time_range.startMs);
        objectEncoderContext.add(END_MS_FIELD, time_range.endMs);
    }
}

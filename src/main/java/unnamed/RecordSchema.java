/*
 * Contract for a schema object that carries out a message type's whole life cycle on messages
 * passed to it, from creation and parsing through merging and freezing to equality, hashing,
 * sizing and writing.
 */
package unnamed;

import java.io.IOException;

public interface RecordSchema
{
    void mergeFrom(Object message, Object other);

    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    ProtoMessage newInstance();

    void parseInto(Object message, InputReader reader, ExtensionLookup extensions) throws IOException;

    boolean equalsFields(ProtoMessage message, ProtoMessage other);

    int hashFields(ProtoMessage message);

    int sizeOf(ProtoMessage message);

    void writeTo(Object message, DelegatingHolder writer) throws IOException;
}

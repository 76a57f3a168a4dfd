/*
 * Suspend-style serializer contract that supplies a default value and reads or writes values
 * through streams, each taking a Continuation.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;

public interface Serializer {
    Object getDefaultValue();

    Object readFrom(InputStream input, Continuation continuation);

    Object writeTo(Object t, OutputStream output, Continuation continuation) throws IOException;
}

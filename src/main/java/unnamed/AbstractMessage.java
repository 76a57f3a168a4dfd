/*
 * Serializes a message to an OutputStream by building a CodedOutputWriter sized from the message's
 * computed size, letting the subclass write its fields into it, then flushing whatever is still
 * buffered; writeTo needs the instance to be a LiteMessage.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Logger;

public abstract class AbstractMessage {
    protected int memoizedHashCode = 0;

    public abstract void writeToCodedStream(CodedOutputWriter output) throws IOException;

    public abstract int computeSerializedSize(MessageSchema schema);

    public final void writeTo(OutputStream outputStream) throws IOException {
        int iComputeSerializedSize = ((LiteMessage) this).computeSerializedSize(null);
        Logger logger = CodedOutputWriter.logger;
        // Caps the size handed to the writer at 4096, so a 10000-byte message still passes 4096.
        if (iComputeSerializedSize > 4096) {
            iComputeSerializedSize = 4096;
        }
        CodedOutputWriter output = new CodedOutputWriter(outputStream, iComputeSerializedSize);
        writeToCodedStream(output);
        if (output.position > 0) {
            output.flushBuffer();
        }
    }
}

/*
 * Lets a caller encode exactly one string or boolean into a ProtobufDataEncoderContext under the
 * current field and inline setting; a second add on the same context throws
 * ValueEncodingException, and booleans are written as 1 or 0.
 */
package unnamed;

import com.google.firebase.encoders.proto.ProtobufDataEncoderContext;

import java.io.IOException;

public final class SingleValueEncoderContext implements ValueEncodingContext
{
    /**
     * field and inline must be set before add, which passes them to the encoder unchanged.
     */
    public EncodedField field;
    public final ProtobufDataEncoderContext encoder;
    public boolean inline;
    public boolean valueSet;

    public SingleValueEncoderContext(final ProtobufDataEncoderContext encoder) {
        this.valueSet = false;
        this.inline = false;
        this.encoder = encoder;
    }

    @Override
    public final ValueEncodingContext add(final String s) throws IOException {
        if (valueSet) {
            throw new ValueEncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        // The flag is set before encoding, so the context counts as used even if the encoder
        // throws.
        valueSet = true;
        this.encoder.add(this.field, s, this.inline);
        return this;
    }

    @Override
    public final ValueEncodingContext add(final boolean b) throws IOException {
        if (valueSet) {
            throw new ValueEncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueSet = true;
        encoder.add(field, b ? 1 : 0, inline);
        return this;
    }
}

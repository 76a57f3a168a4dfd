package unnamed;

import java.util.Set;

public final class EncoderFactory implements TransportProvider {
    public final Set encodings;
    public final TransportEvent pool;
    public final TransportSink options;

    public EncoderFactory(Set set, TransportEvent transportEvent, TransportSink sink) {
        this.encodings = set;
        this.pool = transportEvent;
        this.options = sink;
    }

    public final TransportHandle newEncoder(String str, PayloadEncoding encoding, Mapper2 mapper2) {
        if (this.encodings.contains(encoding)) {
            return new TransportHandle(this.pool, str, encoding, mapper2, this.options);
        }
        ExceptionThrower.throwIllegalArgumentFormatted("%s is not supported byt this factory. Supported encodings are: %s.", new Object[]{encoding, this.encodings});
        return null;
    }
}

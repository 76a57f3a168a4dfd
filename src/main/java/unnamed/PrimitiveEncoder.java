/*
 * Writes one value into a ValueSink: kind 0 treats it as a String, and any other kind treats it as
 * a Boolean.
 */
package unnamed;

import java.io.IOException;

public final class PrimitiveEncoder implements MarkerType2 {
    public final int kind;

    public PrimitiveEncoder(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object sink) throws IOException {
        switch (kind) {
            case 0:
                String s = (String) value;
                ((ValueSink) sink).add(s);
                break;
            default:
                // A null Boolean throws NullPointerException when it is unboxed.
                Boolean flag = (Boolean) value;
                ((ValueSink) sink).add(flag.booleanValue());
                break;
        }
    }
}

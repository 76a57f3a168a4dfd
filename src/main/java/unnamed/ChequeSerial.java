/*
 * Acts as a field marker built once with code 11 as INSTANCE. Any two ChequeSerial objects compare
 * equal and share one fixed hash, whatever code they were built with.
 */
package unnamed;

public final class ChequeSerial extends ChequeField {
    public static final ChequeSerial INSTANCE = new ChequeSerial(11);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChequeSerial)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 787357364;
    }

    @Override
    public final String toString() {
        return "ChequeSerial";
    }

    public ChequeSerial(int code) {
        super(code);
    }
}

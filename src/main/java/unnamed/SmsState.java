/*
 * Immutable value of two flags, sent and sending, with value equality and a text form. The
 * constructor takes isSent first, the reverse of the field declaration order.
 */
package unnamed;

public final class SmsState {
    public final boolean isSending;
    public final boolean isSent;

    public SmsState(boolean isSent, boolean isSending) {
        this.isSent = isSent;
        this.isSending = isSending;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SmsState) {
                SmsState smsState = (SmsState) obj;
                return this.isSent == smsState.isSent && this.isSending == smsState.isSending;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so (isSent true, isSending
        // false) hashes to 1231 × 31 + 1237 = 39398.
        return Boolean.hashCode(this.isSending) + (Boolean.hashCode(this.isSent) * 31);
    }

    @Override
    public final String toString() {
        return "SmsState(isSent=" + this.isSent + ", isSending=" + this.isSending + ")";
    }
}

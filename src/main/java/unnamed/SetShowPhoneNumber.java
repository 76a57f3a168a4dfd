/*
 * Intent value that carries whether the phone number is shown. Equality and hash depend only on
 * that flag, so two instances with the same flag are interchangeable in comparisons and as keys.
 */
package unnamed;

public final class SetShowPhoneNumber extends UiIntent {
    public final boolean show;

    public SetShowPhoneNumber(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null.
        if (!(obj instanceof SetShowPhoneNumber)) {
            return false;
        }
        SetShowPhoneNumber setShowPhoneNumber = (SetShowPhoneNumber) obj;
        return this.show == setShowPhoneNumber.show;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return "SetShowPhoneNumber(show=" + this.show + ")";
    }
}

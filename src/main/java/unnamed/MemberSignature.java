package unnamed;

public final class MemberSignature {

    public final String signature;

    @Override
    public String toString() {
        return StringBuilderHelper.appendStringAndChar(new StringBuilder("MemberSignature(signature="), this.signature, ')');
    }

    public MemberSignature(String str) {
        this.signature = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof MemberSignature)) {
            return false;
        }
        String str = this.signature;
        String otherSignature = ((MemberSignature) obj).signature;
        return str.equals(otherSignature);
    }

    @Override
    public int hashCode() {
        return signature.hashCode();
    }
}

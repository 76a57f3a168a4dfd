package unnamed;

public final class NeedUpdateState extends UpdateState {
    public final boolean canDodge;
    public final String message;

    public NeedUpdateState(long daysLeft, String message, boolean canDodge) {
        super(canDodge);
        this.canDodge = canDodge;
        this.message = message;
        this.daysLeft = daysLeft;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NeedUpdateState)) {
            return false;
        }
        NeedUpdateState other = (NeedUpdateState) obj;
        if (this.canDodge != other.canDodge || !this.message.equals(other.message) || this.daysLeft != other.daysLeft) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = (Boolean.hashCode(this.canDodge) * 31 + this.message.hashCode()) * 31;
        return Long.hashCode(this.daysLeft) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NEED_UPDATE(canDodge=");
        sb.append(this.canDodge);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", daysLeft=");
        sb.append(this.daysLeft);
        sb.append(")");
        return sb.toString();
    }

    public final long daysLeft;
}

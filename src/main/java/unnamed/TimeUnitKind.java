package unnamed;

public final class TimeUnitKind {

    public final int kind;

    public TimeUnitKind(int kind) {
        this.kind = kind;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof TimeUnitKind) && this.kind == ((TimeUnitKind) obj).kind;
    }

    public final int hashCode() {
        return Integer.hashCode(this.kind);
    }

    public final String toString() {
        int i = this.kind;
        return i == 0 ? "Hour" : i == 1 ? "Minute" : "";
    }
}

/*
 * Navigation state for the idle case that carries one NavDisplayState; equality and hashing
 * delegate entirely to that value.
 */
package unnamed;

public final class IdleState extends NavState {
    public final NavDisplayState info;

    /**
     * Two IdleState instances are equal when their info values are equal; an instance of any other
     * NavState type is never equal.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof IdleState) {
                return this.info.equals(((IdleState) other).info);
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.info.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Idle(currentInfo=" + this.info + ")";
    }

    public IdleState(NavDisplayState navDisplayState) {
        this.info = navDisplayState;
    }
}

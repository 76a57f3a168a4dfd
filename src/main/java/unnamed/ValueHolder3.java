/*
 * Stores a value and copies it into a BooleanPreference, marking that state loaded.
 */
package unnamed;

public final class ValueHolder3 {
    public Object value;
    public final BooleanPreference state = new BooleanPreference();

    public ValueHolder3() {
    }

    public final void setValue(Object value) {
        this.value = value;
        BooleanPreference state_ = this.state;
        state_.owner = value;
        state_.loaded = true;
    }

    public final void setListener(NavArgumentType listener) {
        // getClass throws NullPointerException on a null listener, so null never gets stored.
        listener.getClass();
        this.state.key = listener;
    }
}

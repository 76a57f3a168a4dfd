/*
 * Read-write property delegate holding one value; setValue asks beforeChange for approval, then
 * stores the value and calls afterChange with the old and new values.
 */
package unnamed;

public abstract class ObservableDelegate implements ReadWriteDelegate {
    private Object value;

    public ObservableDelegate(Object initialValue) {
        this.value = initialValue;
    }

    public boolean beforeChange(Named2 property, Object oldValue, Object newValue) {
        // Calling getClass makes a null property fail fast with NullPointerException.
        property.getClass();
        return true;
    }

    public void afterChange(Named2 property, Object oldValue, Object newValue) {
        property.getClass();
    }

    @Override
    public Object getValue(Object thisRef, Named2 property) {
        property.getClass();
        return this.value;
    }

    @Override
    public void setValue(Object thisRef, Named2 property, Object value) {
        property.getClass();
        Object oldValue = this.value;
        // If beforeChange returns false, both the store and afterChange are skipped.
        if (beforeChange(property, oldValue, value)) {
            this.value = value;
            afterChange(property, oldValue, value);
        }
    }

    @Override
    public String toString() {
        return "ObservableProperty(value=" + this.value + ')';
    }
}

/*
 * Acts as an observable property delegate that, after each change, mirrors the new value into a
 * key-frame scope's property store. The key is propertyName or, when that is null, the Kotlin
 * property's own name. Mode 0 writes a NamedProperty's name into a BaseKeyFrameScope map. Mode 1
 * writes the raw value, or removes the key when the value is null. Any other mode passes the
 * NamedProperty's name to the BaseKeyFramesScope props object through J. The second constructor
 * sets mode 1.
 */
package unnamed;

import androidx.constraintlayout.compose.BaseKeyFrameScope;
import androidx.constraintlayout.compose.BaseKeyFramesScope;

public final class KeyFramePropertyObserver extends ObservableDelegate {
    public final int mode;
    public final String propertyName;
    public final Object scope;

    public KeyFramePropertyObserver(NamedProperty initialValue, String propertyName, Object scope, int mode) {
        super(initialValue);
        this.mode = mode;
        this.propertyName = propertyName;
        this.scope = scope;
    }

    @Override
    public final void afterChange(Named2 property, Object oldValue, Object newValue) {
        int mode = this.mode;
        Object scopeRef = this.scope;
        String name = this.propertyName;
        // scope must match the mode, BaseKeyFrameScope for 0 and 1 and BaseKeyFramesScope
        // otherwise, or the cast throws ClassCastException.
        switch (mode) {
            case 0:
                NamedProperty namedProperty = (NamedProperty) oldValue;
                NamedProperty namedProperty2 = (NamedProperty) newValue;
                if (name == null) {
                    name = property.getName();
                }
                // A null new value leaves the existing entry in place, unlike mode 1, which
                // removes it.
                if (namedProperty2 != null) {
                    ((BaseKeyFrameScope) scopeRef).keyFramePropertiesValue.put(name, namedProperty2.getName());
                }
                return;
            case 1:
                BaseKeyFrameScope keyFrameScope = (BaseKeyFrameScope) scopeRef;
                // The key is resolved the same way on both paths, so a null propertyName falls
                // back to the property's declared name.
                if (newValue != null) {
                    if (name == null) {
                        name = property.getName();
                    }
                    keyFrameScope.keyFramePropertiesValue.put(name, newValue);
                    return;
                }
                if (name == null) {
                    name = property.getName();
                }
                // Example: setting the property to null deletes its key, so the map no longer
                // lists it.
                keyFrameScope.keyFramePropertiesValue.remove(name);
                return;
            default:
                NamedProperty namedProperty3 = (NamedProperty) oldValue;
                NamedProperty namedProperty4 = (NamedProperty) newValue;
                if (name == null) {
                    name = property.getName();
                }
                // As in mode 0, a null NamedProperty writes nothing and removes nothing.
                if (namedProperty4 != null) {
                    ((BaseKeyFramesScope) scopeRef).getKeyFramePropsObject$constraintlayout_compose_release().J(name, namedProperty4.getName());
                    return;
                }
                return;
        }
    }

    /**
     * Takes any initial value, not just a NamedProperty, and fixes the mode at 1.
     */
    public KeyFramePropertyObserver(Object initialValue, BaseKeyFrameScope baseKeyFrameScope, String propertyName) {
        super(initialValue);
        this.mode = 1;
        this.scope = baseKeyFrameScope;
        this.propertyName = propertyName;
    }
}

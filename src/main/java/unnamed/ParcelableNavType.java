/*
 * Navigation argument type for a class that is Parcelable or Serializable, reading and writing
 * values in a Bundle under a key. The constructor rejects any other class. put checks the value
 * against the class before choosing putParcelable or putSerializable. Parsing from a string is
 * refused, so no text default can be given.
 */
package unnamed;

import java.util.Objects;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public final class ParcelableNavType extends NavType {
    public final Class type;

    public ParcelableNavType(Class cls) {
        super(true);
        if (!Parcelable.class.isAssignableFrom(cls) && !Serializable.class.isAssignableFrom(cls)) {
            Checks.throwIllegalArgumentConcat(cls, " does not implement Parcelable or Serializable.");
            throw null;
        }
        this.type = cls;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance never compares equal. Equality and hash
        // both depend only on type.
        if (obj == null || ParcelableNavType.class != obj.getClass()) {
            return false;
        }
        return Objects.equals(this.type, ((ParcelableNavType) obj).type);
    }

    @Override
    public final Object get(Bundle bundle, String key) {
        bundle.getClass();
        key.getClass();
        return bundle.get(key);
    }

    @Override
    public final String getName() {
        return this.type.getName();
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final Object parseValue(String value) {
        value.getClass();
        throw new UnsupportedOperationException("Parcelables don't support default values.");
    }

    @Override
    public final void put(Bundle bundle, String key, Object value) {
        // cast throws ClassCastException for a value of another type. A null value passes the cast
        // and is stored through putParcelable.
        this.type.cast(value);
        if (value != null && !(value instanceof Parcelable)) {
            if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
                return;
            }
            // Not reached after the cast: type is Parcelable or Serializable, so any non-null
            // value matches one of the two branches.
            return;
        }
        bundle.putParcelable(key, (Parcelable) value);
    }
}

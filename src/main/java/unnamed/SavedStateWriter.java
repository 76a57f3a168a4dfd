/*
 * Wraps a Bundle as a value object whose equality, hash and text come from that bundle. Static
 * helpers write string lists, parcelable lists and nested bundles into a given bundle under a key.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public final class SavedStateWriter {
    public final Bundle source;

    public SavedStateWriter(Bundle source) {
        this.source = source;
    }

    public static final void putParcelableList(Bundle bundle, String str, List list) {
        // Only the key is null-checked here. The list is converted because putParcelableArrayList
        // accepts only an ArrayList.
        str.getClass();
        bundle.putParcelableArrayList(str, ListConversions.toArrayList(list));
    }

    public static final void putBundle(Bundle bundle, String key, Bundle source) {
        // A null key or source bundle throws NullPointerException before anything is written.
        key.getClass();
        source.getClass();
        bundle.putBundle(key, source);
    }

    public static final void putStringList(Bundle bundle, String str, List list) {
        str.getClass();
        list.getClass();
        // putStringArrayList also requires an ArrayList, hence the conversion.
        bundle.putStringArrayList(str, ListConversions.toArrayList(list));
    }

    @Override
    public final boolean equals(Object other) {
        // Bundle inherits Object.equals, so two writers are equal only when they wrap the same
        // Bundle instance.
        return (other instanceof SavedStateWriter) && this.source.equals(((SavedStateWriter) other).source);
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }

    @Override
    public final String toString() {
        return "SavedStateWriter(source=" + this.source + ")";
    }
}

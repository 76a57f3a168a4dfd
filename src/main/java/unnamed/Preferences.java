/*
 * Read-only preference store that turns its map view into new MutablePreferences objects.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import java.util.Map;

public abstract class Preferences {
    public abstract Map asMap();

    public abstract Object get(PreferenceKey key);

    /**
     * Both conversions build a MutablePreferences from toMutableMap(asMap()).
     */
    public final MutablePreferences toMutablePreferences() {
        return new MutablePreferences(kotlin.collections.l.toMutableMap(asMap()), false);
    }

    /**
     * The only difference from toMutablePreferences is the second constructor argument, which is
     * true here.
     */
    public final Preferences toPreferences() {
        MutablePreferences mutablePreferences = new MutablePreferences(kotlin.collections.l.toMutableMap(asMap()), true);
        return mutablePreferences;
    }
}

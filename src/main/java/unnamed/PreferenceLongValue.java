/*
 * Long preference with a read cache: the first getValue loads from shared preferences, and
 * setValue writes through and updates the cache.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class PreferenceLongValue {
    public final PreferenceOwner store;
    public final String key;
    public final long defaultValue;
    public boolean loaded;
    public long cachedValue;

    public PreferenceLongValue(PreferenceOwner store, String key, long defaultValue) {
        this.store = store;
        // An empty key is rejected before it is stored.
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long getValue() {
        if (!this.loaded) {
            // loaded is set once, so later reads return cachedValue without touching preferences.
            this.loaded = true;
            this.cachedValue = this.store.getPreferences().getLong(this.key, this.defaultValue);
        }
        return this.cachedValue;
    }

    public final void setValue(long value) {
        SharedPreferences.Editor edit = this.store.getPreferences().edit();
        edit.putLong(this.key, value);
        // apply writes to disk asynchronously but updates the in-memory preferences at once.
        edit.apply();
        this.cachedValue = value;
    }
}

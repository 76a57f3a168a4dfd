/*
 * Caches one boolean from the owner's SharedPreferences. getValue reads the value stored under key
 * once, falling back to defaultValue, and setValue writes through to both the store and the cache.
 * toNavArgument reads the same owner and key slots as a value and a NavArgumentType.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.navigation.NavArgument;

import com.google.android.gms.common.internal.Preconditions;

public final class BooleanPreference {
    public boolean loaded;
    public boolean cachedValue;
    public Object owner;
    public Object key;
    public boolean defaultValue;

    public BooleanPreference() {
    }

    public BooleanPreference(PreferenceOwner owner, String key, boolean defaultValue) {
        this.owner = owner;
        // Rejects a null or empty key, so every later read and write uses a non-empty key.
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public NavArgument toNavArgument() {
        NavArgumentType type = (NavArgumentType) this.key;
        // With no key, the type is inferred from owner through the companion.
        if (type == null) {
            NavArgumentTypeCompanion companion = NavArgumentType.Companion;
            Object owner = this.owner;
            companion.getClass();
            type = NavArgumentTypeCompanion.inferType(owner);
        }
        return new NavArgument(type, this.defaultValue, this.owner, this.loaded, this.cachedValue);
    }

    /**
     * Does not set loaded, so a first getValue after this still reads the store; apply updates the
     * in-memory preferences at once, so that read returns value.
     */
    public void setValue(boolean value) {
        SharedPreferences.Editor editor = ((PreferenceOwner) this.owner).getSharedPreferences().edit();
        editor.putBoolean((String) this.key, value);
        editor.apply();
        this.cachedValue = value;
    }

    public boolean getValue() {
        if (!this.loaded) {
            this.loaded = true;
            PreferenceOwner owner = (PreferenceOwner) this.owner;
            String key = (String) this.key;
            boolean defaultValue = this.defaultValue;
            this.cachedValue = owner.getSharedPreferences().getBoolean(key, defaultValue);
        }
        return this.cachedValue;
    }
}

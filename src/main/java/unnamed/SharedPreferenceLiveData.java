/*
 * LiveData view of one SharedPreferences key. Becoming active reads the current value and
 * registers a change listener, and becoming inactive unregisters it. valueKind, set by the public
 * constructors after delegating, chooses whether the key is read as a boolean or a string. The
 * stored default is returned when the key is absent.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

public final class SharedPreferenceLiveData<T> extends LiveData<T> {
    public final String key;
    public final Object defaultValue;
    public final SharedPreferencesListener listener;
    // 0 reads a boolean preference, any other value reads a string.
    public int valueKind;
    public final SharedPreferences preferences;

    public SharedPreferenceLiveData(SharedPreferences preferences, String key, Object defaultValue, byte marker) {
        // getClass throws NullPointerException for a null preferences object or key.
        preferences.getClass();
        key.getClass();
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        // Kept in a field so the same instance is registered and unregistered; SharedPreferences
        // does not hold its listeners strongly.
        this.listener = new SharedPreferencesListener(this);
    }

    public final void refresh() {
        setValue((T) readValue(this.defaultValue, this.key));
    }

    @Override
    public final void onActive() {
        // Reads before registering so observers get the current value even if the key changed
        // while this was inactive.
        refresh();
        this.preferences.registerOnSharedPreferenceChangeListener(this.listener);
    }

    @Override
    public final void onInactive() {
        this.preferences.unregisterOnSharedPreferenceChangeListener(this.listener);
    }

    public final Object readValue(Object obj, String str) {
        SharedPreferences sharedPreferences = this.preferences;
        switch (this.valueKind) {
            case 0:
                // The Boolean cast unboxes the default, so kind 0 needs a non-null Boolean
                // default.
                return sharedPreferences.getBoolean(str, (Boolean) obj);
            default: {
                String value = sharedPreferences.getString(str, (String) obj);
                Thread.currentThread().getName();
                return value;
            }
        }
    }

    public SharedPreferenceLiveData(SharedPreferences preferences, String key, String defaultValue) {
        this(preferences, key, defaultValue, (byte) 0);
        // Set after delegation because the shared constructor leaves valueKind at its default of
        // 0.
        this.valueKind = 1;
    }

    public SharedPreferenceLiveData(SharedPreferences preferences, String key, Object defaultValue) {
        this(preferences, key, defaultValue, (byte) 0);
        this.valueKind = 1;
    }

    public SharedPreferenceLiveData(SharedPreferences preferences, String key, boolean defaultValue) {
        this(preferences, key, Boolean.valueOf(defaultValue), (byte) 0);
        this.valueKind = 0;
    }
}

package unnamed;

import android.content.SharedPreferences;

/**
 * Registered by SharedPreferenceLiveData while it has active observers: a change of its key
 * rereads the value and hands it on.
 */
public final class SharedPreferencesListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SharedPreferenceLiveData<?> liveData;

    public SharedPreferencesListener(SharedPreferenceLiveData<?> liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (liveData.key.equals(key)) {
            liveData.refresh();
        }
    }
}

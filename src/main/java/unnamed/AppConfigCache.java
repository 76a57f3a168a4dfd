/*
 * Caches EES configs per app id in a bounded LRU cache, and create builds an entry only on a miss.
 * When the EES flag is on, the config is parsed from the stored database record. Otherwise it is
 * taken from the store's in-memory configs map. In both cases the store's updateEesConfig is
 * called, and the result is read back from a snapshot of the store's eesCache. A null return
 * leaves the miss uncached.
 */
package unnamed;

import android.text.TextUtils;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzgo;

public final class AppConfigCache extends LruCache {
    public final MeasurementConfigStore owner;

    public AppConfigCache(MeasurementConfigStore configStore) {
        // The capacity is 20 entries, since each app id counts as one unless sizeOf is overridden.
        super(20);
        this.owner = configStore;
    }

    // Loads the EES config for an app id on a cache miss.
    @Override
    public final Object create(Object obj) {
        String str = (String) obj;
        Preconditions.checkNotEmpty(str);
        MeasurementConfigStore store = this.owner;
        SimpleArrayMap configs = store.configs;
        Object hostObject = store.host;
        com.google.android.gms.measurement.internal.e host = (com.google.android.gms.measurement.internal.e) hostObject;
        LruCache lruCache = store.eesCache;

        if (host.y.A(null, MeasurementFlags.EES_CONFIG_FLAG)) {
            // The database lookup path requires the store's worker thread, as does the map path
            // below.
            store.checkOnWorkerThread();
            Preconditions.checkNotEmpty(str);
            com.google.android.gms.measurement.internal.b database = store.manager.n;
            com.google.android.gms.measurement.internal.m.M(database);
            ConfigRecord record = database.m0(str);
            // With no stored record there is nothing to parse, so null is returned.
            if (record == null) {
                return null;
            }
            MeasurementLogger logger = host.D;
            com.google.android.gms.measurement.internal.e.l(logger);
            logger.verbose.log(str, "Populate EES config from database on cache miss. appId");
            zzgo config = store.parseConfig(str, (byte[]) record.data);
            store.updateEesConfig(str, config);
            // Reading from a snapshot returns the entry as updateEesConfig left it, without
            // calling get on eesCache.
            return (zzc) lruCache.snapshot().get(str);
        }

        store.checkOnWorkerThread();
        Preconditions.checkNotEmpty(str);
        zzgo cachedConfig;
        // Null is returned for an empty app id, an absent map entry, or a config whose zza() is 0.
        if (TextUtils.isEmpty(str) || (cachedConfig = (zzgo) configs.get(str)) == null || cachedConfig.zza() == 0) {
            return null;
        }
        if (configs.containsKey(str) && configs.get(str) != null) {
            store.updateEesConfig(str, (zzgo) configs.get(str));
            return (zzc) lruCache.snapshot().get(str);
        }
        store.loadConfig(str);
        return (zzc) lruCache.snapshot().get(str);
    }
}

/*
 * Holds app identity and data-collection settings for analytics, copied once in the constructor
 * from an optional metadata object; without metadata, only the application context and instance id
 * are set.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzdh;

public final class AnalyticsAppInfo {
    public final Context appContext;
    public final Long appInstanceId;
    public zzdh appMetadata;
    public boolean collectionEnabled;
    public long firstOpenTimestamp;
    public String gmpAppId;

    public String appId;
    public String appName;
    public String appVersion;
    public Boolean dataCollectionEnabled;

    public AnalyticsAppInfo(Context context, zzdh metadata, Long l) {
        // Starts true so collection stays enabled when metadata is null; the metadata's own value
        // overrides it otherwise.
        this.collectionEnabled = true;
        Preconditions.checkNotNull(context);
        // Keeps the application context rather than the caller's context, and checks both for
        // null.
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.appInstanceId = l;
        if (metadata != null) {
            this.appMetadata = metadata;
            String str = metadata.zzf;
            this.appId = str;
            this.gmpAppId = metadata.zze;
            this.appVersion = metadata.zzd;
            this.collectionEnabled = metadata.zzc;
            this.firstOpenTimestamp = metadata.zzb;
            this.appName = metadata.zzh;
            BaseBundle bundle = metadata.zzg;
            // dataCollectionEnabled stays null when the bundle is absent; when present, a missing
            // key reads as true.
            if (bundle != null) {
                this.dataCollectionEnabled = Boolean.valueOf(bundle.getBoolean("dataCollectionDefaultEnabled", true));
            }
        }
    }
}

package unnamed;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.google.android.gms.common.util.ProcessUtils;

public final class ConfigLoggingTask implements Runnable {
	public final MeasurementLog logger;

	public final int level;

	public final String tag;

	public final Object firstArg;

	public final Object secondArg;

	public final Object thirdArg;


	public ConfigLoggingTask(MeasurementLog logger, int level, String tag, Object firstArg, Object secondArg,
			Object thirdArg) {
		this.level = level;
		this.tag = tag;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
		this.thirdArg = thirdArg;
		this.logger = logger;
	}

	@Override
	public final void run() {
		MeasurementLog logger = this.logger;
		PreferenceOwner preferenceOwner = ((com.google.android.gms.measurement.internal.e) logger.service).z;
		com.google.android.gms.measurement.internal.e.j(preferenceOwner);
		if (preferenceOwner.configInitialized) {
			String str;
			if (logger.processType == '\u0000') {
				MeasurementConfig q = ((com.google.android.gms.measurement.internal.e) logger.service).y;
				if (q.isMainProcess == null) {
					synchronized (q) {
						if (q.isMainProcess == null) {
							com.google.android.gms.measurement.internal.e app =
									(com.google.android.gms.measurement.internal.e) q.service;
							ApplicationInfo applicationInfo = app.c.getApplicationInfo();
							String myProcessName = ProcessUtils.getMyProcessName();
							if (applicationInfo != null) {
								String processName = applicationInfo.processName;
								q.isMainProcess = (processName != null && processName.equals(myProcessName));
							}
							if (q.isMainProcess == null) {
								q.isMainProcess = Boolean.TRUE;
								MeasurementLog logger2 = app.D;
								com.google.android.gms.measurement.internal.e.l(logger2);
								logger2.warnChannel.log("My process not in the list of running processes");
							}
						}
					}
				}
				if ((q.isMainProcess).booleanValue()) {
					logger.processType = 'C'; //main process
				} else {
					logger.processType = 'c'; //other process
				}
			}

			if (logger.clientVersion < 0) {
				((com.google.android.gms.measurement.internal.e) logger.service).y.loadVersion();
				logger.clientVersion = 119002L;
			}

			char charAt = "01VDIWEA?".charAt(this.level);
			char processType = logger.processType;
			long version = logger.clientVersion;
			String t = MeasurementLog.formatMessage(true, this.tag, this.firstArg, this.secondArg, this.thirdArg);
			str = StringBuilders.build(new StringBuilder("2").append(charAt).append(processType).append(version), ":", t);
			if (str.length() > 1024) {
				str = str.substring(0, 1024);
			}

			SampledValueStore store = preferenceOwner.sampledErrors;
			if (store != null) {
				String valueKey = (String) store.valueKey;
				PreferenceOwner owner = (PreferenceOwner) store.owner;
				owner.ensureReady();
				if (((PreferenceOwner) store.owner).getPreferences().getLong((String) store.startKey,
						0L) == 0L) {
					store.reset();
				}

				String countKey = (String) store.countKey;
				SharedPreferences preferences = owner.getPreferences();
				long count = preferences.getLong(countKey, 0L);
				if (count <= 0L) {
					SharedPreferences.Editor edit = owner.getPreferences().edit();
					edit.putString(valueKey, str);
					edit.putLong(countKey, 1L);
					edit.apply();
				} else {
					com.google.android.gms.measurement.internal.e app =
							(com.google.android.gms.measurement.internal.e) owner.service;
					MeasurementUtils utils = app.G;
					com.google.android.gms.measurement.internal.e.j(utils);
					long nextLong = utils.random().nextLong() & Long.MAX_VALUE;
					long newCount = count + 1L;
					long threshold = Long.MAX_VALUE / newCount;
					SharedPreferences.Editor edit2 = owner.getPreferences().edit();
					if (nextLong < threshold) {
						edit2.putString(valueKey, str);
					}

					edit2.putLong(countKey, newCount);
					edit2.apply();
				}
			}
		} else {
			String s = logger.getLogTag();
			Log.println(6, s,
					"Persisted config not initialized. Not logging error/warn");
		}
	}
}

package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.e;
import com.google.android.gms.measurement.internal.j;
import com.google.android.gms.measurement.internal.zzqb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class AppMeasurementDynamicService extends MeasurementSdkApi {
    public final e appMeasurement;
    public final j serviceHelper;

    public AppMeasurementDynamicService(e measurement) {
        Preconditions.checkNotNull(measurement);
        this.appMeasurement = measurement;
        j helper = measurement.K;
        e.k(helper);
        this.serviceHelper = helper;
    }

    @Override
    public final void beginAdUnit(String adUnitId) {
        e measurement = this.appMeasurement;
        AdExposureReporter reporter = measurement.L;
        e.i(reporter);
        reporter.beginAdUnitExposure(measurement.I.elapsedRealtime(), adUnitId);
    }

    @Override
    public final void endAdUnit(String adUnitId) {
        e measurement = this.appMeasurement;
        AdExposureReporter reporter = measurement.L;
        e.i(reporter);
        reporter.endAdUnitExposure(measurement.I.elapsedRealtime(), adUnitId);
    }

    @Override
    public final List getConditionalUserProperties(String name, String prefix) {
        MeasurementComponent component = this.serviceHelper;
        MeasurementLogger logger = ((e) component.c).D;
        MeasurementWorker worker = ((e) component.c).E;
        e.l(worker);
        if (worker.isWorkerThread()) {
            e.l(logger);
            logger.error.log("Cannot get conditional user properties from analytics worker thread");
            return new ArrayList(0);
        } else if (FlagValueSupplier.isMainThread()) {
            e.l(logger);
            logger.error.log("Cannot get conditional user properties from main thread");
            return new ArrayList(0);
        } else {
            AtomicReference atomicReference = new AtomicReference();
            MeasurementWorker callWorker = ((e) component.c).E;
            e.l(callWorker);
            callWorker.runAndWait(atomicReference, 5000L, "get conditional user properties", new StringPairTask(component, atomicReference, name, prefix, 9));
            List list = (List) atomicReference.get();
            if (list == null) {
                e.l(logger);
                logger.error.logWithValue(null, "Timed out waiting for get conditional user properties");
                return new ArrayList();
            }
            return MeasurementUtils.toBundleList(list);
        }
    }

    @Override
    public final Map getUserProperties(String name, String prefix, boolean includeInternal) {
        MeasurementComponent component = this.serviceHelper;
        MeasurementLogger logger = ((e) component.c).D;
        MeasurementWorker worker = ((e) component.c).E;
        e.l(worker);
        if (worker.isWorkerThread()) {
            e.l(logger);
            logger.error.log("Cannot get user properties from analytics worker thread");
            return Collections.emptyMap();
        } else if (FlagValueSupplier.isMainThread()) {
            e.l(logger);
            logger.error.log("Cannot get user properties from main thread");
            return Collections.emptyMap();
        } else {
            AtomicReference atomicReference = new AtomicReference();
            MeasurementWorker callWorker = ((e) component.c).E;
            e.l(callWorker);
            callWorker.runAndWait(atomicReference, 5000L, "get user properties", new StringPairFlagTask(component, atomicReference, name, prefix, includeInternal, 1));
            List<zzqb> list = (List) atomicReference.get();
            if (list == null) {
                e.l(logger);
                logger.error.logWithValue(Boolean.valueOf(includeInternal), "Timed out waiting for handle get user properties, includeInternal");
                return Collections.emptyMap();
            }
            ArrayMapCompat arrayMapCompat = new ArrayMapCompat(list.size(), 0);
            for (zzqb property : list) {
                Object value = property.zza();
                if (value != null) {
                    arrayMapCompat.put(property.d, value);
                }
            }
            return arrayMapCompat;
        }
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle, long timestamp) {
        this.serviceHelper.x(origin, name, bundle, true, false, timestamp);
    }

    @Override
    public final void setEventListener(MeasurementEventListener listener) {
        this.serviceHelper.L(listener);
    }

    @Override
    public final void setUserProperty(String origin, String name, Bundle bundle) {
        j helper = this.serviceHelper;
        helper.x(origin, name, bundle, true, true, ((e) helper.c).I.currentTimeMillis());
    }

    @Override
    public final void setConditionalUserProperty(String name, String origin, Bundle bundle) {
        j helper = this.appMeasurement.K;
        e.k(helper);
        helper.t(name, origin, bundle);
    }

    @Override
    public final void setConsent(Bundle bundle) {
        j helper = this.serviceHelper;
        helper.D(bundle, ((e) helper.c).I.currentTimeMillis());
    }

    @Override
    public final void setDefaultEventParameters(MeasurementEventInterceptor interceptor) {
        this.serviceHelper.G(interceptor);
    }

    @Override
    public final void unregisterListener(MeasurementEventListener listener) {
        this.serviceHelper.C(listener);
    }

    @Override
    public final Boolean getBoolean() {
        return this.serviceHelper.O();
    }

    @Override
    public final Double getDouble() {
        return this.serviceHelper.P();
    }

    @Override
    public final Integer getInteger() {
        return this.serviceHelper.Q();
    }

    @Override
    public final Long getLong() {
        return this.serviceHelper.R();
    }

    @Override
    public final String getString() {
        return this.serviceHelper.S();
    }

    @Override
    public final Map getAllUserProperties(boolean includeInternal) {
        List properties;
        j helper = this.serviceHelper;
        helper.o();
        MeasurementLogger logger = ((e) helper.c).D;
        e.l(logger);
        LogChannel errorChannel = logger.error;
        logger.verbose.log("Getting user properties (FE)");
        MeasurementWorker worker = ((e) helper.c).E;
        e.l(worker);
        if (worker.isWorkerThread()) {
            e.l(logger);
            errorChannel.log("Cannot get all user properties from analytics worker thread");
            properties = Collections.emptyList();
        } else if (FlagValueSupplier.isMainThread()) {
            e.l(logger);
            errorChannel.log("Cannot get all user properties from main thread");
            properties = Collections.emptyList();
        } else {
            AtomicReference atomicReference = new AtomicReference();
            e.l(worker);
            worker.runAndWait(atomicReference, 5000L, "get user properties", new FlagTask(helper, atomicReference, includeInternal, 2));
            List list = (List) atomicReference.get();
            if (list == null) {
                e.l(logger);
                errorChannel.logWithValue(Boolean.valueOf(includeInternal), "Timed out waiting for get user properties, includeInternal");
                properties = Collections.emptyList();
            } else {
                properties = list;
            }
        }
        ArrayMapCompat arrayMapCompat = new ArrayMapCompat(properties.size(), 0);
        for (zzqb property : (List<zzqb>) properties) {
            Object value = property.zza();
            if (value != null) {
                arrayMapCompat.put(property.d, value);
            }
        }
        return arrayMapCompat;
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        MeasurementComponent component = this.serviceHelper;
        component.getClass();
        Preconditions.checkNotEmpty(origin);
        ((e) component.c).getClass();
        return 25;
    }

    @Override
    public final long generateEventId() {
        MeasurementUtils utils = this.appMeasurement.G;
        e.j(utils);
        return utils.nextEventId();
    }

    @Override
    public final Object getValue(int type) {
        j helper = this.serviceHelper;
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        return helper.O();
                    }
                    return helper.Q();
                }
                return helper.P();
            }
            return helper.R();
        }
        return helper.S();
    }

    @Override
    public final String getAppInstanceId() {
        return (String) this.serviceHelper.y.get();
    }

    @Override
    public final String getGmpAppId() {
        ScreenTracker tracker = ((e) this.serviceHelper.c).J;
        e.k(tracker);
        ScreenInfo screen = tracker.currentScreen;
        if (screen != null) {
            return screen.screenName;
        }
        return null;
    }

    @Override
    public final String getCurrentScreenId() {
        ScreenTracker tracker = ((e) this.serviceHelper.c).J;
        e.k(tracker);
        ScreenInfo screen = tracker.currentScreen;
        if (screen != null) {
            return screen.screenClass;
        }
        return null;
    }

    @Override
    public final String getCachedAppInstanceId() {
        return (String) this.serviceHelper.y.get();
    }
}

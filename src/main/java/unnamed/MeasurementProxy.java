/*
 * Wraps a MeasurementDelegate and forwards every MeasurementApi call to it unchanged. The typed
 * getters call delegate.zzg with a fixed code and cast the result. getAllProperties reuses
 * getPropertyMap with no origin or prefix. No state is kept beyond the delegate.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;
import java.util.Map;

public final class MeasurementProxy extends MeasurementApi {
   public final MeasurementDelegate delegate;

   public MeasurementProxy(MeasurementDelegate delegate) {
      // A null delegate fails here with a NullPointerException, so no later call can meet a
      // missing delegate.
      Preconditions.checkNotNull(delegate);
      this.delegate = delegate;
   }

   @Override
   public final Boolean getBooleanValue() {
      // The result for code 4 is cast to Boolean. If the delegate returns another type, the cast
      // throws ClassCastException; a null result passes through as null.
      return (Boolean)this.delegate.zzg(4);
   }

   @Override
   public final Double getDoubleValue() {
      // Every getter follows the same pattern: code 2 goes to Double, 3 to Integer, 1 to Long and
      // 0 to String.
      return (Double)this.delegate.zzg(2);
   }

   @Override
   public final Integer getIntegerValue() {
      return (Integer)this.delegate.zzg(3);
   }

   @Override
   public final Long getLongValue() {
      return (Long)this.delegate.zzg(1);
   }

   @Override
   public final String getStringValue() {
      return (String)this.delegate.zzg(0);
   }

   @Override
   public final int zza(String name) {
      return this.delegate.zza(name);
   }

   @Override
   public final long zzb() {
      return this.delegate.zzb();
   }

   @Override
   public final Object zzg(int type) {
      // Untyped access: the caller gets the raw object for any code and does its own cast.
      return this.delegate.zzg(type);
   }

   @Override
   public final String zzh() {
      return this.delegate.zzh();
   }

   @Override
   public final String zzi() {
      return this.delegate.zzi();
   }

   @Override
   public final String zzj() {
      return this.delegate.zzj();
   }

   @Override
   public final String zzk() {
      return this.delegate.zzk();
   }

   @Override
   public final void logEventWithTimestamp(String origin, String name, Bundle params, long timestamp) {
      // Event, exposure, listener and property calls pass their arguments straight through, with
      // no checks or copying here.
      this.delegate.logEventWithTimestamp(origin, name, params, timestamp);
   }

   @Override
   public final void logEvent(String origin, String name, Bundle params) {
      this.delegate.logEvent(origin, name, params);
   }

   @Override
   public final void beginExposure(String name) {
      this.delegate.beginExposure(name);
   }

   @Override
   public final void endExposure(String name) {
      this.delegate.endExposure(name);
   }

   @Override
   public final void addListener(MeasurementListener listener) {
      this.delegate.addListener(listener);
   }

   @Override
   public final List getPropertyList(String name, String prefix) {
      return this.delegate.getPropertyList(name, prefix);
   }

   @Override
   public final Map getPropertyMap(String origin, String prefix, boolean includeInternal) {
      return this.delegate.getPropertyMap(origin, prefix, includeInternal);
   }

   @Override
   public final void setProperty(Bundle property) {
      this.delegate.setProperty(property);
   }

   @Override
   public final void setHandler(MeasurementHandler handler) {
      this.delegate.setHandler(handler);
   }

   @Override
   public final void clearProperty(String name, String origin, Bundle params) {
      this.delegate.clearProperty(name, origin, params);
   }

   @Override
   public final void removeListener(MeasurementListener listener) {
      this.delegate.removeListener(listener);
   }

   @Override
   public final Map getAllProperties(boolean includeInternal) {
      // Null origin and null prefix are passed on as they are, so the delegate's handling of them
      // decides the result.
      return this.delegate.getPropertyMap((String)null, (String)null, includeInternal);
   }
}

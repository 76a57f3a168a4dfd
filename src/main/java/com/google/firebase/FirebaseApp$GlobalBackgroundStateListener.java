/*
 * Registers one listener per process with the Play services BackgroundDetector and passes each
 * background or foreground change on to the listeners of the app instances.
 * ensureBackgroundStateListenerRegistered uses an AtomicReference so that concurrent callers
 * register at most one listener. It does nothing on platforms older than Ice Cream Sandwich or
 * when the application context is not an Application. onBackgroundStateChanged holds the a_2.j
 * lock while it walks a copy of a_2.k. For each app whose e flag is true, it calls every listener
 * in that app's i.
 */
package com.google.firebase;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.common.util.PlatformVersion;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A {@link BackgroundDetector.BackgroundStateChangeListener} that forwards background/foreground
 * state changes to the listeners of every enabled app instance.
 */
class FirebaseApp$GlobalBackgroundStateListener implements BackgroundDetector.BackgroundStateChangeListener {

  private static AtomicReference<FirebaseApp$GlobalBackgroundStateListener> INSTANCE = new AtomicReference<>();

  /** Private constructor. It needs to create instance from factory. */
  private FirebaseApp$GlobalBackgroundStateListener() {}

  static void ensureBackgroundStateListenerRegistered(Context context) {
    // The cast below needs an Application context, so without one nothing is registered.
    if (!PlatformVersion.isAtLeastIceCreamSandwich() || !(context.getApplicationContext() instanceof Application)) {
      return;
    }
    Application application = (Application) context.getApplicationContext();
    if (INSTANCE.get() == null) {
      FirebaseApp$GlobalBackgroundStateListener listener = new FirebaseApp$GlobalBackgroundStateListener();
      // Only the thread whose compareAndSet succeeds registers, so the detector never receives a
      // second listener.
      if (INSTANCE.compareAndSet(null, listener)) {
        BackgroundDetector.initialize(application);
        BackgroundDetector.getInstance().addListener(listener);
      }
    }
  }

  @Override
  public void onBackgroundStateChanged(boolean background) {
    synchronized (a_2.j) {
      // A copy of the map values is iterated rather than the live map.
      ArrayList<a_2> apps = new ArrayList<a_2>(
          a_2.k.values());
      for (a_2 app : apps) {
        if (app.e.get()) {
          for (FirebaseApp$BackgroundStateChangeListener listener : app.i) {
            listener.onBackgroundStateChanged(background);
          }
        }
      }
    }
  }
}

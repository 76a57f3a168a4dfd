/*
 * Registers at most one receiver for ACTION_USER_UNLOCKED on the given context. On the first
 * broadcast it calls d() on every a_2 in a_2.k while holding the a_2.j lock, then unregisters
 * itself.
 */
package com.google.firebase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A {@link BroadcastReceiver} that notifies every app instance once the user unlocks the device,
 * then unregisters itself.
 */
class FirebaseApp$UserUnlockReceiver extends BroadcastReceiver {

  private static AtomicReference<FirebaseApp$UserUnlockReceiver> INSTANCE = new AtomicReference<>();
  private final Context applicationContext;

  public FirebaseApp$UserUnlockReceiver(Context applicationContext) {
    this.applicationContext = applicationContext;
  }

  static void ensureReceiverRegistered(Context applicationContext) {
    if (INSTANCE.get() == null) {
      FirebaseApp$UserUnlockReceiver receiver = new FirebaseApp$UserUnlockReceiver(applicationContext);
      // When concurrent callers race, only the one whose compareAndSet succeeds registers a
      // receiver.
      if (INSTANCE.compareAndSet(null, receiver)) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_USER_UNLOCKED);
        applicationContext.registerReceiver(receiver, filter);
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    synchronized (a_2.j) {
      for (a_2 app : a_2.k.values()) {
        app.d();
      }
    }
    // INSTANCE stays set after unregistering, so a later ensureReceiverRegistered call does not
    // register again.
    unregister();
  }

  public void unregister() {
    applicationContext.unregisterReceiver(this);
  }
}

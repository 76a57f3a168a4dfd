/*
 * Forwards Service callbacks as lifecycle events to the dispatcher field and exposes that field's
 * Lifecycle: ON_CREATE in onCreate, ON_START in onBind and onStart, and ON_STOP then ON_DESTROY in
 * onDestroy.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleService extends Service implements LifecycleOwner {
   private final androidx.lifecycle.d0 dispatcher = new androidx.lifecycle.d0(this);

   @Override
   public Lifecycle getLifecycle() {
      return this.dispatcher.a;
   }

   @Override
   public IBinder onBind(Intent intent) {
      // Binding counts as a start; no binder is returned.
      this.dispatcher.a(Lifecycle.Event.ON_START);
      return null;
   }

   @Override
   public void onCreate() {
      // The event is sent before the superclass runs, so observers see creation first.
      this.dispatcher.a(Lifecycle.Event.ON_CREATE);
      super.onCreate();
   }

   @Override
   public void onDestroy() {
      // ON_STOP goes out before ON_DESTROY so the events run in order even when the service is
      // destroyed while started.
      this.dispatcher.a(Lifecycle.Event.ON_STOP);
      this.dispatcher.a(Lifecycle.Event.ON_DESTROY);
      super.onDestroy();
   }

   @Override
   @kotlin.Deprecated(message = "Deprecated in Java")
   public void onStart(Intent intent, int startId) {
      this.dispatcher.a(Lifecycle.Event.ON_START);
      super.onStart(intent, startId);
   }
}

/*
 * Process-wide registry mapping string keys to lists of ClassPair entries, created lazily once
 * from the application context under a static lock. getListFor hands back the live list for a key,
 * creating it and recording the key in pendingKeys on first use. findAssignable walks every
 * recorded key to collect receiver classes that match an event class. Both lookup methods
 * synchronize on the registry instance.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.galrevo.booking.ui.view.activities.LoginRegisterActivity;

public final class BroadcastRegistry {
   /**
    * Static monitor that serializes creation of the single instance.
    */
   public static final Object lock = new Object();
   public static BroadcastRegistry instance;
   public final HashMap listenersByKey;
   public final ArrayList pendingKeys;

   public BroadcastRegistry(Context context) {
      this.listenersByKey = new HashMap();
      new HashMap();
      this.pendingKeys = new ArrayList();
      new RegistryHandler(this, context.getMainLooper());
   }

   /**
    * Synchronizing on lock means only the first call builds the registry; later calls return that
    * same instance whatever activity they pass.
    */
   public static BroadcastRegistry getInstance(LoginRegisterActivity context) {
      synchronized(lock) {
         if (instance == null) {
            instance = new BroadcastRegistry(context.getApplicationContext());
         }

         return instance;
      }
   }

   /**
    * Returns the stored list itself, so callers register entries by adding to it. Each key is
    * recorded in pendingKeys at most once, however often it is requested.
    */
   public synchronized List getListFor(String type) {
      if (!this.pendingKeys.contains(type)) {
         this.pendingKeys.add(type);
      }

      List list = (List)this.listenersByKey.get(type);
      if (list == null) {
         list = new ArrayList();
         this.listenersByKey.put(type, list);
      }

      return list;
   }

   /**
    * A pair matches when its first class is a supertype of eventClass and its second class is a
    * subtype of receiverType. Each matching second class appears once in the result, in
    * first-found order across keys, and recorded keys with no list are skipped.
    */
   public synchronized ArrayList findAssignable(Class eventClass, Class receiverType) {
      ArrayList result = new ArrayList();
      for (Object key : this.pendingKeys) {
         List pairs = (List)this.listenersByKey.get(key);
         if (pairs == null) {
            continue;
         }

         for (Object item : pairs) {
            ClassPair pair = (ClassPair)item;
            boolean ok = pair.first.isAssignableFrom(eventClass) && receiverType.isAssignableFrom(pair.second);
            if (ok && !result.contains(pair.second)) {
               result.add(pair.second);
            }
         }
      }

      return result;
   }

   public void unregister(BroadcastReceiver type) {
      synchronized(this) {
         ArrayList receivers = (ArrayList)this.listenersByKey.remove(type);
         if (receivers != null) {
            int last = receivers.size() - 1;
            if (last < 0) {
               return;
            }

            // any remaining entry aborts the removal
            if (receivers.get(last) == null) {
               throw null;
            }

            throw new ClassCastException();
         }
      }
   }

   public BroadcastRegistry() {
      this.pendingKeys = new ArrayList();
      this.listenersByKey = new HashMap();
   }
}

/*
 * Lazily builds a single EventCourier on the first get call, wiring it with instances from the
 * other providers, and returns that same cached instance on later calls.
 */
package ir.metrix.messaging

import ir.metrix.UserConfiguration_Provider
import ir.metrix.di.ServerConfig_Provider
import ir.metrix.internal.utils.common.di.Provider
import ir.metrix.session.LastSessionHolder_Provider
import ir.metrix.session.SessionIdProvider_Provider
import ir.metrix.utils.NetworkInfoHelper_Provider

object EventCourier_Provider : Provider<EventCourier> {
   private var instance: EventCourier? = null
   override fun get(): EventCourier {
       // The dependencies are fetched only on the first call, and every later call reuses the
       // cached courier.
       if (instance == null) { 
           instance = EventCourier(PostOffice_Provider.get(), SessionIdProvider_Provider.get(), ServerConfig_Provider.get(), UserConfiguration_Provider.get(), LastSessionHolder_Provider.get(), NetworkInfoHelper_Provider.get())
       }
       return instance!!
   }
}

/*
 * Holds a service descriptor and its method map. The constructor rejects a null descriptor with a
 * NullPointerException naming serviceDescriptor, and stores whatever PathBuilders.unmodifiableCopy
 * returns for the map.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.Map;

public final class ServiceConfig {
    public final ServiceDescriptor serviceDescriptor;
    public final Map methods;

    public ServiceConfig(ServiceDescriptor serviceDescriptor, HashMap hashMap) {
        this.serviceDescriptor = (ServiceDescriptor) Preconditions.checkNotNull(serviceDescriptor, "serviceDescriptor");
        this.methods = PathBuilders.unmodifiableCopy(hashMap);
    }
}

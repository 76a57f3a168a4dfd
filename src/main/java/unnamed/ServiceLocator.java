/*
 * Lookup interface keyed by ServiceKey: implementations supply the three provider getters, and the
 * default methods build keys from classes and unwrap providers.
 */
package unnamed;

import java.util.Set;

public interface ServiceLocator {
    ValueProvider2 getSetProvider(ServiceKey serviceKey);

    DeferredProvider getDeferredProvider(ServiceKey serviceKey);

    default Object getByClass(Class cls) {
        return getInstance(ServiceKey.of(cls));
    }

    ValueProvider2 getProvider(ServiceKey serviceKey);

    default Object getInstance(ServiceKey serviceKey) {
        // A missing provider gives null instead of an exception.
        ValueProvider2 provider = getProvider(serviceKey);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    default ValueProvider2 getProviderByClass(Class cls) {
        return getProvider(ServiceKey.of(cls));
    }

    default DeferredProvider getDeferredDefault() {
        return getDeferredProvider(ServiceKey.of(DefaultServiceType.class));
    }

    default Set getSet(ServiceKey serviceKey) {
        // Unlike getInstance, this has no null check, so a set provider must exist for the key.
        return (Set) getSetProvider(serviceKey).get();
    }
}
